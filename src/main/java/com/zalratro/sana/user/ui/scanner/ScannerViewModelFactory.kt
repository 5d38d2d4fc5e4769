package com.zalratro.sana.user.ui.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalratro.sana.user.data.repositories.UserRepository

class ScannerViewModelFactory(
    private val repository: UserRepository
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a ScannerViewModel; the unchecked cast to T is the
        // caller's responsibility.
        return ScannerViewModel(repository) as T
    }
}
