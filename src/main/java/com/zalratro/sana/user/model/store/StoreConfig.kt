/*
 * Immutable data classes for a store configuration: payment timeout, products grouped into nested
 * lists, home slider entries and order terms, with each product wrapping its stuff details and tag
 * info.
 */
package com.zalratro.sana.user.model.store

import com.zalratro.sana.user.model.ConfigResponse

data class StoreConfig(
    val paymentTimeOut: Int,
    val products: List<List<Product>>,
    val slider: List<ConfigResponse.HomeSliders>,
    val orderTerms: List<Term>
) {
    /**
     * Keeps stuffId and tagId as plain ints next to the nested stuff and tagInfo objects.
     */
    data class Product(
        val createDate: String,
        val id: Int,
        val stuff: Stuff,
        val stuffId: Int,
        val tagId: Int,
        val tagInfo: TagsResponse
    ) {
        /**
         * Prices are a minPrice/maxPrice range of Ints, and images is one String, not a list.
         */
        data class Stuff(
            val createDate: String,
            val deletedDate: String,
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
            val storePharmacyStuffs: List<Any>,
            val tags: List<Int>,
            val thumbnail: String,
            val totalCount: Int
        )
    }

    /**
     * A term carries only a title.
     */
    data class Term(
        val title: String
    )
}
