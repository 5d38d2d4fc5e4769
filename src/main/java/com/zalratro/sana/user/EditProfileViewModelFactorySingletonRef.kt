/*
 * Kodein type reference that names EditProfileViewModelFactory as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.profile.EditProfileViewModelFactory
import org.kodein.di.TypeReference

internal class EditProfileViewModelFactorySingletonRef : TypeReference<EditProfileViewModelFactory>()
