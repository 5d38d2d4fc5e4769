/*
 * Creates a StoreViewModel with two dependencies resolved from Kodein by their inferred types.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.store.StoreViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object StoreViewModelProvider : (NoArgBindingKodein<*>) -> StoreViewModel {
    /**
     * Uses NoArgBindingKodein, matching the other view-model provider.
     */
    override fun invoke(p: NoArgBindingKodein<*>): StoreViewModel =
        StoreViewModel(
            p.dkodein.instance(),
            p.dkodein.instance()
        )
}
