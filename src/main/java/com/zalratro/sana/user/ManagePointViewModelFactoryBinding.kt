/*
 * Produces a ManagePointViewModelFactory for Kodein, looking up its single constructor argument
 * from the container by parameter type. Kodein throws if no matching binding exists.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.manageTransactions.ManagePointViewModelFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object ManagePointViewModelFactoryBinding : (NoArgSimpleBindingKodein<Any?>) -> ManagePointViewModelFactory {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): ManagePointViewModelFactory =
        ManagePointViewModelFactory(
            receiver.instance()
        )
}
