/*
 * Immutable data holders for a store order: the order record nests one status value and a list of
 * line items, and each line item refers to product details through a required pharmacy stuff entry
 * and an optional storeStuff entry.
 */
package com.zalratro.sana.user.model.store

data class StoreOrder(
    val createDate: String,
    val deliverAddress: String?,
    val deliverDate: String,
    val deliverLocationPoint: String,
    val deliveryRequested: Boolean,
    val id: Int,
    val payTransactionId: Int?,
    val paymentAmount: Int?,
    val pharmacyId: Int,
    val pharmacyTransactionId: Int?,
    val pharmacyUserId: Int?,
    val qrCode: String?,
    val refundTransactionId: Int?,
    val statusId: Int,
    val storeOrderStatus: StoreOrderStatus,
    val storeOrderStuffs: List<StoreOrderStuff>,
    val totalCount: Int,
    val userId: Int
) {
    /**
     * The order carries its status twice, as the plain statusId number and as this nested object
     * with its own id.
     */
    data class StoreOrderStatus(
        val enName: String,
        val faName: String,
        val id: Int
    )

    /**
     * Line item; storeStuff is nullable, so callers must handle a missing value, while
     * pharmacyStuff is always present.
     */
    data class StoreOrderStuff(
        val fromClub: Boolean,
        val id: Int,
        val orderId: Int,
        val pharmacyId: Int,
        val pharmacyStuff: StoreProductDetails.StorePharmacyStuff,
        val pharmacyStuffId: Int,
        val priceSnapshot: Int,
        val quantity: Int,
        val stuffId: Int,
        val storeStuff : StoreProductDetails?
    )
}
