/*
 * Builds a CreditAddViewModel by resolving a UserRepository from the direct Kodein view and
 * handing it to the constructor.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.creditDialog.CreditAddViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object CreditAddViewModelBinding : Function1<NoArgBindingKodein<out Any?>,CreditAddViewModel>
    {
  override
    /**
     * The null tag selects the untagged UserRepository binding, and Kodein throws if no such
     * binding exists.
     */
    fun invoke(it: NoArgBindingKodein<out Any?>): CreditAddViewModel =
      CreditAddViewModel(it.dkodein.Instance(TT(CreditAddViewModelUserRepositoryRef()),
          null))
}
