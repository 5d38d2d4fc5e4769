package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of wallet/prescription-payment: an empty url means the deposit was paid from credit,
 * otherwise url is the portal page to open.
 */
data class PrescriptionPaymentResult(
    @SerializedName("url")
    val url: String
)
