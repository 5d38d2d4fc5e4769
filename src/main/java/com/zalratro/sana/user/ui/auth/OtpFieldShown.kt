/*
 * Used with doAfterNext in showOtpField: after each emission of the OTP animation it hides
 * touchDisable, ignoring the emitted View.
 */
package com.zalratro.sana.user.ui.auth

import android.view.View
import android.widget.Button
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import io.reactivex.functions.Consumer

internal class OtpFieldShown(private val fr:LoginFragment) : Consumer<View>{
    override fun accept(t: View?) {
        fr.requireView().findViewById<Button>(R.id.touchDisable).hide()
    }
}
