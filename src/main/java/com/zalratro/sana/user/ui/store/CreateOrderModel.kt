/*
 * Immutable pair of an id and a quantity, compared and copied by value as a data class.
 */
package com.zalratro.sana.user.ui.store

data class CreateOrderModel(
    val id: Int,
    val quantity: Int
)
