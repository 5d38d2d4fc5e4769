/*
 * Type token for UserRepository, readable by TT at runtime through subclassing.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class HomeViewModelBindingUserRepositoryRef : TypeReference<UserRepository>()
