package com.zalratro.sana.user

import com.zalratro.sana.user.ui.splash.SplashViewModel
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names SplashViewModel for dependency lookups.
 */
internal class SplashViewModelProviderRef : TypeReference<SplashViewModel>()
