/*
 * Pairs a free-text description with a list of reason strings carried as the JSON array
 * reasonItems.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

data class RejectByPharmacyModel(
        @SerializedName("description")
        val description: String,
        @SerializedName("reasonItems")
        val reasonItems: ArrayList<String>
)
