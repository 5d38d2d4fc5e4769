/*
 * Creates a PharmaciesListViewModel for Kodein. Its one constructor argument is fetched from the
 * container, typed by inference from the parameter.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object PharmaciesListViewModelBinding : (NoArgBindingKodein<Any?>) -> PharmaciesListViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): PharmaciesListViewModel = PharmaciesListViewModel(
        receiver.instance()
    )
}
