/*
 * Builds the store view model from both injected repositories; whatever class is asked for, it
 * returns a StoreViewModel cast to that type, hence the suppressed unchecked cast.
 */
package com.zalratro.sana.user.ui.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalratro.sana.user.data.repositories.StoreRepository
import com.zalratro.sana.user.data.repositories.UserRepository

@Suppress("UNCHECKED_CAST")
class StoreViewModelFactory(
    private val repository: UserRepository,
    private val repo: StoreRepository
) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return StoreViewModel(repository, repo) as T
    }
}
