/*
 * Holds two strings, conditions and description, which Gson serializes under JSON keys of the same
 * names.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

data class SetConditionalRequestModel(
    @SerializedName("conditions")
    val conditions: String ,
    @SerializedName("description")
    val description: String

)
