/*
 * Supplies PharmaciesListViewModel instances built on the factory's single UserRepository.
 */
package com.zalratro.sana.user.ui.pharmaciesList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

/**
 * The repository is held for the factory's life and passed to every ViewModel it creates.
 */
class PharmaciesListViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a PharmaciesListViewModel.
        return PharmaciesListViewModel(repository) as T
    }
}
