/*
 * Gson-mapped login result holding user identity, a token and pharmacy details.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Only pharmacyId is declared nullable, so callers must handle a missing value there.
 */
data class LoginResponseModel(
    @SerializedName("cell")
    val cell: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isPharmacy")
    val isPharmacy: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("pharmacyId")
    val pharmacyId: Int?,
    @SerializedName("token")
    val token: String
)
