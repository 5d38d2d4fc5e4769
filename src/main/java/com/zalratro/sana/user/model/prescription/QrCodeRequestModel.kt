/*
 * Wraps one QR code string, serialized under the JSON key QRCode.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QrCodeRequestModel(
        @Expose
        @SerializedName("QRCode")
        internal var QRCode: String
)
