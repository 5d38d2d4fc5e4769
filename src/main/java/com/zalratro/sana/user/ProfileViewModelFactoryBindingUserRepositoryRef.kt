/*
 * Type token for UserRepository, keeping the generic argument past erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ProfileViewModelFactoryBindingUserRepositoryRef :
  TypeReference<UserRepository>()
