/*
 * Builds DrugFindViewModel with its two repositories, so ViewModelProvider can create it even
 * though it has no no-argument constructor.
 */
package com.zalratro.sana.user.ui.findDrug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import com.zalratro.sana.user.data.repositories.UserRepository

class DrugFindViewModelFactory(private val repoUser: UserRepository, private val repoDrugFind: DrugFindRepository) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and the result is cast without a check, so the requested class must be
     * DrugFindViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        DrugFindViewModel(repoUser,repoDrugFind) as T
}
