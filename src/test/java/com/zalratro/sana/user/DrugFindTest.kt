/*
 * Covers drug-find requests from both sides: the user's list, the create screen and cancel, a
 * pharmacy's bid, and the user's transactions list. Setup goes through `api` as the user, and
 * every read of the server's state is wrapped in synchronized(server.lock). Rows are found by
 * their text among a list's attached children, so tests wait for a row to exist before clicking
 * it.
 */
package com.zalratro.sana.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The drug-find list, a new request, its details (cancel, a pharmacy's bid) and the transactions. */
class DrugFindTest : AppTest() {
    /** A request made as the user through the server's API; its id. */
    private fun request(name: String): Int {
        // The pair's first value is the HTTP status. The newest request with this name gives the
        // returned id, so two requests with the same name resolve to the later one.
        assertEquals(200, api("POST", "drug-find", USER_PHONE, """{"Name":"$name","Dose":"500","DrugType":1,"Description":"","HasPrescription":false}""").first)
        return synchronized(server.lock) { server.drugFinds.values.last { it.name == name }.id }
    }

    private fun drugFind(id: Int) = synchronized(server.lock) { server.drugFinds[id]!! }
    /**
     * Read again on each access, so a value taken before an action can be compared with one taken
     * after it.
     */
    private val credit get() = synchronized(server.lock) { server.userByPhone(USER_PHONE)!!.credit }

    /** The row of list [rcId] on top whose texts hold [text]. */
    private fun row(rcId: Int, text: String): View? = onTop<RecyclerView>(rcId).let { rc ->
        (0 until rc.childCount).map(rc::getChildAt).firstOrNull { r -> texts(r).any { text in it } }
    }

    private fun clickRow(rcId: Int, text: String) {
        // Only attached children are searched, so a row scrolled out of view is not found; the row
        // is looked up again after the wait rather than reused.
        waitUntil("the row $text") { row(rcId, text) != null }
        row(rcId, text)!!.performClick()
        idle(300)
    }

    /**
     * Clicks the Snackbar's action button, found in the activity's window by the Material
     * library's id; the pauses let the snackbar appear and its action run.
     */
    private fun confirmSnackbar() {
        idle(300)
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(300)
    }

    /** The user's list, from the home drawer's entry. */
    private fun userList() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        click(R.id.layout_navigation_drug_find)
        waitFor(R.id.drugFindListFragment)
    }

    /** Opens request [name] from the list on the details screen. */
    private fun openDetails(name: String) {
        clickRow(R.id.rcList, name)
        waitFor(R.id.drugFindDetails)
        waitUntil("the details") { view<View>(R.id.clMainContainer).visibility == View.VISIBLE }
    }

    @Test
    fun theListShowsTheUsersRequests() {
        request("ژلوفن")
        userList()
        // The row text joins the label and the name with no space after the colon, and the match
        // needs that exact text.
        waitUntil("the row") { row(R.id.rcList, "نام دارو یا کالا :ژلوفن") != null }
        assertEquals(View.VISIBLE, view<View>(R.id.btnAddNewRequest).visibility)
    }

    @Test
    fun aNewRequestFromTheCreateScreenReachesTheServer() {
        userList()
        click(R.id.btnAddNewRequest)
        waitFor(R.id.drugFindCreateRequest)
        val before = credit
        // This type is expected to be stored as drugType 2. A new request must start at status 1
        // with its deposit taken from the credit.
        clickRow(R.id.rcDrugTypes, "شربت")
        view<TextView>(R.id.etItemName).text = "کدئین"
        view<TextView>(R.id.etDose).text = "10"
        click(R.id.btnSubmit)
        waitUntil("the request") { synchronized(server.lock) { server.drugFinds.values.any { it.name == "کدئین" } } }
        val d = synchronized(server.lock) { server.drugFinds.values.first { it.name == "کدئین" } }
        assertEquals(listOf(server.userByPhone(USER_PHONE)!!.id, 2, 1, "10"), listOf(d.userId, d.drugType, d.status, d.dose))
        assertEquals(before - d.depositAmount, credit)
        waitFor(R.id.drugFindListFragment)
    }

    @Test
    fun theUserCancelsARequest() {
        val id = request("سرترالین")
        val before = credit
        userList()
        openDetails("سرترالین")
        click(R.id.btnDelete)
        confirmSnackbar()
        // A cancel must move the request to status 3 and return its deposit to the credit.
        waitUntil("the cancel") { drugFind(id).status == 3 }
        assertEquals(before + drugFind(id).depositAmount, credit)
        waitFor(R.id.drugFindListFragment)
    }

    @Test
    fun aPharmacyBidsOnARequest() {
        val id = request("متفورمین")
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        click(R.id.btDrugFind)
        waitFor(R.id.drugFindListFragment)
        openDetails("متفورمین")
        // The pharmacy's action button is waited for because it becomes visible only after the
        // details load.
        waitUntil("the accept button") { view<View>(R.id.btnPharmacyActions).visibility == View.VISIBLE }
        click(R.id.btnPharmacyActions)
        view<TextView>(R.id.etPhAnswerDescription).text = "موجود است"
        click(R.id.btnSubmit)
        confirmSnackbar()
        waitUntil("the bid") { drugFind(id).bids.isNotEmpty() }
        val bid = drugFind(id).bids.single()
        // After the bid, the request must be at status 2 with a single bid from this pharmacy
        // carrying the typed description.
        assertEquals(listOf(2, server.userByPhone(PHARMACY_PHONE)!!.pharmacyId, "موجود است"), listOf(drugFind(id).status, bid.pharmacyId, bid.description))
    }

    @Test
    fun theTransactionsListTheUsersTransactions() {
        // The WELCOME coupon, used through the API, adds a transaction that the list must show as
        // a row.
        assertEquals(200, api("POST", "wallet/use-coupon", USER_PHONE, """{"code":"WELCOME"}""").first)
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        click(R.id.layout_navigation_manage_mali)
        waitFor(R.id.managePointFragment)
        waitUntil("the coupon's row") { row(R.id.RecMain, "کد تخفیف WELCOME") != null }
        val count = synchronized(server.lock) { server.transactions.count { it.userId == server.userByPhone(USER_PHONE)!!.id } }
        // The header must give the server's count of this user's transactions followed by
        // "تراکنش".
        assertEquals("$count تراکنش", view<TextView>(R.id.tvTransactionsCount).text.toString())
    }
}
