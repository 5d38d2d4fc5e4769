/*
 * Gson maps the EnName, FaName and ID keys to the drug's two names and its identifier.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

data class DrugResponseModel (
        @SerializedName("EnName")
        var enName: String,
        @SerializedName("FaName")
        var faName: String,
        @SerializedName("ID")
        var id: Int
)
