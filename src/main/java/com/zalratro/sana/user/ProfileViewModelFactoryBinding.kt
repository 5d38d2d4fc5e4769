/*
 * Supplies a ProfileViewModelFactory constructed with the untagged UserRepository resolved from
 * the container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.ProfileViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object ProfileViewModelFactoryBinding : ((NoArgSimpleBindingKodein<*>) -> ProfileViewModelFactory) {
    /**
     * The repository is resolved on each call to invoke, so a missing binding throws at that
     * point.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): ProfileViewModelFactory = ProfileViewModelFactory(ctx.dkodein.Instance(TT(ProfileViewModelFactoryBindingUserRepositoryRef()), null))
}
