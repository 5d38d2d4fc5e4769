/*
 * Animates the login form into the forgot-password layout through three independent subscriptions
 * that all pass operator 400 and 0, leaving their completion callbacks to the helper consumers.
 */
package com.zalratro.sana.user.ui.auth

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R

fun LoginFragment.showForgotPasswordPanel(){
    // The password field and not-registered row fade together; after each emission HideLoginExtras
    // makes the login extras INVISIBLE.
    operator.fadeOut(requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword), 400, 0)
        .mergeWith(operator.fadeOut(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister), 400, 0))
        .doAfterNext(HideLoginExtras(this))
        .subscribe()

    // While the forgot-password row fades, the button moves up by half the password height, e.g.
    // 120 px gives -60; ForgotPasswordPanelShown then hides touchDisable.
    operator.fadeOut(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword), 400, 0)
        .mergeWith(operator.translateUpDown(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin), -requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword).height / 2f, 400, 0))
        .doAfterNext(ForgotPasswordPanelShown(this))
        .subscribe()

    // The phone field moves down by that same half height, so it and the button together shift by
    // one full password height.
    operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone), requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword).height / 2f, 400, 0).subscribe()
}

/**
 * Animate.LOGIN_TO_FORGOT_PASSWORD: only the phone field and the button stay.
 */
internal fun animateLoginToForgotPassword(fragment: LoginFragment): suspend () -> Unit = { fragment.showForgotPasswordPanel() }
