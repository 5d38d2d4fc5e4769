package com.zalratro.sana.user

import com.zalratro.sana.user.data.preferences.PreferenceProvider
import org.kodein.di.TypeReference

/**
 * Second type reference for PreferenceProvider, separate from PreferenceProviderInstanceRef.
 */
internal class PreferenceProviderSingletonRef : TypeReference<PreferenceProvider>()
