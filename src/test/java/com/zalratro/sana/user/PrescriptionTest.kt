package com.zalratro.sana.user

import android.Manifest
import android.view.View
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.media.RingtoneManager
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.ui.scanner.ScannerFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J19-J22: the prescription list, the details for a user, a pharmacy's actions, the scanner. */
class PrescriptionTest : AppTest() {
    private val http = OkHttpClient()

    private fun api(method: String, path: String, phone: String, body: String? = null): Pair<Int, String> {
        val b = Request.Builder().url(server.apiUrl + path).header("Authorization", "Bearer " + server.issueToken(phone))
        b.method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody(null))
        http.newCall(b.build()).execute().use { return it.code to (it.body?.string() ?: "") }
    }

    /** Sends a prescription (one image) to [pharmacies] as the user, the way SendFragment does. */
    private fun sendPrescription(pharmacies: String = "1"): Int {
        synchronized(server.lock) { server.prescriptions.clear() } // the server refuses a 6th active one
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("prescriptionImages", "p.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("pharmacies", pharmacies).addFormDataPart("IsPwa", "false").build()
        http.newCall(Request.Builder().url(server.apiUrl + "prescriptions").header("Authorization", "Bearer " + server.issueToken(USER_PHONE)).put(multipart).build())
            .execute().use { assertEquals(200, it.code) }
        return synchronized(server.lock) { server.prescriptions.keys.last() }
    }

    private fun status(id: Int, pharmacyId: Int) = synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first { it.pharmacyId == pharmacyId }.status }

    @Before
    fun hostParts() {
        // the camera permission, which the device would ask the user for
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun shown(id: Int) = activity.findViewById<View>(id)?.visibility == View.VISIBLE

    private fun openDetails(id: Int, phone: String, home: Int) {
        startApp(phone)
        waitFor(home)
        nav.navigate(R.id.prescriptionDetailsFragment, bundleOf("ID" to id))
        waitUntil("the details") { shown(R.id.clMainContainer) }
    }


    @Test
    fun theListShowsTheSentPrescriptionAndARowOpensItsDetails() {
        val id = sendPrescription()
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        click(R.id.btnMyPrescriptions)
        waitFor(R.id.prescriptionListFragment)
        val list = view<RecyclerView>(R.id.recMain)
        waitUntil("the row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor(R.id.prescriptionDetailsFragment)
        waitUntil("the details") { shown(R.id.clMainContainer) }
        // the archive tab holds none of the active ones
        nav.popBackStack()
        waitFor(R.id.prescriptionListFragment)
        idle(300)
        waitUntil("the row again") { view<RecyclerView>(R.id.recMain).childCount == 1 }
        click(R.id.btnTabArchive)
        waitUntil("the archive") { shown(R.id.emptyListBoxArchive) }
        assertEquals(0, view<RecyclerView>(R.id.recMain).childCount)
    }

    @Test
    fun theUserPaysTheDepositFromCreditAndSeesTheQrCode() {
        val id = sendPrescription()
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/2", PHARMACY_PHONE).first)
        val credit = 2_000_000
        synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.credit = credit }
        openDetails(id, USER_PHONE, R.id.homeFragment)
        waitUntil("the pay panel") { shown(R.id.clPayPanel) }
        click(R.id.btnStartPay)
        waitUntil("the QR code") { shown(R.id.clQrCode) }
        assertTrue(synchronized(server.lock) { server.prescriptions[id]!!.pharmacies.first().isDepositPaid })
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
        waitUntil("the cancel") { status(id, 1) != 1 && status(id, 2) != 1 }
        // a second cancel of the cancelled prescription is refused by the server
        assertTrue(api("PUT", "prescriptions/cancel/$id/0/", USER_PHONE).first >= 400)
    }

    @Test
    fun thePharmacyAcceptsWithADoubleTap() {
        val id = sendPrescription()
        openDetails(id, PHARMACY_PHONE, R.id.pharmaciesDashboardFragment)
        waitUntil("the actions button") { shown(R.id.btnPharmacyActions) }
        click(R.id.btnPharmacyActions)
        click(R.id.btnActionsAccept)
        click(R.id.btnActionsAccept)
        waitUntil("the accept") { status(id, 1) == 2 }
        waitUntil("the screen to close") { destination != R.id.prescriptionDetailsFragment }
    }

    @Test
    fun thePharmacyRejectsThroughTheDialog() {
        val id = sendPrescription()
        openDetails(id, PHARMACY_PHONE, R.id.pharmaciesDashboardFragment)
        waitUntil("the actions button") { shown(R.id.btnPharmacyActions) }
        click(R.id.btnPharmacyActions)
        click(R.id.btnActionsReject)
        waitFor(R.id.prescriptionActionsDialog)
        val dialog = top().requireView()
        waitUntil("the reasons") { dialog.findViewById<RecyclerView>(R.id.rcReasons).childCount > 0 }
        dialog.findViewById<RecyclerView>(R.id.rcReasons).getChildAt(0).findViewById<MaterialCheckBox>(R.id.txtId).isChecked = true
        dialog.findViewById<View>(R.id.btnAction).performClick()
        waitUntil("the reject") { status(id, 1) == 4 || status(id, 1) == 8 }
        waitUntil("the details to close") { destination != R.id.prescriptionDetailsFragment && destination != R.id.prescriptionActionsDialog }
    }

    @Test
    fun theHubEventClosesAPharmacysDetails() {
        val id = sendPrescription("1,2")
        openDetails(id, PHARMACY_PHONE, R.id.pharmaciesDashboardFragment)
        waitUntil("the hub client") { server.hubClientCount() > 0 }
        idle(500)
        assertEquals(200, api("PUT", "prescriptions/confirm/$id/2", "09150000002").first)
        waitUntil("the screen to close") { destination != R.id.prescriptionDetailsFragment }
    }

    @Test
    fun theScannerReturnsACodeToThePicker() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        var got: String? = null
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
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        waitUntil("the referral") { synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.clubs.any { it.referral && it.pharmacyId == 2 } } }
    }
}
