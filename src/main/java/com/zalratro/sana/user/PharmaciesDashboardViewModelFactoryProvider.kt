/*
 * Builds the PharmaciesDashboardViewModelFactory binding, resolving both constructor arguments
 * from Kodein by type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object PharmaciesDashboardViewModelFactoryProvider : (NoArgSimpleBindingKodein<*>) -> PharmaciesDashboardViewModelFactory {
    /**
     * The factory receives resolved dependencies rather than the container itself, so the
     * container must already be able to supply both argument types here.
     */
    override fun invoke(p: NoArgSimpleBindingKodein<*>): PharmaciesDashboardViewModelFactory =
        PharmaciesDashboardViewModelFactory(
            p.dkodein.instance(),
            p.dkodein.instance()
        )
}
