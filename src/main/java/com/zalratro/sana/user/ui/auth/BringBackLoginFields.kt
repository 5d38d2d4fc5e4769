/*
 * Brings the login panel's views back. The password field and the not-registered row fade in, the
 * forgot-password row fades in merged with the login button's translate, and the phone field
 * translates. The four streams are subscribed in the written order, and animateForgotToLogin wraps
 * the call in a suspend lambda.
 */
package com.zalratro.sana.user.ui.auth

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R

fun LoginFragment.bringBackLoginFields(){
    operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword),800,0).subscribe()
    operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister),800,0).subscribe()

    // Consumer2 runs as this subscription starts, after the fade-ins above are subscribed.
    operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword),800,0)
        .mergeWith(operator.translateUpDown(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin),0f,800,0))
        .doAfterNext(LoginFieldsShown(this))
        .subscribe()

    // BringBackLoginExtras runs on this subscription, the last of the four; it makes the password
    // field and both rows visible and hides the OTP field.
    operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone),0f,800,0).doOnSubscribe(BringBackLoginExtras(this)).subscribe()
}

/**
 * Animate.FORGOT_TO_LOGIN: the login fields come back and currentPanel becomes LOGIN.
 */
internal fun animateForgotToLogin(fragment: LoginFragment): suspend () -> Unit = { fragment.bringBackLoginFields() }
