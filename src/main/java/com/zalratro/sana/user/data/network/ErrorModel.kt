package com.zalratro.sana.user.data.network

import com.google.gson.annotations.SerializedName

/**
 * The server's reply that carries only a message: an error's text, or a plain answer (for example
 * a payment portal's URL).
 */
data class ErrorModel(
    @SerializedName("message")
    val message: String?,
    // The new order's id in the reply to PUT store/orders (StoreCartFragment -> ORDER_ID).
    @SerializedName("type")
    val type: Int? = null
)
