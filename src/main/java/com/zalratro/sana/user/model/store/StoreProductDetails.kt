/*
 * Data holders for a store product with its price range and counts, plus the per-pharmacy offers
 * listing it, each naming its pharmacy.
 */
package com.zalratro.sana.user.model.store

data class StoreProductDetails(
    val createDate: String,
    val deletedDate: Any,
    val description: String,
    val enName: String,
    val faName: String,
    val id: Int,
    val imageCount: Int,
    val images: String,
    val maxPrice: Int,
    val minPrice: Int,
    val pharmaciesCount: Int,
    val quantity: Int,
    val storePharmacyStuffs: List<StorePharmacyStuff>,
    val tags: List<Int>,
    val thumbnail: String,
    val totalCount: Int
) {
    /**
     * One pharmacy's offer of a product. Only cartQuantity and orderProductDetails are mutable and
     * nullable. As data-class properties they count in equals and hashCode, so changing them
     * changes equality.
     */
    data class StorePharmacyStuff(
        val clubPrice: Int,
        val createDate: String,
        val id: Int,
        val modifiedDate: String,
        val pharmacy: Pharmacy,
        val comment: String?,
        val pharmacyId: Int,
        val price: Int,
        val quantity: Int,
        val stuffId: Int,
        var cartQuantity: Int?,
        var orderProductDetails: StoreProductDetails?,

        ) {
        data class Pharmacy(
            val id: Int,
            val name: String,
            val pharmacyService: String,
            val phone1: String,
            val rate: Double,
            val rateCount: Int
        )
    }
}
