/*
 * Gson serializes each property under its annotated capitalized key, and gender goes out as a JSON
 * boolean.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName

data class RegisterRequestModel(
    @SerializedName("Fname")
    val fname: String,
    @SerializedName("Lname")
    val lname: String,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("Gender")
    val gender: Boolean,
    @SerializedName("InviteCode")
    val inviteCode: String
)
