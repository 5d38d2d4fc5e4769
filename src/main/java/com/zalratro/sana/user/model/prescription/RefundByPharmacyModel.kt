/*
 * Gson maps a description, a refund reason id and prescriptionPharmacyId, whose JSON key is the
 * shorter prescPharmacyId.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

data class RefundByPharmacyModel(
        @SerializedName("description")
        val description: String,
        @SerializedName("refundReasonId")
        val refundReasonId: Int ,
        @SerializedName("prescPharmacyId")
        val prescriptionPharmacyId: Int
        )
