/*
 * Type token for UserRepository, subclassed so TT can read its type argument.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ProfileViewModelBindingUserRepositoryRef : TypeReference<UserRepository>()
