/*
 * Kodein type reference that names MapViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.map.MapViewModel
import org.kodein.di.TypeReference

internal class MapViewModelProviderRef : TypeReference<MapViewModel>()
