/*
 * Drives the sign-in screens and a few screens opened from config, then checks navigation
 * destinations, view state and the records in `server`. Each test starts the app in one of two
 * ways. Signed out, it lands on login2Fragment; signed in as USER_PHONE, it lands on homeFragment.
 * From there it types through `setText`, clicks, and waits for a destination or a view condition.
 * Codes are never guessed: each test reads the last one the server issued for a phone and types it
 * one character per field.
 */
package com.zalratro.sana.user

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.ui.auth.LoginFragment
import org.junit.Assert.*
import org.junit.Test

/** Log in, sign up, the rules, and the screens reached from the app's config: update, notifications, support, feedback. */
class AuthTest : AppTest() {
    /**
     * Accepts a TextInputLayout, typing into its inner editText, or a plain EditText; any other
     * view type fails the cast. The short idle after each entry lets the screen react before the
     * next step.
     */
    private fun setText(id: Int, t: String) { val v = view<View>(id); (if (v is TextInputLayout) v.editText!! else v as EditText).setText(t); idle(100) }
    /**
     * Valid only while a LoginFragment is on top; otherwise the cast throws.
     */
    private fun loginPanel(): LoginFragment.Panels = (top() as LoginFragment).currentPanel

    private fun toLogin2() { startApp(); waitFor(R.id.login2Fragment) }
    private fun ready() {
        startApp(USER_PHONE)
        waitFor(R.id.homeFragment)
    }

    @Test fun phoneLoginTyped() {
        toLogin2()
        // "0912" is too short for a phone number, so the button must leave the user on
        // login2Fragment.
        setText(R.id.etPhone, "0912")
        click(R.id.btnLogin); idle(300)
        assertEquals(R.id.login2Fragment, destination)
        setText(R.id.etPhone, USER_PHONE)
        click(R.id.btnLogin)
        waitFor(R.id.otpFragment)
        val otp = server.lastOtp(USER_PHONE)!!
        // Picks a code sure to differ from the real one: if the server issued "1111" the wrong
        // code is "2222", otherwise it is "1111".
        val wrong = if (otp == "1111") "2222" else "1111"
        // Each of the four fields takes one character, so the code is expected to be exactly four
        // characters long; a shorter one makes substring throw.
        setText(R.id.EtCodeOne, wrong.substring(0,1)); setText(R.id.EtCodeTwo, wrong.substring(1,2)); setText(R.id.EtCodeThree, wrong.substring(2,3)); setText(R.id.EtCodeFour, wrong.substring(3,4))
        idle(1500)
        // After the wrong code the screen must stay on otpFragment.
        assertEquals(R.id.otpFragment, destination)
        setText(R.id.EtCodeOne, otp.substring(0,1)); setText(R.id.EtCodeTwo, otp.substring(1,2)); setText(R.id.EtCodeThree, otp.substring(2,3)); setText(R.id.EtCodeFour, otp.substring(3,4))
        // Either the splash or home counts as a finished login, since both are accepted as the
        // next destination.
        waitUntil("splash or home") { destination == R.id.splashFragment || destination == R.id.homeFragment }
        // A non-empty token saved in PreferenceProvider is what proves the login worked.
        assertTrue(get<com.zalratro.sana.user.data.preferences.PreferenceProvider>().getToken()!!.isNotEmpty())
    }

    @Test fun phoneLoginFromSms() {
        toLogin2()
        setText(R.id.etPhone, USER_PHONE); click(R.id.btnLogin)
        waitFor(R.id.otpFragment)
        // Posting the code on the "OtpReceived" bus must complete the login with no digit typed.
        LiveEventBus.get("OtpReceived", String::class.java).post(server.lastOtp(USER_PHONE)!!)
        waitUntil("splash or home") { destination == R.id.splashFragment || destination == R.id.homeFragment }
    }

