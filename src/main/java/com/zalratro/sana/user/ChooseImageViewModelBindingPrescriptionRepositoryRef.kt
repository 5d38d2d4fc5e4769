/*
 * Type token naming PrescriptionRepository, kept as a subclass so its generic argument survives
 * erasure for container lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ChooseImageViewModelBindingPrescriptionRepositoryRef : TypeReference<PrescriptionRepository>()
