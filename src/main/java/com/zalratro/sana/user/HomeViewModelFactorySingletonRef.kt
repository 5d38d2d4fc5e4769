/*
 * Kodein type reference that names HomeViewModelFactory for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.home.HomeViewModelFactory
import org.kodein.di.TypeReference

internal class HomeViewModelFactorySingletonRef : TypeReference<HomeViewModelFactory>()
