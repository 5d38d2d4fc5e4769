/*
 * Gson-mapped reply holding whether sending is allowed, with an accompanying message.
 */
package com.zalratro.sana.user.model.user

import com.google.gson.annotations.SerializedName

data class CanSendResponse(
    @SerializedName("allowToSend")
    val allowToSend: Boolean,
    @SerializedName("message")
    val message: String,
)
