/*
 * Creates a ScannerViewModel whose UserRepository comes from an untagged lookup in the direct
 * Kodein view.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.scanner.ScannerViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object ScannerViewModelBinding : Function1<NoArgBindingKodein<out Any?>,ScannerViewModel> {
  override
    /**
     * Kodein throws when the lookup fails, so no null is passed on.
     */
    fun invoke(it: NoArgBindingKodein<out Any?>): ScannerViewModel =
      ScannerViewModel(it.dkodein.Instance(TT(ScannerViewModelUserRepositoryRef()),
          null))
}
