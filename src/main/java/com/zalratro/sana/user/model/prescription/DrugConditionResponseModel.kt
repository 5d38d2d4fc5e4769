/*
 * Holds one drug's availability state for one prescription at one pharmacy. The SerializedName
 * annotations map the capitalized JSON keys onto Kotlin properties.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

/**
 * Fewer, Lack, Similar and Alternative are separate booleans, so the same drug may have more than
 * one set at once.
 */
data class DrugConditionResponseModel(
    @SerializedName("DrugEnName")
    val drugEnName: String,
    @SerializedName("DrugFaName")
    val drugFaName: String,
    @SerializedName("PharmacyExtraDescription")
    val pharmacyExtraDescription: String,
    @SerializedName("DrugID")
    val drugID: Int,
    @SerializedName("Fewer")
    val isFewer: Boolean,
    @SerializedName("Lack")
    val isLack: Boolean,
    @SerializedName("Similar")
    val isSimilar: Boolean,
    @SerializedName("Alternative")
    val isAlternative: Boolean,
    @SerializedName("PrescriptionID")
    val prescriptionID: Int,
    @SerializedName("PrescriptionPharmacyID")
    val prescriptionPharmacyID: Int,
    @SerializedName("ID")
    val id: Int
) {

}
