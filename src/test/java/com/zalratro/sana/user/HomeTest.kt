/*
 * Covers leaving the signed-in state and the app's reactions to the server and to push messages.
 * Sign-out from home, sign-out from the pharmacy dashboard, and a token the server no longer knows
 * all must end on the splash with its intro and an empty stored token. Tests that change server
 * settings put them back in a finally block, so the settings return even when a wait fails.
 */
package com.zalratro.sana.user

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.zalratro.sana.user.data.notification.NotificationReceiver
import com.zalratro.sana.user.data.preferences.PreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home's sign-out, push messages, server errors and the update check. */
class HomeTest : AppTest() {
    private fun confirmSnackbar() {
        idle(300)
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle(300)
    }

    @Test
    fun signingOutFromTheDrawerClearsThePrefsAndReturnsToTheSplash() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        // The drawer's exit entry asks for confirmation through a snackbar before signing out.
        click(R.id.layout_navigation_exit)
        confirmSnackbar()
        // all prefs are cleared, the intro's flag too, so the splash shows the intro again
        waitUntil("the intro") { destination == R.id.splashFragment && view<View>(R.id.viewPager).visibility == View.VISIBLE }
        assertEquals("", get<PreferenceProvider>().getToken())
    }

    @Test
    fun signingOutFromTheDashboardReturnsToTheSplash() {
        startApp(PHARMACY_PHONE)
        waitFor(R.id.pharmaciesDashboardFragment)
        // The dashboard's exit is confirmed the same way and must clear the token just as the
        // drawer's does.
        click(R.id.btnExit)
        confirmSnackbar()
        waitUntil("the splash") { destination == R.id.splashFragment && view<View>(R.id.viewPager).visibility == View.VISIBLE }
        assertEquals("", get<PreferenceProvider>().getToken())
    }

    @Test
    fun aRejectedTokenLogsOutToTheSplash() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        // Emptying server.tokens makes the app's stored token unknown, so the next request,
        // opening the notifications, is rejected.
        synchronized(server.lock) { server.tokens.clear() }
        go(R.id.notificationCenterFragment)
        waitUntil("the splash") { destination == R.id.splashFragment && view<View>(R.id.viewPager).visibility == View.VISIBLE }
        assertEquals("", get<PreferenceProvider>().getToken())
    }

    @Test
    fun aServerOutOfServiceShowsItsMessage() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        // While unavailable is set, the next request must lead to a dialog whose TvMessage
        // contains "غیرفعال".
        server.unavailable = true
        try {
            go(R.id.notificationCenterFragment)
            waitUntil("the message") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.TvMessage)?.text?.contains("غیرفعال") == true }
        } finally {
            server.unavailable = false
        }
    }

    @Test
    fun aConfigThatNeedsANewerVersionOpensTheUpdateDialog() {
        // 95300 is expected to be above the app's version code, so the config forces the update
        // dialog at start; 95000 is put back afterwards.
        synchronized(server.lock) { server.config.addProperty("apkUserMinVersionCode", 95300) }
        try {
            startApp(USER_PHONE)
            waitFor(R.id.updateManagerDialog)
        } finally {
            synchronized(server.lock) { server.config.addProperty("apkUserMinVersionCode", 95000) }
        }
    }

    @Test
    fun aPushMessageOpensTheNewMessageDialogAndPostsANotification() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        // The messaging service is set up through Robolectric and given a RemoteMessage directly.
        // ActionId 1 with a title and text must open the new-message dialog and post exactly one
        // notification.
        val service = Robolectric.setupService(NotificationReceiver::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sana@push").addData("ActionId", "1")
            .addData("NotificationTitle", "پیام").addData("NotificationMessage", "پیام جدید").build())
        waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.TvMessage) != null }
        // The posted notifications are counted through the shadow of the system
        // NotificationManager.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // the dialog's button opens the notification center
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnAccept).performClick()
        waitFor(R.id.notificationCenterFragment)
        // a message without ActionId is only a notification
        service.onMessageReceived(RemoteMessage.Builder("sana@push").addData("NotificationTitle", "x").build())
        assertTrue(shadowOf(manager).allNotifications.isNotEmpty())
    }
}
