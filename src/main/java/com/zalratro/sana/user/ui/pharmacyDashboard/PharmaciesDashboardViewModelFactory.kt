/*
 * Builds the dashboard view model from the two repositories it holds, so ViewModelProvider can
 * create it with constructor arguments.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository

class PharmaciesDashboardViewModelFactory(
        private val userRepository: UserRepository,
        private val prescriptionRepository: PrescriptionRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds PharmaciesDashboardViewModel; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PharmaciesDashboardViewModel(userRepository, prescriptionRepository) as T
    }

}
