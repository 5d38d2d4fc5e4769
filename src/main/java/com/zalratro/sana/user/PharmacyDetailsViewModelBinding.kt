/*
 * Creates a PharmacyDetailsViewModel for Kodein with two arguments resolved from the container in
 * constructor order. Each lookup is typed by its parameter.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object PharmacyDetailsViewModelBinding : (NoArgBindingKodein<Any?>) -> PharmacyDetailsViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): PharmacyDetailsViewModel = PharmacyDetailsViewModel(
        receiver.instance(),
        receiver.instance()
    )
}
