/*
 * Supplies a HomeViewModelFactory backed by the untagged UserRepository taken from the container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.home.HomeViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object HomeViewModelFactoryBinding : ((NoArgSimpleBindingKodein<*>) -> HomeViewModelFactory) {
    /**
     * The UserRepository is fetched through its own type token; a missing binding makes this call
     * throw.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): HomeViewModelFactory = HomeViewModelFactory(ctx.dkodein.Instance(TT(HomeViewModelFactoryBindingUserRepositoryRef()), null))
}
