/*
 * Kodein type reference that names ChooseImageViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModel
import org.kodein.di.TypeReference

internal class ChooseImageViewModelProviderRef : TypeReference<ChooseImageViewModel>()
