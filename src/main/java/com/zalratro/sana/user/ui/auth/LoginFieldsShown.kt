/*
 * Consumer that hides the touchDisable button and records LOGIN as the fragment's currentPanel;
 * the View passed in is never read.
 */
package com.zalratro.sana.user.ui.auth

import android.view.View
import android.widget.Button
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import io.reactivex.functions.Consumer

internal class LoginFieldsShown(private val fr:LoginFragment):Consumer<View>{
    override fun accept(t: View?) {
        fr.requireView().findViewById<Button>(R.id.touchDisable).hide()
        fr.currentPanel=LoginFragment.Panels.LOGIN
    }
}
