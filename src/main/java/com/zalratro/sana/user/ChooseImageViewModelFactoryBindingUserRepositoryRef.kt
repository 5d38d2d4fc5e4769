/*
 * Type token for UserRepository, keeping its generic argument available despite erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ChooseImageViewModelFactoryBindingUserRepositoryRef :
  TypeReference<UserRepository>()
