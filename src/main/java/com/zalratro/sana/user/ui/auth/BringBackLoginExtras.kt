/*
 * Consumer that restores the login form by showing the password field, forgot-password row and
 * not-registered row and hiding the OTP code field with gone; its Disposable argument is ignored.
 */
package com.zalratro.sana.user.ui.auth

import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BringBackLoginExtras(private val fr:LoginFragment):Consumer<Disposable>{
    override fun accept(t: Disposable?) {
        // Each lookup goes through requireView, which throws while the fragment has no view.
        fr.requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword).show()
        fr.requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword).show()
        fr.requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister).show()
        fr.requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).gone()
    }
}
