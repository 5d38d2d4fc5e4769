/*
 * Gson can parse a JSON array of objects, each with a drugName string, straight into this list of
 * OtcItem.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName

class PrescriptionOtcResponse : ArrayList<PrescriptionOtcResponse.OtcItem>() {
    data class OtcItem(
        @SerializedName("drugName")
        val drugName: String
    )
}
