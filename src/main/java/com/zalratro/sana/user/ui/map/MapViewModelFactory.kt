/*
 * Builds MapViewModel from the two repositories for ViewModelProvider. create returns a
 * MapViewModel whatever modelClass asks for, so this factory must only be used to obtain
 * MapViewModel.
 */
package com.zalratro.sana.user.ui.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository

class MapViewModelFactory(private val repository: UserRepository, private val prescriptionRepository: PrescriptionRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MapViewModel(repository, prescriptionRepository) as T
    }
}
