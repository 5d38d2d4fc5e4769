package com.zalratro.sana.user

import com.zalratro.sana.user.ui.manageTransactions.TransactionsViewModel
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names TransactionsViewModel for dependency lookups.
 */
internal class TransactionsViewModelProviderRef : TypeReference<TransactionsViewModel>()
