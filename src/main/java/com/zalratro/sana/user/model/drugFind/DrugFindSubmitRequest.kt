/*
 * Gson body for submitting a new drug-find request; its JSON keys are capitalised, unlike the
 * lowercase keys read back in DrugFindRequestDetails.
 */
package com.zalratro.sana.user.model.drugFind

import com.google.gson.annotations.SerializedName

data class DrugFindSubmitRequest(
    @SerializedName("Description")
    val description: String,
    @SerializedName("Dose")
    val dose: String,
    @SerializedName("DrugType")
    val drugType: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("HasPrescription")
    val HasPrescription:Boolean
)
