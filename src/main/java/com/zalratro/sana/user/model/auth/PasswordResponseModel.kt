/*
 * Gson parses this response through the no-arg constructor, so a missing key leaves its field
 * empty; only token is readable outside.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PasswordResponseModel {

    @Expose
    @SerializedName("UserName")
    private val UserName: String = ""

    @Expose
    @SerializedName("Token")
    val token: String = ""

    @Expose
    @SerializedName("Password")
    private val Password: String = ""

}
