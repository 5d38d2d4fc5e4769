/*
 * Produces a FeedBackViewModelFactory by fetching the untagged UserRepository through the direct
 * Kodein view.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.feedBack.FeedBackViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FeedBackViewModelFactoryBinding : Function1<NoArgSimpleBindingKodein<out Any?>,
    FeedBackViewModelFactory> {
  override
    /**
     * TT turns the anonymous TypeReference into a type token that still carries the full generic
     * type.
     */
    fun invoke(it: NoArgSimpleBindingKodein<out Any?>): FeedBackViewModelFactory =
      FeedBackViewModelFactory(it.dkodein.Instance(TT(FeedBackViewModelFactoryUserRepositoryRef()),
          null))
}
