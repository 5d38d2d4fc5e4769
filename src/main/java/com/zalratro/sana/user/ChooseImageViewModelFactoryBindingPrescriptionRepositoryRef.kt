/*
 * Type token for PrescriptionRepository, subclassed so the generic argument stays visible to TT at
 * runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ChooseImageViewModelFactoryBindingPrescriptionRepositoryRef :
  TypeReference<PrescriptionRepository>()
