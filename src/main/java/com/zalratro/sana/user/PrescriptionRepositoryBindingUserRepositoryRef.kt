/*
 * Type token for UserRepository, keeping the generic argument available at runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class PrescriptionRepositoryBindingUserRepositoryRef : TypeReference<UserRepository>()
