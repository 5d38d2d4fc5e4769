/*
 * Kodein type reference that names LoginViewModelFactory for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.auth.LoginViewModelFactory
import org.kodein.di.TypeReference

internal class LoginViewModelFactorySingletonRef : TypeReference<LoginViewModelFactory>()
