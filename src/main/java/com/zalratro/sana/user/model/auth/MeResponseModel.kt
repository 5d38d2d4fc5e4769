/*
 * Holds an account profile that Gson reads from a JSON response, matching each field to the key in
 * its SerializedName. The notRated and subscribedClubs arrays become lists of the nested classes
 * below.
 */
package com.zalratro.sana.user.model.auth

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Gson can fill these fields by reflection without calling this constructor, so a key missing from
 * the JSON does not get the null default on fileName or a check of the non-null Kotlin types.
 * nationalCode, typed as BigInteger, holds numbers past the Long range.
 */
data class MeResponseModel(
    @SerializedName("active") val active: Boolean,
    @SerializedName("countryDivisionID") val countryDivisionID: Int,
    @SerializedName("countryDivisionLat") val countryDivisionLat: Double?,
    @SerializedName("countryDivisionLng") val countryDivisionLng: Double?,
    @SerializedName("countryDivisionName") val countryDivisionName: String,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("credit") val credit: Int,
    @SerializedName("fName") val fName: String,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("gender") val gender: Boolean,
    @SerializedName("id") val id: Int,
    @SerializedName("lName") val lName: String,
    @SerializedName("nationalCode") val nationalCode: BigInteger,
    @SerializedName("notRated") val notRated: List<NotRated>,
    @SerializedName("pharmacyId") val pharmacyId: Int?,
    @SerializedName("pharmacyName") val pharmacyName: String?,
    @SerializedName("prescriptionCount") val prescriptionCount: Int,
    @SerializedName("score") val score: Int,
    @SerializedName("serverTime") val serverTime: String,
    @SerializedName("subscribedClubs") val subscribedClubs: List<SubscribedClub>,
    @SerializedName("userName") val userName: String
) {
    /**
     * Each element of the notRated array pairs a prescription ID with its pharmacy's ID, name and
     * address.
     */
    data class NotRated(
        @SerializedName("pharmacyAddress") val pharmacyAddress: String,
        @SerializedName("pharmacyID") val pharmacyID: Int,
        @SerializedName("pharmacyName") val pharmacyName: String,
        @SerializedName("prescriptionID") val prescriptionID: Int
    )

    /**
     * Each element of subscribedClubs keeps showExpireDate as the server's raw string, and
     * logoName may be null.
     */
    data class SubscribedClub(
        @SerializedName("pharmacyId") val pharmacyId: Int,
        @SerializedName("pharmacyName") val pharmacyName: String,
        @SerializedName("logoName") val logoName: String?,
        @SerializedName("referral") val referral: Boolean,
        @SerializedName("showExpireDate") val showExpireDate: String
    )
}
