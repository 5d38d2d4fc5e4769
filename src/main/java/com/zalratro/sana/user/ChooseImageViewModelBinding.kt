/*
 * Creates a ChooseImageViewModel for Kodein with both constructor arguments resolved from the
 * container. Each instance() call infers its type from the matching parameter.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ChooseImageViewModelBinding : (NoArgBindingKodein<Any?>) -> ChooseImageViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): ChooseImageViewModel = ChooseImageViewModel(
        receiver.instance(),
        receiver.instance()
    )
}
