/*
 * Builds a DrugFindViewModel from two untagged container lookups, a UserRepository and then a
 * DrugFindRepository, each keyed by its own TypeReference subclass.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object DrugFindViewModelBinding : Function1<NoArgBindingKodein<out Any?>,DrugFindViewModel> {
  /**
   * The arguments follow constructor order, user repository first and drug repository second;
   * swapping them would not compile because their types differ.
   */
  override fun invoke(it: NoArgBindingKodein<out Any?>): DrugFindViewModel =
      DrugFindViewModel(it.dkodein.Instance(TT(DrugFindViewModelUserRepositoryRef()), null), it.dkodein.Instance(TT(DrugFindViewModelDrugFindRepositoryRef()), null))
}
