/*
 * Gson writes page, status and optional pharmacyId under capitalized keys, and by default leaves
 * pharmacyId out when null.
 */
package com.zalratro.sana.user.model.drugFind

import com.google.gson.annotations.SerializedName

data class DrugFindListRequest(
    @SerializedName("Page")
    val page: Int,
    @SerializedName("PharmacyId")
    val pharmacyId: Int?,
    @SerializedName("Status")
    val status: String
)
