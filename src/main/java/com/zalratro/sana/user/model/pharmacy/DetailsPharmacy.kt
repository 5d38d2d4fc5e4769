/*
 * Holds one pharmacy's details as Gson reads them from JSON, with nested opening schedules, tags
 * and insurance entries. Annotated properties take the JSON key given in @SerializedName, and
 * unannotated ones use the property name itself. Gson fills fields by reflection, so Kotlin
 * non-null types are not checked while parsing.
 */
package com.zalratro.sana.user.model.pharmacy

import com.google.gson.annotations.SerializedName
import com.zalratro.sana.user.util.PharmacyMetaInfo

/**
 * The JSON key recievedPrescriptions maps to receivedPrescriptions, so renaming either side
 * empties that field. pharmacyMetaInfo is a var and can be replaced after parsing; every other
 * field is read-only.
 */
data class DetailsPharmacy(
    @SerializedName("address")
    val address: String,
    @SerializedName("codeIban")
    val codeIban: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("remainingSmsCount")
    val remainingSmsCount: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("pharmacyService")
    val pharmacyService: String,
    @SerializedName("pharmacyType")
    val pharmacyType: String,
    @SerializedName("phone1")
    val phone1: String,
    @SerializedName("recievedPrescriptions")
    val receivedPrescriptions: Int,
    @SerializedName("referralCode")
    val referralCode: String,
    @SerializedName("timeSheet")
    val timeSheet: List<TimeSheet>,
    @SerializedName("tags")
    val tags: List<Tag>,
    @SerializedName("view")
    val view: Int,
    @SerializedName("rate")
    val rate: Float?,
    @SerializedName("rateCount")
    val rateCount: Int?,
    val insurances: List<DetailsPharmacy.Insurances>,
    val pharmacyIcon: String?,
    var pharmacyMetaInfo: PharmacyMetaInfo
) {
    /**
     * Each weekday flag marks whether the entry applies that day. toDate is typed Any, so Gson
     * gives it whatever JSON value arrives, such as a String, a Double or null.
     */
    data class TimeSheet(
        @SerializedName("allDay")
        val allDay: Boolean,
        @SerializedName("friday")
        val friday: Boolean,
        @SerializedName("fromDate")
        val fromDate: String,
        @SerializedName("fromTime")
        val fromTime: String,
        @SerializedName("monday")
        val monday: Boolean,
        @SerializedName("open")
        val open: Boolean,
        @SerializedName("pharmacyTimeSheetId")
        val pharmacyTimeSheetId: Int,
        @SerializedName("saturday")
        val saturday: Boolean,
        @SerializedName("sunday")
        val sunday: Boolean,
        @SerializedName("thursday")
        val thursday: Boolean,
        @SerializedName("toDate")
        val toDate: Any,
        @SerializedName("toTime")
        val toTime: String,
        @SerializedName("tuesday")
        val tuesday: Boolean,
        @SerializedName("wednesday")
        val wednesday: Boolean
    )

    /**
     * The tag's names come in through enName and faName, and id and tagId are read from separate
     * JSON keys.
     */
    data class Tag(
        @SerializedName("enName")
        val enName: String,
        @SerializedName("faName")
        val faName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("tagId")
        val tagId: Int
    )

    /**
     * With no annotations here, the JSON keys must be exactly id, insuranceId and title.
     */
    data class Insurances(
        val id: Int,
        val insuranceId: Int,
        val title: String
    )
}
