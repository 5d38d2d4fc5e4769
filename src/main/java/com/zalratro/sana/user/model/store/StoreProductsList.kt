/*
 * Holds a product list as an ArrayList subclass of immutable data-class items, so ordinary list
 * operations apply directly to the products without a wrapper object.
 */
package com.zalratro.sana.user.model.store

class StoreProductsList : ArrayList<StoreProductsList.StoreProductsListItem>(){
    data class StoreProductsListItem(
        val description: String,
        val enName: String,
        val faName: String,
        val id: Int,
        val images: String,
        val maxPrice: Int,
        val minPrice: Int,
        val pharmaciesCount: Int,
        val quantity: Int,
        val tags: List<Tag>,
        val thumbnail: String,
        val totalCount: Int
    ) {
        /**
         * Each tag holds only two integer ids and none of the tag's other fields.
         */
        data class Tag(
            val id: Int,
            val tagId: Int
        )
    }
}
