/*
 * Builds a PrescriptionViewModelFactory for Kodein from two container-resolved arguments in
 * constructor order. Each instance() lookup infers its type from the matching parameter.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.prescription.PrescriptionViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object PrescriptionViewModelFactoryBinding : (NoArgSimpleBindingKodein<Any?>) -> PrescriptionViewModelFactory {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): PrescriptionViewModelFactory = PrescriptionViewModelFactory(
        receiver.instance(),
        receiver.instance()
    )
}
