/*
 * Drives the store screens through navigation and clicks. storeJobs starts at home as USER_PHONE
 * and opens the orders list. From there it walks through a tag, a product, a price and the
 * add-to-cart dialog to the cart, pays, and checks the receipt text against the order held by
 * server. searchPagingKeepsTheQuery opens the products list in search mode and checks that one
 * query gives one row. Each step waits for its destination or its list data before acting, with
 * idle pauses for pending work.
 */
package com.zalratro.sana.user

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratro.sana.user.util.toCurrencyFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The store: dashboard, products, cart, order paid from credit, orders. */
class StoreTest : AppTest() {
    private fun rc(id: Int) = view<RecyclerView>(id)
    /**
     * Measures and lays out the list at 1080 by at most 1920 first, since
     * findViewHolderForAdapterPosition only returns holders of rows that are laid out; a row past
     * that height has no holder and gives the AssertionError.
     */
    private fun clickRow(rcId: Int, pos: Int) {
        val r = rc(rcId)
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        r.layout(0, 0, 1080, 1920)
        val vh = r.findViewHolderForAdapterPosition(pos) ?: throw AssertionError("no row $pos")
        vh.itemView.performClick(); idle(200)
    }

    private fun start() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
    }

    @Test
    fun storeJobs() {
        start()
        nav.navigate(R.id.storeOrdersListFragment)
        waitFor(R.id.storeOrdersListFragment)
        idle(1000)
        click(R.id.btnSendNewRequest)
        waitFor(R.id.storeDashboardFragment)
        // Waiting for the dashboard's product rows shows its data has arrived before the tag count
        // is read; exactly two tags are expected.
        waitUntil("dashboard products") { (rc(R.id.rcProductsRoot).adapter?.itemCount ?: 0) > 0 }
        assertTrue(rc(R.id.rcTags).adapter!!.itemCount == 2)
        // tag -> products list
        clickRow(R.id.rcTags, 0)
        waitFor(R.id.storeProductsListFragment)
        waitUntil("products") { (rc(R.id.rcProducts).adapter?.itemCount ?: 0) > 0 }
        clickRow(R.id.rcProducts, 0)
        waitFor(R.id.storeProductDetailsFragment)
        waitUntil("prices") { (rc(R.id.rcPrices).adapter?.itemCount ?: 0) > 0 }
        clickRow(R.id.rcPrices, 0)
        waitFor(R.id.addToCartDialog)
        idle(1000)
        // The dialog is taken as the last child fragment of the activity's first fragment; the
        // cast fails if another fragment was added there after it.
        val dlg = (activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).dialog!!
        // The count goes from 1 to 2 and back to 1, so one item goes to the cart; each idle lets
        // the count text update before it is read.
        dlg.findViewById<View>(R.id.btnIncrease).performClick(); idle(600)
        assertEquals("2", dlg.findViewById<TextView>(R.id.tvCount).text.toString())
        dlg.findViewById<View>(R.id.btnReduce).performClick(); idle(600)
        assertEquals("1", dlg.findViewById<TextView>(R.id.tvCount).text.toString())
        dlg.findViewById<View>(R.id.btnAddToCart).performClick(); idle(300)
        dlg.findViewById<View>(R.id.btnGoToCart).performClick(); idle(300)
        waitFor(R.id.storeCartFragment)
        idle(500)
        click(R.id.btnCreateOrder)
        waitFor(R.id.storePaymentFragment)
        waitUntil("payment ui") { view<View>(R.id.Constraint_Layout).visibility == View.VISIBLE }
        idle(1500)
        click(R.id.btnSubmit)
        waitFor(R.id.storeOrdersListFragment)
        // The orders list uses the same rcProducts id as the products list.
        waitUntil("orders") { (rc(R.id.rcProducts).adapter?.itemCount ?: 0) > 0 }
        clickRow(R.id.rcProducts, 0)
        waitFor(R.id.storeOrderDetailsFragment)
        waitUntil("order") { view<View>(R.id.clScrollRoot).visibility == View.VISIBLE }
        // Picks the last stored order of this user with statusId 2; last throws
        // NoSuchElementException when none matches.
        val paid = server.orders.values.last { it.userId == server.userByPhone(USER_PHONE)!!.id && it.statusId == 2 }
        // the receipt gives the rial amount in toman, as the store's other screens do
        assertEquals("شما مبلغ ${(paid.paymentAmount!! / 10).toString().toCurrencyFormat()} تومان پرداخت کرده\u200cاید",
            view<TextView>(R.id.tvRecipt).text.toString())
    }

    @Test
    fun searchPagingKeepsTheQuery() {
        start()
        nav.navigate(R.id.storeProductsListFragment, android.os.Bundle().apply { putBoolean("SEARCH", true) })
        waitFor(R.id.storeProductsListFragment)
        idle(500)
        // Only waiting on the list follows the text change, so results must come from the search
        // field's own handling.
        view<TextView>(R.id.etSearchQuery).text = "امگا"
        waitUntil("search") { (rc(R.id.rcProducts).adapter?.itemCount ?: 0) > 0 }
        idle(600)
        // After the extra pause the list must still hold exactly one row, so nothing loaded after
        // the first result may add rows.
        assertEquals(1, rc(R.id.rcProducts).adapter!!.itemCount)
    }
}

