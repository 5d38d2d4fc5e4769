/*
 * Request body carrying one description string under the Gson key Description.
 */
package com.zalratro.sana.user.model.drugFind

import com.google.gson.annotations.SerializedName

data class DrugFindAcceptByPharmacyRequest(
    @SerializedName("Description")
    val description: String
)
