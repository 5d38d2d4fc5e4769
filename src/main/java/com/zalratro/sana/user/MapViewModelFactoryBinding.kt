/*
 * Creates a MapViewModelFactory with a UserRepository and a PrescriptionRepository, both resolved
 * untagged from Kodein when this binding is evaluated.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.map.MapViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object MapViewModelFactoryBinding : Function1<NoArgSimpleBindingKodein<out Any?>,
    MapViewModelFactory> {
  override
    /**
     * The argument order has to match the factory constructor: user repository first, then
     * prescription repository.
     */
    fun invoke(it: NoArgSimpleBindingKodein<out Any?>): MapViewModelFactory =
      MapViewModelFactory(it.dkodein.Instance(TT(MapViewModelFactoryUserRepositoryRef()),
          null), it.dkodein.Instance(TT(MapViewModelFactoryPrescriptionRepositoryRef()),
          null))
}
