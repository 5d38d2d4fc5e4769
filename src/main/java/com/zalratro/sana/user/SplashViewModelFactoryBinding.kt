/*
 * Supplies a SplashViewModelFactory that receives the untagged UserRepository from the container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.splash.SplashViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object SplashViewModelFactoryBinding : ((NoArgSimpleBindingKodein<*>) -> SplashViewModelFactory) {
    /**
     * The UserRepository is looked up through its own type token, and a missing binding makes this
     * call throw.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): SplashViewModelFactory = SplashViewModelFactory(ctx.dkodein.Instance(TT(SplashViewModelFactoryBindingUserRepositoryRef()), null))
}
