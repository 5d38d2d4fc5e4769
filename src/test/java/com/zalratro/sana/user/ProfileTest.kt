/*
 * Drives the profile screens through the running app and checks the results both on screen and in
 * the server object. Each test starts the app for one phone number and waits for home, then moves
 * on by drawer clicks or direct nav calls. Dialog and sheet destinations are found as the last
 * fragment in the nav host's child fragments, and their views are looked up in that fragment's
 * dialog. Gallery picks are answered by handing a result back to the activity through
 * Robolectric's shadows.
 */
package com.zalratro.sana.user

import android.view.View
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home, the profile and its referral code, edit profile, the referral pharmacy dialog, the avatar. */
class ProfileTest : AppTest() {

    @Test
    fun homeShowsUserAndDrawer() {
        startApp("09130000003")
        waitFor(R.id.homeFragment)
        idle(1500)
        // The drawer must show a non-empty credit text before its profile row is clicked.
        click(R.id.ImgMenuNavigation)
        idle(500)
        assertTrue(view<android.widget.TextView>(R.id.TvCurrentCredit).text.isNotEmpty())
        click(R.id.layout_navigation_user_profile)
        waitFor(R.id.profileFragment)
        idle(300)
        waitUntil("profile shown") { view<View>(R.id.Constraint_Layout).visibility == View.VISIBLE }
    }

    @Test
    fun profileReferralAndEdit() {
        startApp("09130000003")
        waitFor(R.id.homeFragment)
        idle(1500)
        nav.navigate(R.id.action_homeFragment_to_profileFragment)
        waitFor(R.id.profileFragment)
        idle(300)
        // The box must be visible before typing; the code 12 must leave etRefer hidden, and 1001
        // must make it appear.
        waitUntil("add refer") { view<View>(R.id.containerAddRefer).visibility == View.VISIBLE }
        view<TextInputEditText>(R.id.etAddReferCode).setText("12")
        click(R.id.btnSubmitRefer)
        idle(500)
        assertTrue(view<View>(R.id.etRefer).visibility != View.VISIBLE)
        view<TextInputEditText>(R.id.etAddReferCode).setText("1001")
        click(R.id.btnSubmitRefer)
        waitUntil("referral accepted") { view<View>(R.id.etRefer).visibility == View.VISIBLE }
        click(R.id.activity_profile_btn_edit_profile)
        waitFor(R.id.editProfileFragment)
        idle(300)
        // Until the province adapter is set, a selection would have no rows to pick.
        waitUntil("cities") { view<Spinner>(R.id.SpProvince).adapter != null }
        idle(500)
        view<android.widget.EditText>(R.id.activity_edt_profile_national_code).setText("0012345678")
        view<Spinner>(R.id.SpProvince).setSelection(1)
        idle(300)
        view<Spinner>(R.id.SpCity).setSelection(1)
        idle(300)
        // This national code with no names must keep the edit screen open; the other code with
        // both names must return to the profile, where the server then holds the new code.
        click(R.id.BtnConfirm)
        idle(500)
        assertEquals(R.id.editProfileFragment, destination)
        view<android.widget.EditText>(R.id.activity_edt_profile_national_code).setText("0012345679")
        view<android.widget.EditText>(R.id.activity_edt_profile_first_name).setText("رضا")
        view<android.widget.EditText>(R.id.activity_edt_profile_last_name).setText("محمدی")
        click(R.id.BtnConfirm)
        waitFor(R.id.profileFragment)
        idle(300)
        val u = server.userByPhone("09130000003")
        assertEquals("0012345679", u?.nationalCode)
        // Pops every destination above home but keeps home, so the referral-pharmacy dialog opens
        // over it.
        nav.popBackStack(R.id.homeFragment, false)
        waitFor(R.id.homeFragment)
        idle(1000)
        nav.navigate(R.id.pickRefPharmacy)
        idle(1000)
        waitUntil("pharmacies") {
            val f = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.lastOrNull()
            f is DialogFragment && f.dialog?.findViewById<View>(R.id.rcPharmacyList)?.visibility == View.VISIBLE
        }
        val f = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        val rc = f.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcPharmacyList)
        // A RecyclerView here has no child rows until it is measured and laid out; forcing a 1000
        // by 2000 layout makes getChildAt(0) the first pharmacy row.
        rc.measure(0, 0); rc.layout(0, 0, 1000, 2000)
        rc.getChildAt(0).performClick()
        idle(300)
        f.dialog!!.findViewById<View>(R.id.finalPickPharmacy).performClick()
        waitUntil("dismissed") { destination == R.id.homeFragment }
        idle(1000)
    }

    @Test
    fun avatarFromGalleryAndAppGallery() {
        startApp("09130000003")
        waitFor(R.id.homeFragment)
        idle(1500)
        nav.navigate(R.id.action_homeFragment_to_profileFragment)
        waitFor(R.id.profileFragment)
        idle(300)
        idle(500)
        click(R.id.ImgProfile)
        waitFor(R.id.chooseImageFragment)
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        // Storage and camera permissions are granted before the gallery option is tapped.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        sheet.dialog!!.findViewById<View>(R.id.TvGallery).performClick()
        idle(200)
        // The launched picker intent is answered with RESULT_OK and the Uri of a 200 by 100 JPEG
        // saved at quality 90.
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        val img = java.io.File(app.cacheDir, "test.jpg")
        val bmp = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
        img.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(img)))
        waitUntil("preview") { sheet.dialog!!.findViewById<View>(R.id.BtnSend).visibility == View.VISIBLE }
        sheet.dialog!!.findViewById<View>(R.id.BtnSend).performClick()
        waitUntil("uploaded") { destination == R.id.profileFragment }
        idle(1000)
        // The uploaded avatar is stored under a key that begins with the user's id and a slash.
        assertTrue(server.avatars.keys.any { it.startsWith("${server.userByPhone("09130000003")!!.id}/") })
        // app gallery
        click(R.id.ImgProfile)
        waitFor(R.id.chooseImageFragment)
        val sheet2 = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment
        sheet2.dialog!!.findViewById<View>(R.id.TvUserGallery).performClick()
        idle(200)
        val gi = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        // Robolectric only records the started intent, so the gallery activity is built and set up
        // from it here.
        val gal = org.robolectric.Robolectric.buildActivity(com.zalratro.sana.user.ui.profile.gallery.GalleryActivity::class.java, gi).setup().get()
        idle(300)
        val rc = gal.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcImages)
        rc.measure(0, 0); rc.layout(0, 0, 1000, 2000)
        val row = rc.getChildAt(0)
        // Puts the test bitmap into the first row's avatar view before the row is clicked.
        row.findViewById<android.widget.ImageView>(R.id.imgAvatar).setImageDrawable(android.graphics.drawable.BitmapDrawable(gal.resources, bmp))
        row.performClick()
        idle(1500)
        // The pick made in the gallery activity must reach the still-open second sheet and show
        // its send button.
        waitUntil("preview2") { sheet2.dialog!!.findViewById<View>(R.id.BtnSend).visibility == View.VISIBLE }
    }
}

