package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST wallet/prescription-payment: depositCode is the picked portal's id (0 when paying
 * from credit), isCredit tells the two apart, pharmacyId is the prescription pharmacy entry's id.
 */
data class PrescriptionPayment(
    @SerializedName("depositCode")
    val depositCode: Int,
    @SerializedName("isCredit")
    val isCredit: Boolean,
    @SerializedName("pharmacyId")
    val pharmacyId: Int
)
