/*
 * Type token for UserRepository, subclassed so its generic argument survives erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class HomeViewModelFactoryBindingUserRepositoryRef : TypeReference<UserRepository>()
