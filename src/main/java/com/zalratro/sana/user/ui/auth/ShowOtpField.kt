/*
 * Moves the form to the OTP step by showing the timer row and hiding the send-again text, then
 * starting two animations that use 400 and 0 and reveal the code field.
 */
package com.zalratro.sana.user.ui.auth

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show

fun LoginFragment.showOtpField(){

    // The timer row is switched on before any animation is subscribed, so it is visible as the OTP
    // step opens.
    requireView().findViewById<LinearLayoutCompat>(R.id.clTimer2).show()
    requireView().findViewById<AppCompatTextView>(R.id.TvSendAgain2).gone()

    // The OTP field fades in while the phone field is given an offset of 0f instead of
    // showForgotPasswordPanel's half height; OtpFieldShown hides touchDisable afterwards.
    operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP),400,0)
        .mergeWith(operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone),0f,400,0))
        .doAfterNext(OtpFieldShown(this))
        .subscribe()

    // This uses the password field's height. 120 px gives -(120 / 1.2) = -100, further up than
    // showForgotPasswordPanel's -60.
    operator.translateUpDown(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin),-requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword).height / 1.2f, 400,0)
        .doOnSubscribe(RevealOtpField(this))
        .subscribe()

}

/**
 * Animate.FORGOT_TO_OTP: the code field and its timer appear.
 */
internal fun animateForgotToOtp(fragment: LoginFragment): suspend () -> Unit = { fragment.showOtpField() }
