/*
 * Builds a LoginViewModel, supplying the UserRepository that the container holds under no tag.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.auth.LoginViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object LoginViewModelBinding : ((NoArgBindingKodein<*>) -> LoginViewModel) {
    /**
     * A null tag restricts the lookup to a UserRepository bound without any tag.
     */
    override operator fun invoke(ctx: NoArgBindingKodein<*>): LoginViewModel = LoginViewModel(ctx.dkodein.Instance(TT(LoginViewModelBindingUserRepositoryRef()), null))
}
