/*
 * Kodein type reference that names HomeViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.home.HomeViewModel
import org.kodein.di.TypeReference

internal class HomeViewModelProviderRef : TypeReference<HomeViewModel>()
