package com.zalratro.sana.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
    fun withATokenTheSplashLoadsTheUserAndOpensHome() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
        assertTrue(server.userByPhone(USER_PHONE) != null)
    }
}
