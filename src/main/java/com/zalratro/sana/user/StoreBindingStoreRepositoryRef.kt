/*
 * Captures StoreRepository as a runtime generic type for use with TT.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.StoreRepository
import org.kodein.di.TypeReference

class StoreBindingStoreRepositoryRef : TypeReference<StoreRepository>() {
}
