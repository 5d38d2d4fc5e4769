/*
 * Holds one transaction record read by Gson; each SerializedName string must match its JSON key
 * exactly, even where the property is spelled otherwise, as with totalAcountCredit for
 * totalAccountCredit.
 */
package com.zalratro.sana.user.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any take whatever Gson builds from the JSON value (a Double for numbers, a String,
 * a Boolean, a map for objects, or null), so callers must check the runtime type before use.
 */
data class TransactionsResponseItem(
    @SerializedName("account")
    val account: Any,
    @SerializedName("accountId")
    val accountId: Any,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("coupon")
    val coupon: Any,
    @SerializedName("couponId")
    val couponId: Any,
    @SerializedName("dateTime")
    val dateTime: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("onlinePayment")
    val onlinePayment: Any,
    @SerializedName("onlinePaymentId")
    val onlinePaymentId: Any,
    @SerializedName("pharmacyId")
    val pharmacyId: Int,
    @SerializedName("prescriptionId")
    val prescriptionId: Int?,
    @SerializedName("totalAcountCredit")
    val totalAccountCredit: Any,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("totalPharmacyCredit")
    val totalPharmacyCredit: Int,
    @SerializedName("totalUserCredit")
    val totalUserCredit: Any,
    @SerializedName("userId")
    val userId: Any,
    @SerializedName("pharmacyMetaInfo")
    val pharmacyMetaInfo: String?
)
