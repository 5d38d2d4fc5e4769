/*
 * Gson request body sending the username under the JSON key UserName.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName

class ForgetPasswordRequestModel(
    @SerializedName("UserName")
    var username: String = ""
)
