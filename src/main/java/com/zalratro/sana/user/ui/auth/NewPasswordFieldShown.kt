package com.zalratro.sana.user.ui.auth

import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import io.reactivex.functions.Consumer

// After each emission: hides the touch blocker and the OTP code field
class NewPasswordFieldShown(private val fragment: LoginFragment) : Consumer<View> {
    /**
     * The emitted view is ignored; requireView throws IllegalStateException if the fragment's view
     * is already gone.
     */
    override fun accept(t: View?) {
        fragment.requireView().findViewById<Button>(R.id.touchDisable).hide()
        fragment.requireView().findViewById<TextInputLayout>(R.id.LoginTilCodeOTP).hide()
    }
}
