/*
 * Kodein type reference that names MapViewModelFactory for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.map.MapViewModelFactory
import org.kodein.di.TypeReference

internal class MapViewModelFactorySingletonRef : TypeReference<MapViewModelFactory>()
