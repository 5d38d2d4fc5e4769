/*
 * Constructs a PharmacyDetailsViewModelFactory for Kodein from two container-resolved arguments.
 * Each instance() call infers its lookup type from the corresponding constructor parameter, and a
 * missing binding makes Kodein throw.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object PharmacyDetailsViewModelFactoryBinding : (NoArgSimpleBindingKodein<Any?>) -> PharmacyDetailsViewModelFactory {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): PharmacyDetailsViewModelFactory =
        PharmacyDetailsViewModelFactory(
            receiver.instance(),
            receiver.instance()
        )
}
