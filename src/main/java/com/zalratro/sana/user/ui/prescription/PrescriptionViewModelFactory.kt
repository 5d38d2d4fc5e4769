/*
 * Builds PrescriptionViewModel from the prescription and user repositories it is given.
 */
package com.zalratro.sana.user.ui.prescription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository

class PrescriptionViewModelFactory(
    private val repoPrescription: PrescriptionRepository,
    private val repoUser: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored and a PrescriptionViewModel is always returned, so requesting any
     * other ViewModel type fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PrescriptionViewModel(repoPrescription, repoUser) as T
    }
}
