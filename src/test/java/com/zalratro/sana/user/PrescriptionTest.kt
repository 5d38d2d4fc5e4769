/*
 * Covers prescriptions end to end. This includes the user's list, search and archive paging, and
 * the details screen as a user (paying, cancelling, accepting conditions) and as pharmacy 1
 * (accept, reject, conditional confirm, refund, fast delivery). It also covers the hub event that
 * closes a pharmacy's details and the QR scanner. Setup mostly happens on the server first: a
 * prescription is sent with `sendPrescription`, moved on with `api` calls, and then opened by
 * navigating straight to its details with its id. A test passes when the screen shows the expected
 * panel and pharmacy 1's entry on the server reaches the expected status.
 */
package com.zalratro.sana.user

import android.Manifest
import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.ui.scanner.ScannerFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The prescription list, the details for a user, a pharmacy's actions, the scanner. */
class PrescriptionTest : AppTest() {
    /** Sends a prescription (one image) to [pharmacies] as the user, the way SendFragment does; [clear] empties the server's first. */
    private fun sendPrescription(pharmacies: String = "1", clear: Boolean = true): Int {
        if (clear) synchronized(server.lock) { server.prescriptions.clear() } // the server refuses a 6th active one
        // The form carries one three-byte JPEG part named prescriptionImages, the pharmacy ids as
        // a comma-separated string such as "1,2", and IsPwa set to false.
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("prescriptionImages", "p.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("pharmacies", pharmacies).addFormDataPart("IsPwa", "false").build()
        // The bearer token is issued by the server for USER_PHONE at call time, so sending does
        // not depend on the app being signed in; any code other than 200 fails the test.
        http.newCall(Request.Builder().url(server.apiUrl + "prescriptions").header("Authorization", "Bearer " + server.issueToken(USER_PHONE)).put(multipart).build())
            .execute().use { assertEquals(200, it.code) }
        // The new prescription's id is taken as the last key of server.prescriptions.
        return synchronized(server.lock) { server.prescriptions.keys.last() }
    }

    /**
     * A prescription holds one entry per pharmacy it was sent to; first throws if pharmacyId is
     * not among them.
     */
    private fun status(id: Int, pharmacyId: Int) = synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first { it.pharmacyId == pharmacyId }.status }

    @Before
    fun hostParts() {
        // the camera permission, which the device would ask the user for
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * A view missing from the activity counts as not shown, so checks can start before a screen
     * exists.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.visibility == View.VISIBLE

    /**
     * Skips the list and navigates straight to the details with the "ID" argument, waiting for
     * clMainContainer to appear as the sign the data has loaded.
     */
    private fun openDetails(id: Int, phone: String, home: Int) {
        startApp(phone)
        waitFor(home)
        nav.navigate(R.id.prescriptionDetailsFragment, bundleOf("ID" to id))
        waitUntil("the details") { shown(R.id.clMainContainer) }
    }

    /**
     * Pharmacy 1's whole entry, for checks on its flags and ids rather than only its status.
     */
    private fun entry(id: Int) = synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first { it.pharmacyId == 1 } }

    /** Opens [id]'s details as pharmacy 1, and its actions panel. */
    private fun openActions(id: Int) {
        openDetails(id, PHARMACY_PHONE, R.id.pharmaciesDashboardFragment)
        waitUntil("the actions button") { shown(R.id.btnPharmacyActions) }
        click(R.id.btnPharmacyActions)
    }