    /**
     * Reaches LoginFragment through btnOldLogin. It then waits until the panel is LOGIN, which is
     * the starting state the password, register and forgot-password tests need.
     */
    private fun toLoginPanels() {
        toLogin2(); click(R.id.btnOldLogin); waitFor(R.id.loginFragment)
        waitUntil("LOGIN panel") { loginPanel() == LoginFragment.Panels.LOGIN }
    }

    @Test fun passwordLogin() {
        toLoginPanels()
        // The password typed is the one the server holds for USER_PHONE.
        setText(R.id.LoginTilPhone, USER_PHONE); setText(R.id.LoginTilPassword, server.userByPhone(USER_PHONE)!!.password!!)
        click(R.id.LoginBtnLogin)
        waitUntil("splash or home") { destination == R.id.splashFragment || destination == R.id.homeFragment }
    }

    @Test fun signUp() = register(resend = false)

    /** A code asked for again in the code panel goes to the phone being registered, not to one left on the login panel. */
    @Test fun signUpWithTheCodeSentAgain() = register(resend = true)

    /**
     * Registers a number through the register, code and password panels. With resend, it first
     * leaves loginPhone on the login panel and asks for the code again, to show the new code goes
     * only to the number being registered. Each variant uses its own number, 09123334455 or
     * 09123334466.
     */
    private fun register(resend: Boolean) {
        toLoginPanels()
        val loginPhone = "09150000002"
        if (resend) setText(R.id.LoginTilPhone, loginPhone)
        click(R.id.activity_login_login_tv_register)
        // Each panel step waits for the panel to be visible and for touchDisable to be hidden, so
        // the next input is made only after the change has settled.
        waitUntil("register panel") { view<View>(R.id.LinRegisterAll).visibility == View.VISIBLE && view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        idle(1000)
        val phone = if (resend) "09123334466" else "09123334455"
        setText(R.id.RegisterTilFirstName, "سارا"); setText(R.id.RegisterTilLastName, "احمدی"); setText(R.id.RegisterTilPhone, phone)
        click(R.id.RegisterBtnRegister)
        waitUntil("code panel") { view<View>(R.id.LinReceiveCode).visibility == View.VISIBLE && view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        if (resend) {
            // A minute passes before TvSendAgain is clicked; a visible TvTimer afterwards marks
            // the new countdown.
            idle(60_000)
            click(R.id.TvSendAgain)
            waitUntil("a new countdown") { view<View>(R.id.TvTimer).visibility == View.VISIBLE }
            // The phone left on the login panel must have received no code at all.
            assertNull(server.lastOtp(loginPhone))
        }
        val otp = server.lastOtp(phone)!!
        setText(R.id.EtCodeOne, otp.substring(0,1)); setText(R.id.EtCodeTwo, otp.substring(1,2)); setText(R.id.EtCodeThree, otp.substring(2,3)); setText(R.id.EtCodeFour, otp.substring(3,4))
        waitUntil("password panel") { view<View>(R.id.LinPassword).visibility == View.VISIBLE && view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        setText(R.id.TilPassword, "abcdef"); setText(R.id.TilPasswordReplay, "abcdef")
        click(R.id.activity_password_btn_accept)
        waitUntil("splash or home") { destination == R.id.splashFragment || destination == R.id.homeFragment }
        // The password set on the last panel must be the one the server now stores for the new
        // number.
        assertEquals("abcdef", server.userByPhone(phone)!!.password)
    }

    @Test fun forgotPassword() {
        toLoginPanels()
        click(R.id.activity_login_login_tv_forgotpassword)
        waitUntil("forgot panel") { view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        setText(R.id.LoginTilPhone, USER_PHONE)
        // LoginBtnLogin is pressed three times, and each press moves one step: the phone, then the
        // code in LoginTilCodeOTP, then the new password.
        click(R.id.LoginBtnLogin)
        waitUntil("otp field") { view<View>(R.id.LoginTilCodeOTP).visibility == View.VISIBLE && view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        setText(R.id.LoginTilCodeOTP, server.lastOtp(USER_PHONE)!!)
        click(R.id.LoginBtnLogin)
        waitUntil("new password") { view<View>(R.id.LoginTilPasswordNew).visibility == View.VISIBLE && view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        setText(R.id.LoginTilPasswordNew, "newpass1")
        click(R.id.LoginBtnLogin)
        waitUntil("splash or home") { destination == R.id.splashFragment || destination == R.id.homeFragment }
        // The reset must replace the server's stored password with the new one.
        assertEquals("newpass1", server.userByPhone(USER_PHONE)!!.password)
    }

    @Test fun backFromRegisterToLogin() {
        toLoginPanels()
        click(R.id.activity_login_login_tv_register)
        waitUntil("register") { view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        idle(1000)
        // The link on the register panel must bring LinLoginAll back with touchDisable hidden.
        click(R.id.activity_login_register_tv_login)
        waitUntil("login again") { view<View>(R.id.LinLoginAll).visibility == View.VISIBLE && view<View>(R.id.touchDisable).visibility != View.VISIBLE }
        idle(1500)
    }

    @Test fun rules() {
        toLogin2()
        // Opened from btnTerms with no Type, the rules dialog's accept is enabled at once and
        // closes back to login2Fragment.
        click(R.id.btnTerms); idle(300)
        var d = top() as DialogFragment
        val accept = d.requireView().findViewById<View>(R.id.btnAccept)
        assertTrue(accept.isEnabled)
        accept.performClick(); idle(300)
        assertEquals(R.id.login2Fragment, destination)
        // With Type FIRST_PRESCRIPTION, accept starts disabled and becomes enabled only once
        // chRule is checked.
        nav.navigate(R.id.rulesDialog, bundleOf("Type" to "FIRST_PRESCRIPTION")); idle(300)
        d = top() as DialogFragment
        val a2 = d.requireView().findViewById<View>(R.id.btnAccept)
        assertFalse(a2.isEnabled)
        d.requireView().findViewById<android.widget.CheckBox>(R.id.chRule).isChecked = true
        assertTrue(a2.isEnabled)
        a2.performClick(); idle(300)
        assertEquals(R.id.login2Fragment, destination)
    }

    @Test fun updateDialog() {
        ready()
        nav.navigate(R.id.updateManagerDialog); idle(500)
        val d = top() as DialogFragment
        val rc = d.requireView().findViewById<RecyclerView>(R.id.rcStoreLinks)
        // The update dialog must list at least one store link.
        val n = rc.adapter!!.itemCount
        assertTrue(n > 0)
    }

    @Test fun notifications() {
        ready()
        nav.navigate(R.id.notificationCenterFragment); idle(500)
        waitUntil("rows") { (view<RecyclerView>(R.id.recNotif).adapter?.itemCount ?: 0) > 0 }
        idle(500)
        // Opening the list must mark as seen every message the server returns for messagesOf(1).
        waitUntil("seen") { server.messagesOf(1).all { it.seen } }
    }

    @Test fun support() {
        ready()
        nav.navigate(R.id.supportFragment); idle(500)
        waitUntil("nodes") { (view<RecyclerView>(R.id.rcNodes).adapter?.itemCount ?: 0) > 0 }
        idle(300)
        // Once its nodes load, the support screen's back button must return to homeFragment.
        click(R.id.btnBack); waitFor(R.id.homeFragment)
    }

    @Test fun feedbackUi() {
        ready()
        // A JSON list with one pharmacy and prescriptionID 7, passed as the "data" argument.
        nav.navigate(R.id.feedBackFragment, bundleOf("data" to "[{\"pharmacyAddress\":\"خیابان\",\"pharmacyID\":1,\"pharmacyName\":\"دی\",\"prescriptionID\":7}]"))
        idle(500)
        // no prescription 7 was delivered: the server refuses the rating and the screen stays
        click(R.id.btn_accept)
        idle(1500)
        assertEquals(R.id.feedBackFragment, destination)
    }
}

