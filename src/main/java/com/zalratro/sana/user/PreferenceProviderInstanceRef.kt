package com.zalratro.sana.user

import com.zalratro.sana.user.data.preferences.PreferenceProvider
import org.kodein.di.TypeReference

/**
 * Kodein type reference for PreferenceProvider, resolved inside DrugFindRepositoryBinding.
 */
internal class PreferenceProviderInstanceRef : TypeReference<PreferenceProvider>()
