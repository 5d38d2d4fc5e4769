package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.ProfileViewModelFactory
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names ProfileViewModelFactory for dependency lookups.
 */
internal class ProfileViewModelFactorySingletonRef : TypeReference<ProfileViewModelFactory>()
