/*
 * Kodein type reference that names CreditAddViewModelFactory as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.creditDialog.CreditAddViewModelFactory
import org.kodein.di.TypeReference

internal class CreditAddViewModelFactorySingletonRef : TypeReference<CreditAddViewModelFactory>()
