package com.zalratro.sana.user

import com.zalratro.sana.user.ui.store.StoreViewModelFactory
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names StoreViewModelFactory for dependency lookups.
 */
internal class StoreViewModelFactorySingletonRef : TypeReference<StoreViewModelFactory>()
