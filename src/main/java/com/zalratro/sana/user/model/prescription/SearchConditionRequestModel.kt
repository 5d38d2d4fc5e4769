/*
 * Carries a drug id and four boolean flags under lowercase JSON keys; three flags are private, so
 * Kotlin callers cannot read them back, while Gson still reads them through reflection.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

data class SearchConditionRequestModel(
    @SerializedName("drug_id")
    val drugID: Int,
    @SerializedName("fewer")
    private val Fewer: Boolean,
    @SerializedName("alternative")
    private val Alternative: Boolean,
    @SerializedName("similar")
    private val Similar: Boolean,
    @SerializedName("lack")
    val Lack: Boolean
)
