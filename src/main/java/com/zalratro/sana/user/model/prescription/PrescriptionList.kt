/*
 * Deserializes a JSON array of prescription summaries into a typed list. Each element carries
 * payment, refund, delivery and mode flags, a pharmacy count and numeric status codes.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

class PrescriptionList : ArrayList<PrescriptionList.PrescriptionItem>() {

    /**
     * Only createDate has a default. Because the other parameters lack defaults, there is no
     * no-arg constructor, so Gson fills missing keys with null, zero or false.
     */
    data class PrescriptionItem (
            @SerializedName("createDate")
            val createDate: String? = null,
            @SerializedName("id")
            val id: Int,
            @SerializedName("patientName")
            val patientName: String,
            @SerializedName("isDepositPaid")
            val isDepositPaid: Boolean,
            @SerializedName("isElectronic")
            val isElectronic: Boolean,
            @SerializedName("isRefunded")
            val isRefunded: Boolean,
            @SerializedName("deliverRequested")
            val deliverRequested: Boolean,
            @SerializedName("isSmartMode")
            val isSmartMode: Boolean,
            @SerializedName("pharmaciesCount")
            val pharmaciesCount: Int,
            @SerializedName("prescriptionPharmacyStatus")
            val prescriptionPharmacyStatus: Int,
            @SerializedName("prescriptionStatus")
            val prescriptionStatus: Int
    )
}
