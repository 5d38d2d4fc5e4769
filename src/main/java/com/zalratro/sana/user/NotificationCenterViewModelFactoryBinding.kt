/*
 * Produces a NotificationCenterViewModelFactory whose only input is the UserRepository that Kodein
 * resolves, untagged, when this binding is evaluated.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.notificationCenter.NotificationCenterViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NotificationCenterViewModelFactoryBinding : Function1<NoArgSimpleBindingKodein<out Any?>,
    NotificationCenterViewModelFactory> {
  override
    /**
     * TT wraps the anonymous TypeReference so that the lookup key keeps UserRepository's full type
     * instead of an erased one.
     */
    fun invoke(it: NoArgSimpleBindingKodein<out Any?>): NotificationCenterViewModelFactory =
      NotificationCenterViewModelFactory(it.dkodein.Instance(TT(NotificationCenterViewModelFactoryUserRepositoryRef()),
          null))
}
