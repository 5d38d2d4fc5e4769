/*
 * Supplies PharmacyDetailsViewModel to ViewModelProvider, passing the prescription and user
 * repositories through in that order.
 */
package com.zalratro.sana.user.ui.pharmacyDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository

class PharmacyDetailsViewModelFactory(private val repository: PrescriptionRepository,
                                        private val repoUser: UserRepository
): ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never inspected, so every request builds this same type.
        return PharmacyDetailsViewModel(repository,repoUser) as T
    }
}
