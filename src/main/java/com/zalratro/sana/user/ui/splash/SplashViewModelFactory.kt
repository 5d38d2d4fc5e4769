/*
 * Creates the splash screen's SplashViewModel from the factory's UserRepository.
 */
package com.zalratro.sana.user.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class SplashViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Whatever modelClass asks for, a SplashViewModel is returned through an unchecked cast.
        return SplashViewModel(repository) as T
    }
}
