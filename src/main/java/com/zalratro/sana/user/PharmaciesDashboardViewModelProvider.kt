/*
 * Creates a PharmaciesDashboardViewModel, resolving its two constructor arguments from Kodein by
 * inferred type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Typed on NoArgBindingKodein rather than the simple variant, so it only fits bindings whose
 * creator receives that context.
 */
internal object PharmaciesDashboardViewModelProvider : (NoArgBindingKodein<*>) -> PharmaciesDashboardViewModel {
    override fun invoke(p: NoArgBindingKodein<*>): PharmaciesDashboardViewModel =
        PharmaciesDashboardViewModel(
            p.dkodein.instance(),
            p.dkodein.instance()
        )
}
