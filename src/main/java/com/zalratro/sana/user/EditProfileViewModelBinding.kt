/*
 * Builds an EditProfileViewModel from the untagged UserRepository binding each time the container
 * invokes it.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.EditProfileViewModel

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Its context is NoArgBindingKodein, unlike the NoArgSimpleBindingKodein used by the factory
 * bindings, so it plugs into a different binding kind.
 */
@Suppress("RemoveExplicitTypeArguments") internal object EditProfileViewModelBinding : ((NoArgBindingKodein<*>) -> EditProfileViewModel) {
    override operator fun invoke(ctx: NoArgBindingKodein<*>): EditProfileViewModel = EditProfileViewModel(ctx.dkodein.Instance(TT(EditProfileViewModelBindingUserRepositoryRef()), null))
}
