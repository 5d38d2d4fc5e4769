/*
 * Supplies an EditProfileViewModelFactory, giving it the untagged UserRepository resolved from the
 * container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.EditProfileViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object EditProfileViewModelFactoryBinding : ((NoArgSimpleBindingKodein<*>) -> EditProfileViewModelFactory) {
    /**
     * The repository is resolved inside invoke, so a missing UserRepository binding throws here
     * rather than when the container is set up.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): EditProfileViewModelFactory = EditProfileViewModelFactory(ctx.dkodein.Instance(TT(EditProfileViewModelFactoryBindingUserRepositoryRef()), null))
}
