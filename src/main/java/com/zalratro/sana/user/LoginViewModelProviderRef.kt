/*
 * Kodein type reference that names LoginViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.auth.LoginViewModel
import org.kodein.di.TypeReference

internal class LoginViewModelProviderRef : TypeReference<LoginViewModel>()
