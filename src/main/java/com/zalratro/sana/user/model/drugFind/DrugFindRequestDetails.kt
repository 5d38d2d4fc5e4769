/*
 * Gson-mapped model of one drug-find request read from JSON: the request's own fields, a nested
 * Patient and a list of PharmaciesResponse entries. Each @SerializedName string binds a property
 * to its JSON key, so Kotlin property names can change but the key strings must stay as the server
 * sends them.
 */
package com.zalratro.sana.user.model.drugFind

import com.google.gson.annotations.SerializedName

/**
 * The nullable Int fields depositAmount, pharmacyId and prescriptionId take a JSON null or missing
 * key; responseCount reads from the key spelled resposeCount.
 */
data class DrugFindRequestDetails(
    @SerializedName("createdBy")
    val createdBy: Int,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("deletedBy")
    val deletedBy: String?,
    @SerializedName("deletedDate")
    val deletedDate: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("dose")
    val dose: String,
    @SerializedName("drugType")
    val drugType: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("depositAmount")
    val depositAmount: Int?,
    @SerializedName("pharmacyId")
    val pharmacyId: Int?,
    @SerializedName("prescriptionId")
    val prescriptionId: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("patient")
    val patient: Patient,
    @SerializedName("pharmaciesResponses")
    val pharmaciesResponses: List<PharmaciesResponse>,
    @SerializedName("resposeCount")
    val responseCount: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("hasPrescription")
    val hasPrescription: Boolean
) {
    data class Patient(
        @SerializedName("cell")
        val cell: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isPharmacy")
        val isPharmacy: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("pharmacyId")
        val pharmacyId: Int?
    )

    /**
     * Keys here differ from the outer type's (createBy, pharmacyID, requestID), so each must be
     * matched as written.
     */
    data class PharmaciesResponse(
        @SerializedName("createBy")
        val createBy: Int,
        @SerializedName("createdDate")
        val createdDate: String,
        @SerializedName("deletedBy")
        val deletedBy: String?,
        @SerializedName("deletedDate")
        val deletedDate: String?,
        @SerializedName("description")
        val description: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("pharmacyID")
        val pharmacyID: Int,
        @SerializedName("pharmacyName")
        val pharmacyName: String,
        @SerializedName("requestID")
        val requestID: Int
    )
}
