/*
 * Gson-mapped response carrying one url string returned for a payment request.
 */
package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

data class RequestPaymentResponse(
    @SerializedName("url")
    val url: String
)
