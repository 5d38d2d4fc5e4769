/*
 * Gson-mapped request body pairing an account id with an integer payment amount.
 */
package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

data class RequestPayment(
    @SerializedName("accountId")
    val accountId: Int,
    @SerializedName("amount")
    val amount: Int
)
