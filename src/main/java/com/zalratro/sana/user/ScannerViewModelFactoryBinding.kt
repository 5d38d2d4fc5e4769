/*
 * Builds a ScannerViewModelFactory by resolving an untagged UserRepository when Kodein evaluates
 * the binding.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.scanner.ScannerViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ScannerViewModelFactoryBinding : Function1<NoArgSimpleBindingKodein<out Any?>,
    ScannerViewModelFactory> {
  override
    /**
     * The TypeReference subclass keeps the generic type so that TT produces an exact lookup key.
     */
    fun invoke(it: NoArgSimpleBindingKodein<out Any?>): ScannerViewModelFactory =
      ScannerViewModelFactory(it.dkodein.Instance(TT(ScannerViewModelFactoryUserRepositoryRef()),
          null))
}
