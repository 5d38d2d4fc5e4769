/*
 * Creates a ChooseImageViewModelFactory whenever the container calls this binding, resolving an
 * untagged UserRepository and an untagged PrescriptionRepository as its two constructor arguments.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModelFactory

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object ChooseImageViewModelFactoryBinding : ((NoArgSimpleBindingKodein<*>) -> ChooseImageViewModelFactory) {
    /**
     * Arguments are positional, user repository first, each fetched through its own type token; a
     * missing binding makes the lookup throw before the factory is built.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): ChooseImageViewModelFactory = ChooseImageViewModelFactory(ctx.dkodein.Instance(TT(ChooseImageViewModelFactoryBindingUserRepositoryRef()), null), ctx.dkodein.Instance(TT(ChooseImageViewModelFactoryBindingPrescriptionRepositoryRef()), null))
}
