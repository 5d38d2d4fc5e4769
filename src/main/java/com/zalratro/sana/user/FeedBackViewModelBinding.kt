/*
 * Creates a FeedBackViewModel whose single dependency, an untagged UserRepository, is fetched from
 * Kodein when the binding runs.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.feedBack.FeedBackViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object FeedBackViewModelBinding : Function1<NoArgBindingKodein<out Any?>,FeedBackViewModel> {
  override
    /**
     * Kodein fails the lookup rather than passing null when no UserRepository is bound.
     */
    fun invoke(it: NoArgBindingKodein<out Any?>): FeedBackViewModel =
      FeedBackViewModel(it.dkodein.Instance(TT(FeedBackViewModelUserRepositoryRef()),
          null))
}
