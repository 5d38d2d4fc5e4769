/*
 * Gson serializes the private fields of this request body under the keys Password and UserName.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName

class PasswordRequestModel(
    @SerializedName("Password")
    private val Password: String,
    @SerializedName("UserName")
    private val UserName: String
) {
}
