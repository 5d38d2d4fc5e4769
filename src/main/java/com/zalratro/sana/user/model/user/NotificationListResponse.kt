/*
 * Gson maps one notification record from its capitalized JSON keys, and each field carries Expose
 * so it also survives Expose-only filtering.
 */
package com.zalratro.sana.user.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only seen is a var, so the read state can change on an existing instance; prescriptionId may be
 * null and pushDate stays a raw string.
 */
data class NotificationListResponse(
    @SerializedName("isPharmacy")
    @Expose
    val isPharmacy: Boolean,

    @SerializedName("UserID")
    @Expose
    val userID: Int,

    @SerializedName("Seen")
    @Expose
    var seen: Boolean,

    @SerializedName("PushedMessage")
    @Expose
    val pushedMessage: String,

    @SerializedName("PrescriptionId")
    @Expose
    val prescriptionId: Int?,

    @SerializedName("PushDate")
    @Expose
    val pushDate: String,

    @SerializedName("ID")
    @Expose
    val id: Int,
)
