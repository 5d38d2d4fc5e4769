/*
 * Kodein type reference that names EditProfileViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.EditProfileViewModel
import org.kodein.di.TypeReference

internal class EditProfileViewModelProviderRef : TypeReference<EditProfileViewModel>()
