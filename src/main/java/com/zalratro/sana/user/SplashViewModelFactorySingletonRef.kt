package com.zalratro.sana.user

import com.zalratro.sana.user.ui.splash.SplashViewModelFactory
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names SplashViewModelFactory for dependency lookups.
 */
internal class SplashViewModelFactorySingletonRef : TypeReference<SplashViewModelFactory>()
