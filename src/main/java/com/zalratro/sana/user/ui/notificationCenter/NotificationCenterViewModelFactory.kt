/*
 * Builds the notification center's ViewModel around the UserRepository given to the factory.
 */
package com.zalratro.sana.user.ui.notificationCenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class NotificationCenterViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored, so any requested class gets a NotificationCenterViewModel.
        return NotificationCenterViewModel(repository) as T
    }
}
