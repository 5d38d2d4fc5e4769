/*
 * Constructs a PrescriptionRepository from three untagged container bindings: ApiClient,
 * UserRepository and PreferenceProvider.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object PrescriptionRepositoryBinding : ((NoArgSimpleBindingKodein<*>) -> PrescriptionRepository) {
    /**
     * Positional arguments follow the constructor order of client, user repository and then
     * preferences, so building this repository also resolves the UserRepository binding.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): PrescriptionRepository = PrescriptionRepository(ctx.dkodein.Instance(TT(PrescriptionRepositoryBindingApiClientRef()), null), ctx.dkodein.Instance(TT(PrescriptionRepositoryBindingUserRepositoryRef()), null), ctx.dkodein.Instance(TT(PrescriptionRepositoryBindingPreferenceProviderRef()), null))
}
