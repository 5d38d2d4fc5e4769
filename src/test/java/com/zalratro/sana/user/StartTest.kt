/*
 * Checks where the splash screen leads: to the phone login without a token, through the intro
 * pager on a first run, to a retry button while the server is unreachable, and to home with a
 * valid token.
 */
package com.zalratro.sana.user

import android.view.View
import androidx.preference.PreferenceManager
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.StandInServer

class StartTest : AppTest() {
    @Test
    fun withoutATokenTheSplashLeadsToThePhoneLogin() {
        startApp()
        assertEquals(R.id.splashFragment, destination)
        waitFor(R.id.login2Fragment)
    }

    @Test
    fun theFirstRunShowsTheIntroPager() {
        startApp(intro = true)
        waitUntil("the intro") { view<android.view.View>(R.id.viewPager).visibility == android.view.View.VISIBLE }
        click(R.id.btnNextIntro)
        click(R.id.btnNextIntro)
        click(R.id.btnNextIntro)
        waitFor(R.id.login2Fragment)
    }

    @Test
    fun whenTheServerIsDownTheSplashOffersRetry() {
        // Port 0 gets a free port that is closed again, so the app points at an address with
        // nothing listening until later starts on it.
        val port = ServerSocket(0).use { it.localPort }
        val later = StandInServer(File("stubs/seed.json"))
        System.setProperty("sana.server", "http://127.0.0.1:$port/")
        try {
            // the user's token is one that the server coming up will know
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_DJ_TOKEN", later.issueToken(USER_PHONE)).commit()
            startApp()
            waitUntil("the retry button") { view<View>(R.id.btnRetry).visibility == View.VISIBLE }
            later.start(port)
            click(R.id.btnRetry)
            waitFor(R.id.homeFragment)
        } finally {
            // The late server is shut down and the app pointed back at the shared server's URL for
            // the following tests.
            later.shutdown()
            System.setProperty("sana.server", server.url)
        }
    }

    @Test
    fun withATokenTheSplashLoadsTheUserAndOpensHome() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        assertTrue(server.userByPhone(USER_PHONE) != null)
    }
}
