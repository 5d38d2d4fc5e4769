/*
 * Builds a PharmaciesListViewModelFactory for Kodein from one container-resolved argument. The
 * lookup type comes from the factory's constructor parameter, so a signature change alters what is
 * resolved.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object PharmaciesListViewModelFactoryBinding : (NoArgSimpleBindingKodein<Any?>) -> PharmaciesListViewModelFactory {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): PharmaciesListViewModelFactory =
        PharmaciesListViewModelFactory(receiver.instance())
}
