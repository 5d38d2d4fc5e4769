/*
 * Creates a StoreViewModelFactory from two untagged Kodein lookups, a UserRepository and then a
 * StoreRepository, each keyed by its own TypeReference subclass.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.store.StoreViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object StoreViewModelFactoryBinding : Function1<NoArgSimpleBindingKodein<out Any?>,
    StoreViewModelFactory> {
  override
    /**
     * The arguments follow constructor order, user repository first and store repository second; a
     * missing binding for either makes Kodein throw.
     */
    fun invoke(it: NoArgSimpleBindingKodein<out Any?>): StoreViewModelFactory =
      StoreViewModelFactory(it.dkodein.Instance(TT(StoreViewModelFactoryUserRepositoryRef()),
          null), it.dkodein.Instance(TT(StoreViewModelFactoryStoreRepositoryRef()),
          null))
}
