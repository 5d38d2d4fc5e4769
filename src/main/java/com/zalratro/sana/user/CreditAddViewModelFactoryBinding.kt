/*
 * Creates the CreditAddViewModelFactory and gives it the UserRepository that Kodein resolves at
 * the moment this binding is evaluated.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.creditDialog.CreditAddViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CreditAddViewModelFactoryBinding : Function1<NoArgSimpleBindingKodein<out Any?>,
    CreditAddViewModelFactory> {
  override
    /**
     * The lookup uses its own TypeReference subclass so the generic type survives to runtime; the
     * null tag means an untagged binding.
     */
    fun invoke(it: NoArgSimpleBindingKodein<out Any?>): CreditAddViewModelFactory =
      CreditAddViewModelFactory(it.dkodein.Instance(TT(CreditAddViewModelFactoryUserRepositoryRef()),
          null))
}
