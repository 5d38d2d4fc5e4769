/*
 * Decodes a top-level JSON array into a list of items, each field matched by its lowercase Gson
 * key.
 */
package com.zalratro.sana.user.model.drugFind

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson find the element type from the
 * superclass, so no TypeToken is needed.
 */
class DrugFindListResponse : ArrayList<DrugFindListResponse.DrugFindListResponseItem>(){
    data class DrugFindListResponseItem(
        @SerializedName("createdBy")
        val createdBy: Int,
        @SerializedName("createdDate")
        val createdDate: String,
        @SerializedName("deletedBy")
        val deletedBy: Any,
        @SerializedName("deletedDate")
        val deletedDate: Any,
        @SerializedName("description")
        val description: String,
        @SerializedName("dose")
        val dose: String,
        @SerializedName("drugType")
        val drugType: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("patient")
        val patient: Any,
        @SerializedName("pharmaciesResponses")
        val pharmaciesResponses: Any,
        @SerializedName("resposeCount")
        val resposeCount: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("totalCount")
        val totalCount: Int
    )
}
