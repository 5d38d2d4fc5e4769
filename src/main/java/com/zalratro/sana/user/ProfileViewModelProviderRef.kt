package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.ProfileViewModel
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names ProfileViewModel for dependency lookups.
 */
internal class ProfileViewModelProviderRef : TypeReference<ProfileViewModel>()
