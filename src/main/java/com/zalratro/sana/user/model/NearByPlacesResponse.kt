package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the places search (ApiClient.getPlacesByLocation): the matching places under "value".
 * geom is a GeoJSON point, so its coordinates are [longitude, latitude].
 */
data class NearByPlacesResponse(
    @SerializedName("odata.count")
    val count: Int? = null,
    @SerializedName("value")
    val value: List<Value> = listOf()
) {
    data class Value(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("address")
        val address: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("province")
        val province: String? = null,
        @SerializedName("geom")
        val geom: Geom? = null
    )

    data class Geom(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("coordinates")
        val coordinates: List<Double>? = null
    )
}
