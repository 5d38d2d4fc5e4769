/*
 * Models a configuration payload as read-only Kotlin data classes that Gson fills from JSON, with
 * one top-level class and nested classes mirroring each nested JSON object or list element. Most
 * properties carry @SerializedName, which fixes the JSON key apart from the Kotlin name; the few
 * without it are matched by their property names. No methods are declared, so callers only read
 * the parsed values, and equality, copy and toString come from the data-class declarations.
 */
package com.zalratro.sana.user.model

import com.google.gson.annotations.SerializedName

/**
 * Root object of the payload, whose drugFindDeposit is the only nullable property and whose
 * depositActive declares false as its default. smartPrescriptionNextLoopMinutes and
 * smartPrescrptionPharmaciesCount have no annotation, so their JSON keys must be spelled exactly
 * like those property names.
 */
data class ConfigResponse(
    @SerializedName("apkDownloadLinks")
    val apkDownloadLinks: List<ApkDownloadLink>,
    @SerializedName("apkPharmacyMinVersionCode")
    val apkPharmacyMinVersionCode: Int,
    @SerializedName("apkPharmacyVersionCode")
    val apkPharmacyVersionCode: Int,
    @SerializedName("apkPharmacyVersionName")
    val apkPharmacyVersionName: String,
    @SerializedName("apkUserMinVersionCode")
    val apkUserMinVersionCode: Int,
    @SerializedName("apkUserVersionCode")
    val apkUserVersionCode: Int,
    @SerializedName("drugFindDeposit")
    val drugFindDeposit: Int?,
    @SerializedName("apkUserVersionName")
    val apkUserVersionName: String,
    @SerializedName("deposits")
    val deposits: List<Deposit>,
    @SerializedName("genericRejectReasons")
    val genericRejectReasons: List<String>,
    @SerializedName("isSpecialPrescription")
    val isSpecialPrescription: Boolean,
    @SerializedName("portals")
    val portals: List<Portal>,
    @SerializedName("refundReasons")
    val refundReasons: List<RefundReason>,
    @SerializedName("scoreVisibility")
    val scoreVisibility: Boolean,
    @SerializedName("sendPrescription")
    val sendPrescription: SendPrescription,
    @SerializedName("depositActive")
    val depositActive:Boolean = false,
    @SerializedName("statusConfigs")
    val statusConfigs: List<StatusConfig>,
    @SerializedName("drugFindStatusConfigs")
    val drugFindStatusConfigs: List<DrugFindStatusConfig>,
    @SerializedName("pharmacyTags")
    val pharmacyTags: List<PharmacyTag>,
    @SerializedName("supportPageConfig")
    val supportPageConfig: SupportPageConfig,
    @SerializedName("homeUserSliders")
    val homeUserSliders: List<String>,
    @SerializedName("homeSliders")
    val homeSliders: List<HomeSliders>,
    @SerializedName("depositRoles")
    val depositRoles: List<String>,
    @SerializedName("conditionHints")
    val conditionHints: List<String>,
    val smartPrescriptionNextLoopMinutes:Int,
    val smartPrescrptionPharmaciesCount:Int
) {
    // One deposit option pairing an id with an integer amount, and the deposits list keeps the
    // order it was received in.
    data class Deposit(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("id")
        val id: Int
    )

    // Neither this class nor Action uses @SerializedName, so the JSON keys must equal the property
    // names actions, banner, icon, title, type and value.
    data class SupportPageConfig(
        val actions: List<Action>,
        val banner: String
    ) {
        /**
         * A support-page entry made of four strings, where type and value are free text and
         * nothing in this class checks or links them.
         */
        data class Action(
            val icon: String,
            val title: String,
            val type: String,
            val value: String
        )
    }

    // Holds enName and faName side by side, and deleted is only data here, so a deleted tag stays
    // in pharmacyTags unless a caller filters it out.
    data class PharmacyTag(
        @SerializedName("deleted")
        val deleted: Boolean,
        @SerializedName("showAsSpecialPrescription")
        val showAsSpecialPrescription: Boolean,
        @SerializedName("enName")
        val enName: String,
        @SerializedName("faName")
        val faName: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("imagePath")
        val imagePath: String
    )

    // logoUrlDeActive is read from the key logoUrlDeactive, spelled with a lowercase a in the
    // JSON. Renaming the property leaves parsing unchanged, but editing the annotation changes
    // which key is read.
    data class Portal(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("logoUrl")
        val logoUrl: String,
        @SerializedName("logoUrlDeactive")
        val logoUrlDeActive: String
    )

    // Display and permission settings for one status, identified by the integer code. Pharmacy and
    // user colors are separate strings, and pharmacyActiveList and userActiveList are stored per
    // status.
    data class StatusConfig(
        @SerializedName("actions")
        val actions: Actions,
        @SerializedName("androidIconUser")
        val androidIconUser: String,
        @SerializedName("bgColorPharmacy")
        val bgColorPharmacy: String,
        @SerializedName("code")
        val code: Int,
        @SerializedName("contentShimmerAnimation")
        val contentShimmerAnimation: Boolean,
        @SerializedName("fgColorPharmacy")
        val fgColorPharmacy: String,
        @SerializedName("fgColorUser")
        val fgColorUser: String,
        @SerializedName("iconRotateAnimation")
        val iconRotateAnimation: Boolean,
        @SerializedName("pharmacyActiveList")
        val pharmacyActiveList: Boolean,
        @SerializedName("pwaIconUser")
        val pwaIconUser: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("userActiveList")
        val userActiveList: Boolean
    ) {
        // Ten boolean flags, one per action for a status. It shares its simple name with
        // DrugFindStatusConfig.Actions, so code outside these classes must qualify it as
        // StatusConfig.Actions.
        data class Actions(
            @SerializedName("accept")
            val accept: Boolean,
            @SerializedName("cancelByUser")
            val cancelByUser: Boolean,
            @SerializedName("conditionalAccept")
            val conditionalAccept: Boolean,
            @SerializedName("convertToSpecial")
            val convertToSpecial: Boolean,
            @SerializedName("forward")
            val forward: Boolean,
            @SerializedName("reject")
            val reject: Boolean,
            @SerializedName("report")
            val report: Boolean,
            @SerializedName("requestDoc")
            val requestDoc: Boolean,
            @SerializedName("sendToInsurance")
            val sendToInsurance: Boolean,
            @SerializedName("refundByPharmacy")
            val refundByPharmacy: Boolean
        )
    }

    // One download entry of three strings: a link, an imageUrl and a title.
    data class ApkDownloadLink(
        @SerializedName("link")
        val link: String,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("title")
        val title: String
    )

    // Three integer limits read from the prescMax keys, and nothing in this class enforces them.
    data class SendPrescription(
        @SerializedName("prescMaxOtcCount")
        val prescMaxOtcCount: Int,
        @SerializedName("prescMaxImageCount")
        val prescMaxImageCount: Int,
        @SerializedName("prescMaxPharmacyCount")
        val prescMaxPharmacyCount: Int
    )

    // A refund reason with an id and a name. Because refundReasons is a plain list, finding a
    // reason by id means scanning it.
    data class RefundReason(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )

    // Same shape as StatusConfig, but with single bgColor and fgColor strings, a description, and
    // pharmacyList and userList in place of the ActiveList flags.
    data class DrugFindStatusConfig(
        @SerializedName("actions")
        val actions: Actions,
        @SerializedName("androidIconUser")
        val androidIconUser: String,
        @SerializedName("bgColor")
        val bgColor: String,
        @SerializedName("code")
        val code: Int,
        @SerializedName("contentShimmerAnimation")
        val contentShimmerAnimation: Boolean,
        @SerializedName("description")
        val description: String,
        @SerializedName("fgColor")
        val fgColor: String,
        @SerializedName("iconRotateAnimation")
        val iconRotateAnimation: Boolean,
        @SerializedName("pharmacyList")
        val pharmacyList: Boolean,
        @SerializedName("pwaIconUser")
        val pwaIconUser: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("userList")
        val userList: Boolean
    ){
        // Only three action flags, which are a subset of the ten in StatusConfig.Actions.
        data class Actions(
            @SerializedName("accept")
            val accept: Boolean,
            @SerializedName("cancelByUser")
            val cancelByUser: Boolean,
            @SerializedName("report")
            val report: Boolean
        )
    }

    // One slider item with a url, an action string and its actionValue, plus a separate touchable
    // flag. The trailing comma after touchable is valid Kotlin.
    data class HomeSliders(
        @SerializedName("url")
        val url: String,
        @SerializedName("action")
        val action: String,
        @SerializedName("actionValue")
        val actionValue: String,
        @SerializedName("touchable")
        val touchable: Boolean,

    )
}
