/*
 * Builds a NotificationCenterViewModel by asking the direct Kodein view for an untagged
 * UserRepository and passing it to the constructor.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.notificationCenter.NotificationCenterViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object NotificationCenterViewModelBinding : Function1<NoArgBindingKodein<out Any?>,
    NotificationCenterViewModel> {
  override
    /**
     * A null tag means only the untagged UserRepository binding matches; a missing binding makes
     * Kodein throw instead of returning null.
     */
    fun invoke(it: NoArgBindingKodein<out Any?>): NotificationCenterViewModel =
      NotificationCenterViewModel(it.dkodein.Instance(TT(NotificationCenterViewModelUserRepositoryRef()),
          null))
}
