/*
 * Type token naming PreferenceProvider, subclassed so its generic argument survives erasure for
 * lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.preferences.PreferenceProvider

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class PrescriptionRepositoryBindingPreferenceProviderRef : TypeReference<PreferenceProvider>()
