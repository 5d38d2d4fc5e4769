/*
 * Supplies a LoginViewModelFactory whose single dependency, an untagged UserRepository, is
 * resolved from the container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.auth.LoginViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object LoginViewModelFactoryBinding : ((NoArgSimpleBindingKodein<*>) -> LoginViewModelFactory) {
    /**
     * Resolution happens on each call to invoke, and a missing UserRepository binding throws here.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): LoginViewModelFactory = LoginViewModelFactory(ctx.dkodein.Instance(TT(LoginViewModelFactoryBindingUserRepositoryRef()), null))
}
