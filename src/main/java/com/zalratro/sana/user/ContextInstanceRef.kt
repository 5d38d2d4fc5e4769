/*
 * Kodein type reference for Android Context, resolved in PreferenceProviderBinding.
 */
package com.zalratro.sana.user

import android.content.Context
import org.kodein.di.TypeReference

internal class ContextInstanceRef : TypeReference<Context>()
