/*
 * Creates a PrescriptionViewModel for Kodein, resolving both constructor arguments from the
 * container. Each instance() call is typed by its parameter.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object PrescriptionViewModelBinding : (NoArgBindingKodein<Any?>) -> PrescriptionViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): PrescriptionViewModel = PrescriptionViewModel(
        receiver.instance(),
        receiver.instance()
    )
}
