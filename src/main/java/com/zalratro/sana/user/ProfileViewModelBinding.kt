/*
 * Builds a ProfileViewModel, handing it the UserRepository bound without a tag.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.ProfileViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object ProfileViewModelBinding : ((NoArgBindingKodein<*>) -> ProfileViewModel) {
    /**
     * Only an untagged UserRepository binding matches this lookup, because the tag passed is null.
     */
    override operator fun invoke(ctx: NoArgBindingKodein<*>): ProfileViewModel = ProfileViewModel(ctx.dkodein.Instance(TT(ProfileViewModelBindingUserRepositoryRef()), null))
}
