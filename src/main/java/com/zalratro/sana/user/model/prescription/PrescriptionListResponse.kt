/*
 * Gson data model for a prescription list that arrives as a JSON array. The outer class is the
 * list itself, and each PrescriptionItem holds one prescription with its patient, images, badges
 * and per-pharmacy records. Nested classes describe those sub-objects. JSON keys map to properties
 * through @SerializedName where present and by exact property name elsewhere. Date and time values
 * stay as raw strings, except PharmacyVisits.lastVisit, so any parsing or comparison happens in
 * the code that reads these objects.
 */
package com.zalratro.sana.user.model.prescription

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type. The
 * superclass's type argument is kept in the class signature, so Gson's collection adapter knows
 * each element is a PrescriptionItem without a TypeToken. An empty array gives an empty list.
 */
class PrescriptionListResponse : ArrayList<PrescriptionListResponse.PrescriptionItem>(){

    /**
     * One prescription, with some keys renamed: for example, fname and lname fill firstName and
     * lastName. Fields typed Any (categoryID, categoryName and the items of prescriptionIndexes)
     * take whatever JSON shape arrives. With Gson's default settings a number such as 3 becomes
     * the Double 3.0 and an object becomes a map, so readers must check the type before casting.
     * Gson fills fields reflectively rather than through this constructor. A key absent from the
     * JSON leaves its field null, or 0 or false for Int and Boolean, whatever the declared type or
     * default.
     */
    data class PrescriptionItem(
        @SerializedName("pharmaciesCount")
        val pharmaciesCount: Int,
        @SerializedName("categoryID")
        val categoryID: Any,
        @SerializedName("smartData")
        val smartData: SmartData?,
        @SerializedName("badges")
        val badges: List<Badge>,
        @SerializedName("categoryName")
        val categoryName: Any,
        @SerializedName("addMorePharmaciesAfter")
        val addMorePharmaciesAfter: String? = null,
        @SerializedName("createDate")
        val createDate: String? = null,
        @SerializedName("deliverDate")
        val deliverDate: String? = null,
        @SerializedName("deliverExpireTime")
        val deliverExpireTime: String? = null,
        @SerializedName("pharmacyAnswerExpireDate")
        val pharmacyAnswerExpireDate: String? = null,
        @SerializedName("pharmacyConditionalConfirmDate")
        val pharmacyConditionalConfirmDate: String? = null,
        @SerializedName("pharmacyConfirmDate")
        val pharmacyConfirmDate: String? = null,
        @SerializedName("userAnswerExpireDate")
        val userAnswerExpireDate: String? = null,
        @SerializedName("description")
        val description: String?,
        @SerializedName("fname")
        val firstName: String,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("organSupportPercentage")
        val organSupportPercentage: Int?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isPwa")
        val isPwa: Boolean,
        @SerializedName("lname")
        val lastName: String,
        @SerializedName("nationalCode")
        val nationalCode: String,
        @SerializedName("otc")
        val otc: String?,
        @SerializedName("prescriptionImages")
        val prescriptionImages: List<String>,
        @SerializedName("prescriptionIndexes")
        val prescriptionIndexes: List<Any>,
        @SerializedName("prescriptionPharmacies")
        val prescriptionPharmacies: List<PrescriptionPharmacy>,
        @SerializedName("qrCode")
        val qrCode: String?,
        @SerializedName("status")
        val status: Int,
        @SerializedName("userName")
        val userName: String,
        @SerializedName("patient")
        val patient: Patient?,
        @SerializedName("pharmaciesConditions")
        val pharmaciesConditions: List<PharmaciesCondition>,
        @SerializedName("pharmacyVisits")
        val pharmacyVisits: List<PharmacyVisits>,
        @SerializedName("overallDistanceMeter")
        val overallDistanceMeter: Int,
        @SerializedName("overallDistanceMinute")
        val overallDistanceMinute: Int,
        @SerializedName("prescriptionMeta")
        val prescriptionMeta: PrescriptionMeta?
    ) {
        // A condition set by one pharmacy. It carries its own id plus the numeric prescriptionId
        // and prescriptionPharmacyId from the response. acceptedDate is the only nullable date.
        // answerExpireDate and createDate are declared non-null strings.
        data class PharmaciesCondition(
            @SerializedName("acceptedByUser")
            val acceptedByUser: Boolean,
            @SerializedName("acceptedDate")
            val acceptedDate: String?,
            @SerializedName("answerExpireDate")
            val answerExpireDate: String,
            @SerializedName("condition")
            val condition: String,
            @SerializedName("createDate")
            val createDate: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("prescriptionId")
            val prescriptionId: Int,
            @SerializedName("prescriptionPharmacyId")
            val prescriptionPharmacyId: Int
        )

        // Only the name key is read; Gson ignores any other keys in the patient object.
        data class Patient(
            @SerializedName("name")
            val name: String
        )

        // Both values are kept exactly as the JSON gives them; imagePath is not turned into a full
        // address here.
        data class Badge(
            @SerializedName("imagePath")
            val imagePath: String,
            @SerializedName("organName")
            val organName: String
        )

        // One pharmacy's entry for this prescription, with its answer dates, deposit and refund
        // flags, reject text and status code. Its meta list holds Meta entries. deposit is
        // nullable, while isDepositPaid and refunded are plain Booleans that become false when
        // their keys are missing.
        data class PrescriptionPharmacy(
            @SerializedName("id")
            val id: Int,
            @SerializedName("conditionalConfirmDate")
            val conditionalConfirmDate: String? = null,
            @SerializedName("confirmDate")
            val confirmDate: String? = null,
            @SerializedName("deliverExpireTime")
            val deliverExpireTime: String? = null,
            @SerializedName("userAnswerExpireDate")
            val userAnswerExpireDate: String? = null,
            @SerializedName("deposit")
            val deposit: Int?,
            @SerializedName("insuranceReason")
            val insuranceReason: String,
            @SerializedName("isDepositPaid")
            val isDepositPaid: Boolean,
            @SerializedName("refunded")
            val refunded: Boolean,
            @SerializedName("refundedBy")
            val refundedBy: String,
            @SerializedName("meta")
            val meta: List<Meta>,
            @SerializedName("name")
            val name: String,
            @SerializedName("pharmacyAnswerExpireDate")
            val pharmacyAnswerExpireDate: String? = null,
            @SerializedName("pharmacyId")
            val pharmacyId: Int,
            @SerializedName("pharmacyService")
            val pharmacyService: String,
            @SerializedName("pharmacyType")
            val pharmacyType: String,
            @SerializedName("phone1")
            val phone1: String,
            @SerializedName("respondedBy")
            val respondedBy: String?,
            @SerializedName("rejectDescription")
            val rejectDescription: String?,
            @SerializedName("status")
            val status: Int
        ) {
            // Location and opening schedule of the pharmacy. Coordinates are Double. The hours are
            // kept as fromTime and toTime strings plus one Boolean per weekday. toDate is Any, so
            // a null, string or number in the JSON all parse. Its runtime type then depends on the
            // JSON, as with the other Any fields.
            data class Meta(
                @SerializedName("address")
                val address: String,
                @SerializedName("addressId")
                val addressId: Int,
                @SerializedName("allDay")
                val allDay: Boolean,
                @SerializedName("cityDivisionId")
                val cityDivisionId: Int,
                @SerializedName("countryDivisionId")
                val countryDivisionId: Int,
                @SerializedName("fromDate")
                val fromDate: String,
                @SerializedName("fromTime")
                val fromTime: String,
                @SerializedName("id")
                val id: Int,
                @SerializedName("locationLat")
                val locationLat: Double,
                @SerializedName("locationLng")
                val locationLng: Double,
                @SerializedName("open")
                val open: Boolean,
                @SerializedName("toDate")
                val toDate: Any,
                @SerializedName("toTime")
                val toTime: String,
                @SerializedName("sunday")
                val sunday: Boolean,
                @SerializedName("monday")
                val monday: Boolean,
                @SerializedName("tuesday")
                val tuesday: Boolean,
                @SerializedName("wednesday")
                val wednesday: Boolean,
                @SerializedName("thursday")
                val thursday: Boolean,
                @SerializedName("friday")
                val friday: Boolean,
                @SerializedName("saturday")
                val saturday: Boolean
            )
        }

        // lastVisit is the only Date in this model. It is converted by the Date handling of
        // whichever Gson instance parses the response, so the string format sent must match that
        // instance's date settings or parsing throws.
        data class PharmacyVisits(
            @SerializedName("count")
            val count: Int,
            @SerializedName("lastVisit")
            val lastVisit: Date,
            @SerializedName("name")
            val name: String,
            @SerializedName("userId")
            val userId: Int
        )

        // No @SerializedName here, so Gson matches the JSON keys rejectedCount, visitedCount and
        // waitingCount to the property names exactly. Renaming a property silently stops it from
        // being filled.
        data class SmartData(
            val rejectedCount: Int,
            val visitedCount: Int,
            val waitingCount: Int
        )

        // All properties are nullable and matched by exact name, as in SmartData. Coordinates are
        // Float, unlike the Double used in Meta, so they keep only about seven significant digits:
        // a value such as 51.3890123 is rounded in its last places.
        data class PrescriptionMeta(
            val addMorePharmaciesAfter: String?,
            val canSendSms: Boolean?,
            val createDate:  String?,
            val deliverAddress: String?,
            val deliverLat: Float?,
            val deliverLng: Float?,
            val deliverRequested: Boolean?,
            val ignoreSmartSearch: Boolean?,
            val organCaseHospitalized: Boolean?,
            val prescriptionId: Int?,
            val selectedLat: Float?,
            val selectedLng: Float?
        )
    }

}
