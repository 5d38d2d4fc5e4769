/*
 * Type token for UserRepository; subclassing keeps the type argument visible to TT.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class LoginViewModelBindingUserRepositoryRef : TypeReference<UserRepository>()
