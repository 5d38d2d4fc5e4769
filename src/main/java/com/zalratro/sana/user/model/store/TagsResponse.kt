/*
 * Holds a list of tags as an ArrayList subclass of immutable data-class items, which get
 * value-based equality, hashing and copy from being data classes.
 */
package com.zalratro.sana.user.model.store

class TagsResponse : ArrayList<TagsResponse.TagsItem>(){
    data class TagsItem(
            val createDate: String,
            val deletedDate: String,
            val enName: String,
            val faName: String,
            val id: Int,
            val imagePath: String,
            val listOrder: Int,
            val showAsSpecial: Boolean,
            val showInDashboard: Boolean,
            val totalStuff: Int
    )
}
