/*
 * Request body for a profile update, serialized by Gson under capitalized JSON keys.
 */
package com.zalratro.sana.user.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so it can be built empty; unset fields still serialize as empty
 * strings, false or zero.
 */
class UpdateUserProfileRequest(
    @SerializedName("Lname")
    var lname: String = "",

    @SerializedName("Fname")
    var fname: String = "",

    @SerializedName("Gender")
    var isGender: Boolean = false,

    @SerializedName("CountryDivisionID")
    var countryDivisionID: Int = 0,

    @SerializedName("NationalCode")
    var nationalCode: String = ""
)
