package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET CountryDivisions/davajoo: the cities of the country, each with its province.
 * Edit profile groups them by province for the two spinners and sends the picked city's id as
 * CountryDivisionID.
 */
class CitiesModel : ArrayList<CitiesModel.CitiesModelItem>() {
    data class CitiesModelItem(
        @SerializedName("cityEn")
        val cityEn: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("province")
        val province: String,
        @SerializedName("countryEn")
        val countryEn: String
    )
}
