/*
 * Kodein type reference that names ChooseImageViewModelFactory as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModelFactory
import org.kodein.di.TypeReference

internal class ChooseImageViewModelFactorySingletonRef : TypeReference<ChooseImageViewModelFactory>()
