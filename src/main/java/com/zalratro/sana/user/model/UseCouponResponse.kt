/*
 * Gson-mapped coupon result with amount, code, id and usage limit; the Any-typed fields take
 * whatever JSON shape arrives, such as maps, lists or strings.
 */
package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so absent fields can still arrive null.
 */
data class UseCouponResponse(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("code")
    val code: String,
    @SerializedName("couponUsages")
    val couponUsages: Any,
    @SerializedName("finishDate")
    val finishDate: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("maxUsageCount")
    val maxUsageCount: Int,
    @SerializedName("startDate")
    val startDate: Any,
    @SerializedName("transactions")
    val transactions: List<Any>
)
