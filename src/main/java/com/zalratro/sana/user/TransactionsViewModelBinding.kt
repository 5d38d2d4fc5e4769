/*
 * Creates a TransactionsViewModel for Kodein. Its single constructor argument is resolved from the
 * container by the parameter's type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.manageTransactions.TransactionsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object TransactionsViewModelBinding : (NoArgBindingKodein<Any?>) -> TransactionsViewModel {
    override fun invoke(receiver: NoArgBindingKodein<Any?>): TransactionsViewModel = TransactionsViewModel(
        receiver.instance()
    )
}
