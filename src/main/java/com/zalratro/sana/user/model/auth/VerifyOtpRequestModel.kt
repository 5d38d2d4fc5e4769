/*
 * Gson serializes the user name and OTP under these capitalized keys.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequestModel(
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("Otp")
    val otp: String
)
