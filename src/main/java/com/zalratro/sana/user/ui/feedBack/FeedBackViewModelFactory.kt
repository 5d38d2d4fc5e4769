/*
 * Supplies the feedback screen's view model with the user repository through ViewModelProvider.
 */
package com.zalratro.sana.user.ui.feedBack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class FeedBackViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast to T is unchecked.
        return FeedBackViewModel(repository) as T
    }
}
