/*
 * Holds the token Gson reads from JSON; it stays empty if absent.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName

class VerifyOtpResponseModel {
    @SerializedName("token")
    val token = ""
}
