/*
 * Constructs a DrugFindViewModelFactory from two container-resolved arguments. The arguments
 * follow constructor order, and each instance() lookup infers its type from that parameter.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.findDrug.DrugFindViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object DrugFindViewModelFactoryBinding : (NoArgSimpleBindingKodein<Any?>) -> DrugFindViewModelFactory {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): DrugFindViewModelFactory = DrugFindViewModelFactory(
        receiver.instance(),
        receiver.instance()
    )
}
