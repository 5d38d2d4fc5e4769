/*
 * Mutable holder for a named map point; it defaults to an empty name and coordinates 0.0, 0.0.
 */
package com.zalratro.sana.user.ui.map

internal data class PharmacyShowCaseModel(
    var name: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0
)
