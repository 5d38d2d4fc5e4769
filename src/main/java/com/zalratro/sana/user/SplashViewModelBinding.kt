/*
 * Builds a SplashViewModel, passing it the UserRepository bound without a tag.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.splash.SplashViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object SplashViewModelBinding : ((NoArgBindingKodein<*>) -> SplashViewModel) {
    /**
     * A null tag limits the lookup to a UserRepository bound with no tag.
     */
    override operator fun invoke(ctx: NoArgBindingKodein<*>): SplashViewModel = SplashViewModel(ctx.dkodein.Instance(TT(SplashViewModelBindingUserRepositoryRef()), null))
}
