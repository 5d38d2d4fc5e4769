/*
 * Gives the credit-add dialog's view model the user repository it needs, through
 * ViewModelProvider's factory hook.
 */
package com.zalratro.sana.user.ui.creditDialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class CreditAddViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a CreditAddViewModel.
        return CreditAddViewModel(repository) as T
    }
}
