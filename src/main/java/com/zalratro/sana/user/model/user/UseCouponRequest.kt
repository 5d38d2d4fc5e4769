/*
 * Gson request body carrying a coupon code plus a use flag that defaults to true.
 */
package com.zalratro.sana.user.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UseCouponRequest(
    @SerializedName("code")
    @Expose
    val code: String,
    @SerializedName("use")
    @Expose
    val use: Boolean = true,
)
