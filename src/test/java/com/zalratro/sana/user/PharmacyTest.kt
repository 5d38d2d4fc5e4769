/*
 * Runs pharmacy-account flows from the dashboard: a delivery code with no match, the IBAN
 * settings, the club's SMS invite, a checkout request, and the pharmacies list with its details.
 * The `pharmacy` getter reads the server's record for the pharmacy linked to PHARMACY_PHONE, so
 * assertions compare the screens with stored values. The last test also swaps the thread's
 * uncaught-exception handler to gather errors raised by delayed work after the details close.
 */
package com.zalratro.sana.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A pharmacy's jobs: the dashboard, its settings, the club and checkout, the pharmacies list and details. */
class PharmacyTest : AppTest() {
    /**
     * Looked up again on each access; throws if the pharmacy user or its pharmacy is absent from
     * the server.
     */
    private val pharmacy get() = server.pharmacies[server.userByPhone(PHARMACY_PHONE)!!.pharmacyId]!!

    @Test
    fun theDashboardRefusesADeliveryCodeThatMatchesNoPrescription() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        // Typing starts only once the statistics spinner is hidden.
        waitUntil("the statistics") { view<View>(R.id.loading_spinner).visibility != View.VISIBLE }
        view<TextInputEditText>(R.id.etInputCode1).setText("999999P1")
        click(R.id.btnAcceptQR)
        idle(1500)
        assertEquals(R.id.pharmaciesDashboardFragment, destination)
        // A refused code keeps the dashboard open and leaves the typed code in the field.
        assertEquals("999999P1", view<TextInputEditText>(R.id.etInputCode1).text.toString())
    }

    @Test
    fun settingsSaveTheIbanWithoutRepeatingTheTagRows() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        click(R.id.btnSettings)
        waitFor(R.id.pharmacySettingsFragment)
        waitUntil("the tags") { view<RecyclerView>(R.id.rcTags).childCount > 0 }
        // The tag row count before saving, compared afterwards to show that a save adds no rows.
        val rows = view<RecyclerView>(R.id.rcTags).adapter!!.itemCount
        // a malformed IBAN is refused (422) and the page stays
        view<TextInputEditText>(R.id.inputIBAN).setText("IR12")
        click(R.id.btnSubmitIBAN)
        idle(1000)
        // A refused IBAN must leave codeIban null on the server.
        assertEquals(null, pharmacy.codeIban)
        assertEquals(View.VISIBLE, view<View>(R.id.rootParent).visibility)
        view<TextInputEditText>(R.id.inputIBAN).setText("IR120000000000000000000001")
        click(R.id.btnSubmitIBAN)
        waitUntil("the saved IBAN") { view<View>(R.id.submittedCode).visibility == View.VISIBLE }
        // The valid IBAN is stored as typed and shown through submittedCode.
        assertEquals("IR120000000000000000000001", pharmacy.codeIban)
        assertEquals(rows, view<RecyclerView>(R.id.rcTags).adapter!!.itemCount)
    }

    @Test
    fun theClubSendsAnSmsInviteOnlyToAValidNumberAndCheckoutIsRequested() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        go(R.id.clubDialog)
        // tvLoading turning GONE marks the club as loaded.
        waitUntil("the club") { top().view?.findViewById<View>(R.id.tvLoading)?.visibility == View.GONE }
        onTop<TextInputEditText>(R.id.tiNumber).setText("0912")
        onTop<View>(R.id.btnSendSms).performClick()
        idle(1000)
        // A four-character number must not produce an invite.
        assertTrue(server.invites.isEmpty())
        onTop<TextInputEditText>(R.id.tiNumber).setText("09121111111")
        onTop<View>(R.id.btnSendSms).performClick()
        waitUntil("the invite") { server.invites.any { it.phone == "09121111111" } }
        nav.popBackStack()
        // a checkout needs credit and an IBAN
        synchronized(server.lock) { pharmacy.credit = 500_000; pharmacy.codeIban = "IR120000000000000000000001" }
        go(R.id.checkoutRequestDialog)
        // The checkout's text goes into the dialog's field tiNumber.
        onTop<TextInputEditText>(R.id.tiNumber).setText("تسویه")
        onTop<View>(R.id.btnSubmit).performClick()
        waitUntil("the checkout request") { server.checkouts.any { it.pharmacyId == pharmacy.id } }
    }

    @Test
    fun theListSearchesLocallyAndARowOpensItsDetails() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        go(R.id.searchPharmacyFragment)
        waitUntil("the list") { top().view?.findViewById<RecyclerView>(R.id.fragment_search_rec_main)?.childCount ?: 0 > 0 }
        onTop<TextView>(R.id.Ed_Search_Text).text = "xyzxyz"
        idle(200)
        // The list is filtered locally: after a short idle, "xyzxyz" leaves 0 rows and the
        // pharmacy's name leaves exactly 1.
        assertEquals(0, onTop<RecyclerView>(R.id.fragment_search_rec_main).adapter!!.itemCount)
        // pharmacy 1 is open all day, so its logo blinks
        onTop<TextView>(R.id.Ed_Search_Text).text = "دکتر سینا"
        idle(200)
        assertEquals(1, onTop<RecyclerView>(R.id.fragment_search_rec_main).adapter!!.itemCount)
        onTop<RecyclerView>(R.id.fragment_search_rec_main).getChildAt(0).performClick()
        waitFor(R.id.detailPharmacyFragment)
        waitUntil("the details") { top().view?.findViewById<TextView>(R.id.TvDoctorName)?.text?.isNotEmpty() == true }
        // leaving the details while the logo blinks: the blink stops and nothing throws
        val thrown = mutableListOf<Throwable>()
        // The previous handler is saved and restored in finally, while the replacement collects
        // anything thrown during the waits.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            // Five seconds with the logo blinking, then the pop, then sixteen more seconds. This
            // gives any blink work scheduled before leaving time to run after the fragment is
            // gone.
            idle(5000)
            nav.popBackStack()
            idle(16_000)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        // Nothing thrown during either wait may have been collected.
        assertEquals(emptyList<Throwable>(), thrown)
    }
}
