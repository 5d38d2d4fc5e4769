package com.zalratro.sana.user.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class ProfileViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a ProfileViewModel; the unchecked cast to T is the
        // caller's responsibility.
        return ProfileViewModel(repository) as T
    }
}
