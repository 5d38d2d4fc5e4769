package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * The prescriptions still waiting for a rating, read from the JSON of the user's "notRated" list
 * (same keys as MeResponseModel.NotRated).
 */
class FeedBackList : ArrayList<FeedBackList.FeedBackListItem>() {

    data class FeedBackListItem(
        @SerializedName("pharmacyAddress") val pharmacyAddress: String,
        @SerializedName("pharmacyID") val pharmacyID: Int,
        @SerializedName("pharmacyName") val pharmacyName: String,
        @SerializedName("prescriptionID") val prescriptionID: Int
    )

    /**
     * Body of PUT prescriptions/rate.
     */
    data class FeedBackModel(
        @SerializedName("Point") val point: Int,
        @SerializedName("Description") val description: String?,
        @SerializedName("Reason") val reason: String?,
        @SerializedName("PrescriptionID") val prescriptionID: Int,
        @SerializedName("PharmacyID") val pharmacyID: Int
    )
}
