/*
 * Compares the credit dialog with the credit the server stores. It covers three cases: a coupon
 * code, a top-up through a payment portal, and a drug-find request refused for low credit whose
 * snackbar leads to the dialog. Every check reads the amount from the server's user record through
 * `credit`, so the screens are judged against stored values.
 */
package com.zalratro.sana.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import com.zalratro.sana.user.util.toCurrencyFormat
import org.robolectric.Shadows.shadowOf

/** The credit dialog and the drug-find request that needs credit. */
class CreditTest : AppTest() {
    private fun credit(phone: String) = server.userByPhone(phone)!!.credit

    @Test
    fun aCouponRaisesTheCreditAndAnUnknownOneIsRefused() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        val before = credit(USER_PHONE)
        go(R.id.creditAddDialog)
        idle(1000)
        onTop<View>(R.id.btnSelectCoupon).performClick()
        // An unknown code must leave the credit unchanged; WELCOME must then add 100_000.
        onTop<TextView>(R.id.tiCouponValue).text = "NOPE"
        onTop<View>(R.id.btnSubmitCoupon).performClick()
        idle(1500)
        assertEquals(before, credit(USER_PHONE))
        onTop<TextView>(R.id.tiCouponValue).text = "WELCOME"
        onTop<View>(R.id.btnSubmitCoupon).performClick()
        waitUntil("the coupon") { credit(USER_PHONE) == before + 100_000 }
        // The dialog shows the credit divided by 10, formatted, with "تومان" appended. For
        // example, a stored 150_000 is formatted from 15000.
        val shown = ((before + 100_000) / 10).toString().toCurrencyFormat() + " تومان"
        waitUntil("the credit shown") { onTop<TextView>(R.id.tvCurrentCredit).text.toString() == shown }
    }

    @Test
    fun aTopUpOpensThePortalWhosePaymentRaisesTheCredit() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        val before = credit(USER_PHONE)
        go(R.id.creditAddDialog)
        waitUntil("the portals") { onTop<RecyclerView>(R.id.rcDialogPortals).childCount > 0 }
        // The amount chosen with btnPicker2 must add 200_000 once its payment completes.
        onTop<View>(R.id.btnPicker2).performClick()
        onTop<View>(R.id.btnStartPurchase).performClick()
        var url: String? = null
        // The portal opens as a started activity whose data URL ends in the payment's id. For
        // example, ".../17" yields 17, which completePayment settles on the server, so the credit
        // is read back directly.
        waitUntil("the portal page") { url = shadowOf(activity).nextStartedActivity?.dataString; url != null }
        server.completePayment(url!!.substringAfterLast('/').toInt())
        assertEquals(before + 200_000, credit(USER_PHONE))
    }

    @Test
    fun aDrugFindRequestWithTooLittleCreditOffersTheCreditDialog() {
        // This account is expected to hold too little credit, so the submit shows a snackbar whose
        // action opens creditAddDialog.
        startApp("09130000003")
        waitFor(R.id.homeFragment)
        go(R.id.drugFindCreateRequest)
        waitUntil("the drug types") { onTop<RecyclerView>(R.id.rcDrugTypes).childCount > 0 }
        onTop<RecyclerView>(R.id.rcDrugTypes).getChildAt(0).performClick()
        onTop<TextView>(R.id.etItemName).text = "استامینوفن"
        onTop<TextView>(R.id.etDose).text = "500"
        onTop<View>(R.id.btnSubmit).performClick()
        idle(500)
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor(R.id.creditAddDialog)
    }
}
