/*
 * Kodein type reference that names FeedBackViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.feedBack.FeedBackViewModel
import org.kodein.di.TypeReference

internal class FeedBackViewModelProviderRef : TypeReference<FeedBackViewModel>()
