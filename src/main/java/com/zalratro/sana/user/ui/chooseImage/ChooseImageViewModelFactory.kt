/*
 * Lets ViewModelProvider build ChooseImageViewModel from the two repositories this factory holds.
 * create ignores modelClass and does an unchecked cast, so request only ChooseImageViewModel from
 * it.
 */
package com.zalratro.sana.user.ui.chooseImage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository

class ChooseImageViewModelFactory(
    private val repository: UserRepository,
    private val repoPrescription: PrescriptionRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ChooseImageViewModel(repository, repoPrescription) as T
    }
}
