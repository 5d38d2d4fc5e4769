/*
 * Kodein type reference that names ManagePointViewModelFactory as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.manageTransactions.ManagePointViewModelFactory
import org.kodein.di.TypeReference

internal class ManagePointViewModelFactorySingletonRef : TypeReference<ManagePointViewModelFactory>()
