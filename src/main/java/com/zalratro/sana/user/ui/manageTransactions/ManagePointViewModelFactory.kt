package com.zalratro.sana.user.ui.manageTransactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

/**
 * The factory of the managePointFragment destination, whose screen is TransactionsFragment.
 */
class ManagePointViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a TransactionsViewModel.
        return TransactionsViewModel(repository) as T
    }
}
