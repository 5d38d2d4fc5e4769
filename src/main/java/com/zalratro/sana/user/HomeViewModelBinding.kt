/*
 * Builds a HomeViewModel, passing it the UserRepository bound without a tag.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.home.HomeViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object HomeViewModelBinding : ((NoArgBindingKodein<*>) -> HomeViewModel) {
    /**
     * The null tag means only an untagged UserRepository binding satisfies this lookup.
     */
    override operator fun invoke(ctx: NoArgBindingKodein<*>): HomeViewModel = HomeViewModel(ctx.dkodein.Instance(TT(HomeViewModelBindingUserRepositoryRef()), null))
}
