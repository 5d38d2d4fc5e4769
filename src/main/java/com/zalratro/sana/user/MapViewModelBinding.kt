/*
 * Builds a MapViewModel from two untagged lookups, a UserRepository and then a
 * PrescriptionRepository, made in constructor order.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.map.MapViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object MapViewModelBinding : Function1<NoArgBindingKodein<out Any?>,MapViewModel> {
  /**
   * Each dependency gets its own TypeReference subclass, so the two lookups use different type
   * keys.
   */
  override fun invoke(it: NoArgBindingKodein<out Any?>): MapViewModel =
      MapViewModel(it.dkodein.Instance(TT(MapViewModelUserRepositoryRef()),
          null), it.dkodein.Instance(TT(MapViewModelPrescriptionRepositoryRef()),
          null))
}
