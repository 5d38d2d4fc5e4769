/*
 * Builds the login screen's view model around the user repository it was given.
 */
package com.zalratro.sana.user.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class LoginViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the unchecked cast holds only when a LoginViewModel is
        // requested.
        return LoginViewModel(repository) as T
    }
}
