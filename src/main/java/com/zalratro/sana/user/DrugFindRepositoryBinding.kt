/*
 * Builds a DrugFindRepository by resolving an ApiClient, a UserRepository and a PreferenceProvider
 * from the binding's direct Kodein, then passing them to the constructor in that order.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DrugFindRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> DrugFindRepository {
        override fun invoke(binding: NoArgSimpleBindingKodein<*>): DrugFindRepository {
            // Each lookup passes a null tag, so it resolves the untagged binding.
            val apiClient = binding.dkodein.Instance(TT(ApiClientInstanceRef()), null)

            val userRepository = binding.dkodein.Instance(TT(UserRepositoryInstanceRef()), null)

            val preferenceProvider = binding.dkodein.Instance(TT(PreferenceProviderInstanceRef()), null)

            return DrugFindRepository(apiClient, userRepository, preferenceProvider)
        }
    }
