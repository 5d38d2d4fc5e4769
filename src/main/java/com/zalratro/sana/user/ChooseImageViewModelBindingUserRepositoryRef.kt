/*
 * Type token for UserRepository, letting TT read the generic argument at runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ChooseImageViewModelBindingUserRepositoryRef : TypeReference<UserRepository>()
