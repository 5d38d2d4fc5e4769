package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.StoreRepository
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names StoreRepository for dependency lookups.
 */
internal class StoreRepositorySingletonRef : TypeReference<StoreRepository>()
