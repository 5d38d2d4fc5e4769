/*
 * Calls the app's repositories, taken from get, straight against the server object inside
 * runBlocking. The token held in PreferenceProvider decides whose account each request acts for,
 * so saving another token switches between the user and the pharmacy.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.preferences.PreferenceProvider
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.VerifyOtpRequestModel
import com.zalratro.sana.user.util.ImageHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The stand-in server through the app's own ApiClient and repositories. */
class ServerTest : AppTest() {
    private val phone = "09130000003"

    @Test
    fun anOtpLoginGivesATokenThatUsersMeAccepts() = runBlocking {
        val users: UserRepository = get()
        // Requesting a login makes the server hold an OTP for the phone, which lastOtp reads for
        // the verify call.
        assertNotNull(users.newLogin(phone, "", null, 1))
        val token = users.loginByNewOtp(VerifyOtpRequestModel(phone, server.lastOtp(phone)!!), null, 2)!!.token
        // Verifying saves the returned token, and getMe with it must answer for the same phone.
        assertEquals(token, get<PreferenceProvider>().getToken())
        assertEquals(phone, users.getMe(null, 3)!!.userName)
    }

    @Test
    fun aWrongOtpAndAMissingTokenAreRefused() = runBlocking {
        val users: UserRepository = get()
        users.newLogin(phone, "", null, 1)
        // Picks a code unlike the issued one: 0000, or 1111 when the issued code is 0000.
        val wrong = if (server.lastOtp(phone) == "0000") "1111" else "0000"
        assertNull(users.loginByNewOtp(VerifyOtpRequestModel(phone, wrong), null, 2))
        // A refused code leaves the stored token empty, and with no token getMe returns null.
        assertEquals("", get<PreferenceProvider>().getToken())
        assertNull(users.getMe(null, 3))
    }

    @Test
    fun aSentPrescriptionIsListedAndMovesToConfirmed() = runBlocking {
        val prefs: PreferenceProvider = get()
        val prescriptions: PrescriptionRepository = get()
        // The token comes straight from the server, skipping the OTP steps.
        prefs.saveToken(server.issueToken(USER_PHONE))
        val image = File.createTempFile("prescription", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        prescriptions.sendPrescription(ImageHelper.getRequestFiles(arrayListOf(image), "1", "", "", null, null, null, null, null), null, 1)
        val sent = prescriptions.getPrescriptionList(false, 0, null, null, null, 2)!!.first()
        assertEquals(1, sent.prescriptionStatus)

        // On the pharmacy's token, the pharmacy-side list must include the new prescription; after
        // confirming, the user sees status 2 on its first pharmacy.
        prefs.saveToken(server.issueToken(PHARMACY_PHONE))
        assertNotNull(prescriptions.getPrescriptionList(true, 0, null, null, null, 3)!!.firstOrNull { it.id == sent.id })
        assertEquals(true, prescriptions.setConfirmPrescription(sent.id, 0, null, 4)!!.isSuccessful)
        prefs.saveToken(server.issueToken(USER_PHONE))
        assertEquals(2, prescriptions.getPrescriptionDetails(sent.id, null, 5)!!.prescriptionPharmacies.first().status)
    }
}
