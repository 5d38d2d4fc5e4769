package com.zalratro.sana.user.ui.auth

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import io.reactivex.functions.Consumer

internal class HideLoginExtras(private val fr:LoginFragment) : Consumer<View>{
    override fun accept(t: View?) {

        // INVISIBLE, not GONE, keeps the password field laid out, so its height still feeds the
        // offsets in showOtpField.
        fr.requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword).visibility= View.INVISIBLE
        fr.requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword).visibility= View.INVISIBLE
        fr.requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister).visibility= View.INVISIBLE
    }
}
