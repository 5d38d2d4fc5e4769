/*
 * Maps a JSON array of drug types, each item keyed EnName, FaName and ID.
 */
package com.zalratro.sana.user.model.drugFind

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList fixes the element type, so Gson can parse a top-level array straight into
 * this class.
 */
class DrugTypesResponse : ArrayList<DrugTypesResponse.DrugTypesResponseItem>(){
    data class DrugTypesResponseItem(
        @SerializedName("EnName")
        val enName: String,
        @SerializedName("FaName")
        val faName: String,
        @SerializedName("ID")
        val id: Int
    )
}
