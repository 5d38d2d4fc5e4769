/*
 * Gson login body with keys UserName, Password and Version; @Expose only matters when Gson
 * excludes unannotated fields.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequestModel(
    @SerializedName("UserName")
    @Expose var UserName: String,
    @SerializedName("Password")
    @Expose var Password: String,
    @SerializedName("Version")
    @Expose var Version: String
)
