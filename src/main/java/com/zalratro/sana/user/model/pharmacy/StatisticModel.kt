/*
 * Holds the pharmacy statistics payload that Gson builds from JSON. It carries top-level counters,
 * lists of employees, leaderboard entries and per-status totals, a Statistics summary, an optional
 * AdvancedReport and the DetailsPharmacy block read from "main". The nested classes only hold
 * values and have no behaviour.
 */
package com.zalratro.sana.user.model.pharmacy

import com.google.gson.annotations.SerializedName

data class StatisticModel(
    @SerializedName("credit") val credit: Int = 0,
    @SerializedName("lockedDeposits") val lockedDeposits: Int = 0,
    @SerializedName("inboxUnreadCount") val inboxUnreadCount: Int = 0,
    @SerializedName("drugFindCount") val drugFindCount: Int = 0,
    @SerializedName("todayLostPrescriptions") val todayLostPrescriptions: Int = 0,
    @SerializedName("activePrescriptionCount") val activePrescriptionCount: Int = 0,
    @SerializedName("employees") val employees: List<Employee> = emptyList(),
    @SerializedName("leaderBoard") val leaderBoard: List<LeaderBoard> = emptyList(),
    @SerializedName("statistics") val statistics: Statistics = Statistics(),
    @SerializedName("totalStatuses") val totalStatuses: List<TotalStatuse> = emptyList(),
    @SerializedName("advancedReport") val advancedReport: AdvancedReport?,
    @SerializedName("main") val main: DetailsPharmacy
) {
    data class AdvancedReport(
        val pharmacyID: Int,
        val pharmacyName: String,
        val rate: String,
        val responseAverage: Int,
        val statusAccepted: Int,
        val statusCanceled: Int,
        val statusClosed: Int,
        val statusConditionallyAccepted: Int,
        val statusDelivered: Int,
        val statusPending: Int,
        val statusRejected: Int,
        val totalCount: Int,
        val totalPrescriptions: Int
    )
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson uses it, and
     * keys missing from the JSON keep these defaults, such as an empty name or id 0.
     */
    data class Employee(
        @SerializedName("active") val active: Boolean= false,
        @SerializedName("cell") val cell: String= "",
        @SerializedName("deleted") val deleted: Boolean= false,
        @SerializedName("id") val id: Int= 0,
        @SerializedName("answerCount") val answerCount: Int= 0,
        @SerializedName("name") val name: String= "",
        @SerializedName("title") val title: String= ""
    )
    /**
     * The rate here is a Double, while AdvancedReport.rate is a String, so the two cannot be
     * compared directly.
     */
    data class LeaderBoard(
        @SerializedName("id") val id: Int= 0,
        @SerializedName("name") val name: String= "",
        @SerializedName("rate") val rate: Double= 0.0,
        @SerializedName("rateCount") val rateCount: Int= 0
    )
    data class Statistics(
        @SerializedName("rate") val rate: Double= 0.0,
        @SerializedName("totalCustomers") val totalCustomers: Int= 0,
        @SerializedName("totalPrescriptions") val totalPrescriptions: Int= 0,
        @SerializedName("totalSubscribers") val totalSubscribers: Int= 0,
        @SerializedName("visitCount") val visitCount: Int= 0
    )
    /**
     * Each entry pairs a numeric status code with its count. The status is a plain Int, with no
     * mapping to names in this class.
     */
    data class TotalStatuse(
        @SerializedName("count") val count: Int= 0,
        @SerializedName("status") val status: Int= 0
    )
}
