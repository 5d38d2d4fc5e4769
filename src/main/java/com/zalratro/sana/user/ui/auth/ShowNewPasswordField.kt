/*
 * Swaps the one-time-code field for the new-password field on the login screen. Both fields
 * cross-fade as one merged stream whose hooks reveal them and later hide the old one. Two separate
 * translations lift the new field and the login button by multiples of the code field's height.
 */
package com.zalratro.sana.user.ui.auth

import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show

private fun LoginFragment.showNewPasswordField(){
    operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilPasswordNew),400, 0)
            .mergeWith(operator.fadeOut(requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP),400, 0))
            .doOnSubscribe {
                requireView().findViewById<TextInputLayout>(R.id.LoginTilPasswordNew).show()
                requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).show()
            }
            .doOnSubscribe(PlaceNewPasswordField(this))
            .doAfterNext {
                requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).hide()
            }
            .doAfterNext(NewPasswordFieldShown(this))
            .subscribe()

    // Offset example: a 100 px code field gives -110 px here. If the code field has not been
    // measured, its height is 0 and nothing moves.
    operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPasswordNew),-(requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).height * 1.1).toFloat(), 0, 0)
            .subscribe()

    // The button travels twice as far, -220 px for a 100 px code field, and gets 400 instead of 0
    // as its third argument.
    operator.translateUpDown(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin),-(requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).height * 2.2).toFloat(),400, 0)
            .subscribe()
}

/**
 * Animate.OTP_TO_NEW_PASSWORD_RECOVERY: the code field gives way to the new password field.
 */
internal fun animateOtpToNewPasswordRecovery(fragment: LoginFragment): suspend () -> Unit = { fragment.showNewPasswordField() }
