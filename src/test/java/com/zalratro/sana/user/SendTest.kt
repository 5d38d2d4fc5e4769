/*
 * Walks the prescription send flow through the mode chooser, the three-step send screen and the
 * map, then checks the server's stored prescriptions and SendFragment's static coordinates. The
 * current step is not read from state but inferred by step from the next button and a container's
 * visibility. pickSmartPoint starts on step 1, where openSendScreen leaves the screen, and ends on
 * step 3 with a smart point set. Image picks are posted, and pharmacy picks observed, through
 * LiveEventBus.
 */
package com.zalratro.sana.user

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.ui.prescription.SendFragment
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The send-mode chooser, the three-step send screen and the map. */
class SendTest : AppTest() {

    /** Opens the normal send from home, or [again] from the mode chooser that a closed send left. */
    private fun openSendScreen(again: Boolean = false) {
        // With again set, the app already shows the mode chooser, so starting and navigating are
        // skipped.
        if (!again) {
            startApp(USER_PHONE)
            waitFor(R.id.homeFragment)
            Navigation.findNavController(activity, R.id.fragment_nav_host).navigate(R.id.sendPickModeFragment)
            idle()
        }
        waitUntil("the modes") { view<View>(R.id.btnMode1).isShown }
        click(R.id.btnMode1)
        waitFor(R.id.sendFragment)
        // Waits until the image-slot list has a row, so its views exist.
        waitUntil("the image slots") { view<RecyclerView>(R.id.rcImagePicker).childCount > 0 }
    }

    /**
     * The last step's button label maps to 3; otherwise a visible tvClPhRootContainer means step 2
     * and a hidden one means step 1.
     */
    private fun step() = when (view<MaterialButton>(R.id.btnNext).text.toString()) {
        "ارسال" -> 3
        else -> if (view<View>(R.id.tvClPhRootContainer).visibility == View.VISIBLE) 2 else 1
    }

    @Test
    fun sendingWithNoImageAndNoItemIsRefused() {
        openSendScreen()
        click(R.id.btnNext)
        idle()
        assertEquals(1, step())
    }

    /** Types an item and picks a smart point on the map, up to step 3. */
    private fun pickSmartPoint() {
        // Types the item into the first row's value field before moving to step 2.
        view<RecyclerView>(R.id.rcOtcPicker).getChildAt(0).findViewById<EditText>(R.id.etValue).setText("استامینوفن")
        click(R.id.btnNext)
        assertEquals(2, step())
        click(R.id.btnSmartMode)
        waitFor(R.id.mapFragment)
        view<EditText>(R.id.etSearch).setText("حرم")
        click(R.id.btnSearch)
        waitUntil("places") { view<RecyclerView>(R.id.rcSearchResult).childCount > 0 }
        view<RecyclerView>(R.id.rcSearchResult).getChildAt(0).performClick()
        idle(100)
        click(R.id.btnSubmit)
        waitFor(R.id.sendFragment)
        waitUntil("step 3") { step() == 3 }
        // The picked point is read from SendFragment's static latitude field.
        assertNotNull(SendFragment.selectedLat)
    }

    @Test
    fun aPrescriptionWithOneImageAndTwoPharmaciesPickedOnTheMapIsSent() {
        // a send closed with its X after a smart point leaves no point for the next one
        openSendScreen()
        pickSmartPoint()
        click(R.id.btnClose)
        waitFor(R.id.sendPickModeFragment)
        openSendScreen(again = true)
        val before = server.prescriptions.size
        val f = File(app.cacheDir, "presc1.png")
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the image picker's result, as chooseImageFragment hands it on
        LiveEventBus.get("IMAGE_PICKED_FILE", File::class.java).post(f)
        idle()
        // The counter text begins with the number of picked images, here 1.
        assertTrue(view<TextView>(R.id.tvImagePickedCounter).text.startsWith("1/"))
        click(R.id.btnNext)
        assertEquals(2, step())
        click(R.id.btnPickFromMap)
        waitFor(R.id.mapFragment)
        // the referral pharmacy already holds a slot; one more is picked on the map
        waitUntil("pharmacies near the point") { view<RecyclerView>(R.id.rcPharmacies).childCount >= 1 }
        view<RecyclerView>(R.id.rcPharmacies).getChildAt(0).performClick()
        idle(100)
        click(R.id.btnSubmit)
        waitFor(R.id.sendFragment)
        idle(1000)
        click(R.id.btnNext)
        assertEquals(3, step())
        click(R.id.btnNext)
        waitFor(R.id.prescriptionListFragment)
        assertEquals(before + 1, server.prescriptions.size)
        // The newest stored prescription must hold two pharmacies, one image and no smart-point
        // latitude.
        val p = server.prescriptions.values.last()
        assertEquals(2, p.pharmacies.size)
        assertEquals(1, p.images.size)
        assertEquals(null, p.selectedLat)
        idle(1000)
    }

    @Test
    fun aPickHiddenByTheListsSearchStillCountsTowardTheLimit() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        // Opens the pharmacy search as a picker that allows a single pick.
        nav.navigate(R.id.searchPharmacyFragment, bundleOf("PICKER" to true, "MAX_PICK_COUNT" to 1))
        // A missing view counts as zero rows; more than one row must show before searching.
        waitUntil("the list") { top().view?.findViewById<RecyclerView>(R.id.fragment_search_rec_main)?.childCount ?: 0 > 1 }
        for (name in listOf("دکتر سینا", "پاستور")) {
            onTop<TextView>(R.id.Ed_Search_Text).text = name
            idle(200)
            // Each name filters the list and its first match is tapped, so the first pick is
            // hidden once the second name is typed.
            onTop<RecyclerView>(R.id.fragment_search_rec_main).getChildAt(0).performClick()
            idle(100)
        }
        var picked: String? = null
        // The observer is added before the click that posts the ids; the JSON array must hold one
        // id, the limit, even though two rows were tapped.
        LiveEventBus.get("PICKED_PHARMACY_IDS", String::class.java).observeForever { picked = it }
        click(R.id.btnNext)
        waitUntil("the picks") { picked != null }
        assertEquals(1, JSONArray(picked).length())
    }

    @Test
    fun theMapGivesTheSmartAndTheDeliveryLocation() {
        openSendScreen()
        val before = server.prescriptions.size
        pickSmartPoint()
        // Asks for delivery, opens the map for its point and submits the map as it opens.
        click(R.id.btnDeliverAtPlace2)
        click(R.id.btnPickDeliverLocation)
        waitFor(R.id.mapFragment)
        idle()
        click(R.id.btnSubmit)
        waitFor(R.id.sendFragment)
        idle()
        assertNotNull(SendFragment.DeliverSelectedLat)
        // An address is typed before sending; the stored prescription must keep the smart point
        // and the delivery request.
        view<EditText>(R.id.etDeliverAddress).setText("مشهد، خیابان امام رضا، پلاک ۱")
        click(R.id.btnNext)
        waitFor(R.id.prescriptionListFragment)
        assertEquals(before + 1, server.prescriptions.size)
        val p = server.prescriptions.values.last()
        assertNotNull(p.selectedLat)
        assertTrue(p.deliverRequested)
    }
}

