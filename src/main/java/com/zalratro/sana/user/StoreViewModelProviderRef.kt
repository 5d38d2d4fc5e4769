package com.zalratro.sana.user

import com.zalratro.sana.user.ui.store.StoreViewModel
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names StoreViewModel for dependency lookups.
 */
internal class StoreViewModelProviderRef : TypeReference<StoreViewModel>()
