package com.zalratro.sana.user.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class EditProfileViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds an EditProfileViewModel; the unchecked cast to T is
        // the caller's responsibility.
        return EditProfileViewModel(repository) as T
    }
}
