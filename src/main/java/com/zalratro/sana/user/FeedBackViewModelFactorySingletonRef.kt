/*
 * Kodein type reference that names FeedBackViewModelFactory for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.feedBack.FeedBackViewModelFactory
import org.kodein.di.TypeReference

internal class FeedBackViewModelFactorySingletonRef : TypeReference<FeedBackViewModelFactory>()
