/*
 * Attached with doOnSubscribe in showOtpField, so the OTP code field is shown as soon as the
 * button's translate animation is subscribed; the Disposable is ignored.
 */
package com.zalratro.sana.user.ui.auth

import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.show
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class RevealOtpField(private val fr:LoginFragment) : Consumer<Disposable>{
    override fun accept(t: Disposable?) {
        fr.requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).show()
    }
}