    /** A prescription that pharmacy 1 confirmed with a deposit (id 2) and the user paid from credit. */
    private fun paidPrescription(): Int {
        val id = sendPrescription()
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/2", PHARMACY_PHONE).first)
        // A credit of 1_000_000 lets the deposit be paid from credit.
        synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.credit = 1_000_000 }
        // The payment names the entry's own id as pharmacyId, not the pharmacy's id.
        val ppId = entry(id).id
        assertEquals(200, api("POST", "wallet/prescription-payment", USER_PHONE, """{"depositCode":0,"isCredit":true,"pharmacyId":$ppId}""").first)
        assertTrue(entry(id).isDepositPaid)
        return id
    }

    @Test
    fun theListShowsTheSentPrescriptionAndARowOpensItsDetails() {
        val id = sendPrescription()
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        click(R.id.btnMyPrescriptions)
        waitFor(R.id.prescriptionListFragment)
        val list = view<RecyclerView>(R.id.recMain)
        // Only the one prescription just sent may appear in the active tab.
        waitUntil("the row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor(R.id.prescriptionDetailsFragment)
        waitUntil("the details") { shown(R.id.clMainContainer) }
        // the archive tab holds none of the active ones
        nav.popBackStack()
        waitFor(R.id.prescriptionListFragment)
        idle(300)
        // After popping back, the test waits until the list is filled again before trying the
        // archive tab.
        waitUntil("the row again") { view<RecyclerView>(R.id.recMain).childCount == 1 }
        click(R.id.btnTabArchive)
        waitUntil("the archive") { shown(R.id.emptyListBoxArchive) }
        assertEquals(0, view<RecyclerView>(R.id.recMain).childCount)
    }

    @Test
    fun theListsSearchShowsOnlyTheSearchedId() {
        val first = sendPrescription()
        // With clear false, the first prescription is kept, so both rows are listed.
        val second = sendPrescription(clear = false)
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        click(R.id.btnMyPrescriptions)
        waitFor(R.id.prescriptionListFragment)
        val list = view<RecyclerView>(R.id.recMain)
        waitUntil("both rows") { list.childCount == 2 }
        click(R.id.btnToggleSearchMode)
        view<EditText>(R.id.etSearchValue).setText("$first")
        click(R.id.btnStartSearch)
        // Searching by the first id must leave only its row, whose text includes "نسخه" followed
        // by the id.
        waitUntil("the searched row") { list.childCount == 1 && texts(list).contains("نسخه $first") }
        idle(500)
        // The extra idle and second check confirm that the list stays at one row and the second
        // prescription does not return.
        assertEquals(1, list.childCount)
        assertTrue(!texts(list).contains("نسخه $second"))
    }

    @Test
    fun theArchiveLoadsItsNextPageOnAScrollToTheEnd() {
        synchronized(server.lock) { server.prescriptions.clear() }
        // Each of the 12 prescriptions is cancelled right after it is sent, so active ones never
        // pile up. With clear false, all 12 reach the archive.
        repeat(12) { assertEquals(200, api("PUT", "prescriptions/cancel/${sendPrescription(clear = false)}", USER_PHONE).first) }
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        click(R.id.btnMyPrescriptions)
        waitFor(R.id.prescriptionListFragment)
        val list = view<RecyclerView>(R.id.recMain)
        waitUntil("the empty active tab") { shown(R.id.emptyListBoxActive) }
        click(R.id.btnTabArchive)
        // The archive's first page holds 10. Scrolling far past the end must load the remaining 2,
        // for 12 in total.
        waitUntil("the first page") { list.adapter!!.itemCount == 10 }
        list.scrollBy(0, 100_000)
        waitUntil("the second page") { list.adapter!!.itemCount == 12 }
    }

    @Test
    fun theUserPaysTheDepositFromCreditAndSeesTheQrCode() {
        val id = sendPrescription()
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/2", PHARMACY_PHONE).first)
        // 2_000_000 is enough credit for the deposit, so the pay button pays from credit.
        val credit = 2_000_000
        synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.credit = credit }
        openDetails(id, USER_PHONE, R.id.homeFragment)
        waitUntil("the pay panel") { shown(R.id.clPayPanel) }
        click(R.id.btnStartPay)
        waitUntil("the QR code") { shown(R.id.clQrCode) }
        assertTrue(synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first().isDepositPaid })
        // Paying must mark the entry's deposit paid and lower the stored credit.
        assertTrue(server.userByPhone(USER_PHONE)!!.credit < credit)
        // the pharmacy info dialog routes to the pharmacy, latitude first
        click(R.id.btnShowPharmacyDetails)
        waitFor(R.id.prescriptionDetailsPharmacyInfoDialog)
        waitUntil("the info") { top().view?.findViewById<View>(R.id.btnNavigate) != null }
        onTop<View>(R.id.btnNavigate).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("geo:36.311"))
    }

    @Test
    fun payingWithTooLittleCreditIsRefused() {
        val id = sendPrescription()
        // With only 1000 credit this deposit cannot be paid, so the status must stay at 2 and the
        // deposit unpaid.
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/4", PHARMACY_PHONE).first)
        synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.credit = 1000 }
        openDetails(id, USER_PHONE, R.id.homeFragment)
        waitUntil("the pay panel") { shown(R.id.clPayPanel) }
        click(R.id.btnStartPay)
        idle(1000)
        assertEquals(2, status(id, 1))
        assertTrue(!synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first().isDepositPaid })
    }

    @Test
    fun theUserCancelsAtAllPharmacies() {
        val id = sendPrescription("1,2")
        openDetails(id, USER_PHONE, R.id.homeFragment)
        waitUntil("cancel all") { shown(R.id.btnCancelAll) }
        click(R.id.btnCancelAll)
        // Sent to pharmacies 1 and 2; after cancel-all, neither entry may still be at status 1.
        waitUntil("the cancel") { status(id, 1) != 1 && status(id, 2) != 1 }
        // a second cancel of the cancelled prescription is refused by the server
        assertTrue(api("PUT", "prescriptions/cancel/$id/0/", USER_PHONE).first >= 400)
    }

    @Test
    fun thePharmacyAcceptsWithADoubleTap() {
        val id = sendPrescription()
        openActions(id)
        click(R.id.btnActionsAccept)
        // A second tap right after the first must still leave one accept: status 2 and the details
        // closed.
        click(R.id.btnActionsAccept)
        waitUntil("the accept") { status(id, 1) == 2 }
        waitUntil("the screen to close") { destination != R.id.prescriptionDetailsFragment }
    }

    @Test
    fun thePharmacyRejectsThroughTheDialog() {
        val id = sendPrescription()
        openActions(id)
        click(R.id.btnActionsReject)
        waitFor(R.id.prescriptionActionsDialog)
        val dialog = top().requireView()
        waitUntil("the reasons") { dialog.findViewById<RecyclerView>(R.id.rcReasons).childCount > 0 }
        // Only the first reason's checkbox is checked; either status 4 or 8 is accepted as the
        // result of the reject.
        dialog.findViewById<RecyclerView>(R.id.rcReasons).getChildAt(0).findViewById<MaterialCheckBox>(R.id.txtId).isChecked = true
        dialog.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the reject") { status(id, 1) == 4 || status(id, 1) == 8 }
        waitUntil("the details to close") { destination != R.id.prescriptionDetailsFragment && destination != R.id.prescriptionActionsDialog }
    }

    @Test
    fun theHubEventClosesAPharmacysDetails() {
        val id = sendPrescription("1,2")
        openDetails(id, PHARMACY_PHONE, R.id.pharmaciesDashboardFragment)
        // The pharmacy's screen must be connected to the hub before the other account confirms, so
        // the event has a listener when it is sent.
        waitUntil("the hub client") { server.hubClientCount() > 0 }
        idle(500)
        // A confirm by another account on the same prescription must close pharmacy 1's details
        // through the hub event.
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/2", "09150000002").first)
        waitUntil("the screen to close") { destination != R.id.prescriptionDetailsFragment }
    }

    @Test
    fun theScannerReturnsACodeToThePicker() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        var got: String? = null
        // The observer keeps whatever the scanner posts on "QR_RESULT".
        LiveEventBus.get<String>("QR_RESULT").observeForever { got = it }
        nav.navigate(R.id.scannerFragment, bundleOf("IS_PICKER" to true))
        waitFor(R.id.scannerFragment)
        idle(300)
        (top() as ScannerFragment).handleResult(Result("1001P1234", null, null, BarcodeFormat.QR_CODE))
        waitUntil("the code") { got == "1001P1234" }
        assertTrue(destination != R.id.scannerFragment)
    }

    @Test
    fun aScannedReferralCodeFromTheProfileSetsTheReferralPharmacy() {
        // the device's notification sound, which the scanner plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), ShadowMediaPlayer.MediaInfo())
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        go(R.id.profileFragment)
        click(R.id.btnAddNewReferQR)
        waitFor(R.id.scannerFragment)
        idle(300)
        (top() as ScannerFragment).handleResult(Result("https://invite.example/cc?refCID=1002", null, null, BarcodeFormat.QR_CODE))
        // Accepting the dialog that follows the scan must add a referral club entry for pharmacy 2
        // to the user.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        waitUntil("the referral") { synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.clubs.any { it.referral && it.pharmacyId == 2 } } }
    }

    @Test
    fun theUserPaysTheDepositThroughAPortalInTheBrowser() {
        val id = sendPrescription()
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/2", PHARMACY_PHONE).first)
        // With credit 0, the deposit has to go through a portal.
        synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.credit = 0 }
        openDetails(id, USER_PHONE, R.id.homeFragment)
        waitUntil("the pay panel") { shown(R.id.clPayPanel) }
        val portals = view<RecyclerView>(R.id.rcDepositPortals)
        // Three portals must load before the second row is picked.
        waitUntil("the portals") { portals.childCount == 3 }
        portals.getChildAt(1).performClick() // درگاه ملت, id 1
        idle(100)
        click(R.id.btnStartPay)
        waitUntil("the browser") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The portal opens in the browser at the server's pay URL, and the deposit stays unpaid
        // until that payment completes.
        assertTrue(intent.data.toString().startsWith(server.url + "pay/"))
        val pay = synchronized(server.lock) { server.payments.values.last() }
        // The payment is recorded as DEPOSIT with accountId 1, matching the chosen portal, and
        // stays PENDING.
        assertEquals(listOf("DEPOSIT", 1, "PENDING"), listOf(pay.kind, pay.accountId, pay.state))
        assertTrue(!synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first().isDepositPaid })
    }

    @Test
    fun theUserCancelsAtOnePharmacyOfTwo() {
        val id = sendPrescription("1,2")
        openDetails(id, USER_PHONE, R.id.homeFragment)
        val rows = view<RecyclerView>(R.id.rcPharmacies)
        waitUntil("the pharmacies") { rows.childCount == 2 }
        // The first row's delete is expected to act on pharmacy 1: its entry must move to 6 while
        // pharmacy 2's stays at 1.
        rows.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        waitUntil("the snackbar") { shown(com.google.android.material.R.id.snackbar_action) }
        view<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil("the cancel") { status(id, 1) == 6 }
        idle(300)
        assertEquals(1, status(id, 2))
    }

    @Test
    fun theUserAcceptsAPharmacysConditions() {
        val id = sendPrescription()
        val conditions = """{"description":"یک قلم موجود نیست","conditions":"بقیه اقلام تحویل می‌شود"}"""
        // A conditional confirm through the API, carrying a description and the conditions text,
        // gives the user a condition to accept.
        assertEquals(200, api("PUT", "prescriptions/conditional-confirm/$id/2", PHARMACY_PHONE, conditions).first)
        openDetails(id, USER_PHONE, R.id.homeFragment)
        val rows = view<RecyclerView>(R.id.rcPharmaciesConditions)
        waitUntil("the condition") { rows.childCount == 1 && rows.getChildAt(0).findViewById<View>(R.id.btnAcceptConditions).visibility == View.VISIBLE }
        rows.getChildAt(0).findViewById<View>(R.id.btnAcceptConditions).performClick()
        // Accepting must move pharmacy 1's entry to 10 and mark the single condition
        // acceptedByUser.
        waitUntil("the accept") { status(id, 1) == 10 }
        assertTrue(synchronized(server.lock) { server.prescriptions[id]!!.conditions.single().acceptedByUser })
    }

    @Test
    fun thePharmacyConfirmsWithConditionsThroughTheDialog() {
        val id = sendPrescription()
        openActions(id)
        click(R.id.btnActionsAcceptCondition)
        waitFor(R.id.prescriptionConditionalConfirmDialog)
        val dialog = top().requireView()
        waitUntil("the hints") { dialog.findViewById<RecyclerView>(R.id.rcHelpers).childCount > 0 }
        // a tapped hint is written into the description
        dialog.findViewById<RecyclerView>(R.id.rcHelpers).getChildAt(0).performClick()
        val text = dialog.findViewById<TextView>(R.id.etDescription).text.toString()
        assertEquals("داروی مشابه موجود است", text)
        dialog.findViewById<View>(R.id.btnAction).performClick()
        // Confirming must move the entry to 7 and store the description as its only condition.
        waitUntil("the conditional confirm") { status(id, 1) == 7 }
        synchronized(server.lock) { assertEquals(listOf(text), server.prescriptions[id]!!.conditions.map { it.condition }) }
        waitUntil("the details to close") { destination != R.id.prescriptionDetailsFragment && destination != R.id.prescriptionConditionalConfirmDialog }
    }

    @Test
    fun thePharmacyRefundsAPaidDepositThroughTheDialog() {
        // Starts from a deposit already paid from credit, so the refund action can be offered.
        val id = paidPrescription()
        val credit = server.userByPhone(USER_PHONE)!!.credit
        openActions(id)
        waitUntil("the refund action") { shown(R.id.btnActionsRefund) }
        click(R.id.btnActionsRefund)
        waitFor(R.id.prescriptionRefundDialog)
        val dialog = top().requireView()
        // Three reasons must load before one is chosen.
        waitUntil("the reasons") { dialog.findViewById<RecyclerView>(R.id.rcReasons).childCount == 3 }
        // the second reason, chosen by a tap on its row
        dialog.findViewById<RecyclerView>(R.id.rcReasons).getChildAt(1).performClick()
        // Besides the chosen reason, mcAccept is checked before btnAction is pressed.
        dialog.findViewById<MaterialCheckBox>(R.id.mcAccept).isChecked = true
        dialog.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the refund") { status(id, 1) == 8 }
        assertTrue(entry(id).refunded)
        assertEquals("درخواست بیمار", entry(id).insuranceReason)
        // The refund must set status 8, flag the entry refunded, store the chosen reason as
        // insuranceReason, and add 100000 to the user's credit.
        assertEquals(credit + 100000, server.userByPhone(USER_PHONE)!!.credit)
        waitUntil("the details to close") { destination != R.id.prescriptionDetailsFragment && destination != R.id.prescriptionRefundDialog }
    }

    @Test
    fun fastDeliverHandsTheCodeToTheDashboardWhichDelivers() {
        val id = paidPrescription()
        openActions(id)
        waitUntil("the fast deliver action") { shown(R.id.btnActionsFastDeliver) }
        // The click goes to tvBtnFastDeliver, while visibility is checked on
        // btnActionsFastDeliver.
        click(R.id.tvBtnFastDeliver)
        waitFor(R.id.pharmaciesDashboardFragment)
        val code = onTop<TextView>(R.id.etInputCode1)
        // The dashboard must prefill the id followed by "P", for example "15P" for id 15; the test
        // then replaces it with the server's full qrCode.
        waitUntil("the prefilled code") { code.text.toString() == "${id}P" }
        code.text = synchronized(server.lock) { server.prescriptions[id]!!.qrCode }
        onTop<View>(R.id.btnAcceptQR).performClick()
        // Accepting the full code must move the entry to 3 and then clear the field.
        waitUntil("the delivery") { status(id, 1) == 3 }
        waitUntil("the field to clear") { code.text.isEmpty() }
    }
}
