/*
 * Fades in the set-password panel, showing it and hiding the touchDisable button as soon as the
 * fade is subscribed.
 */
package com.zalratro.sana.user.ui.auth

import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show

private fun LoginFragment.showSetPasswordPanel(){
    operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LinPassword),400, 0)
            .doOnSubscribe {
                requireView().findViewById<LinearLayoutCompat>(R.id.LinPassword).show()
                // Unlike the code panel, touchDisable is hidden on subscribe, before the fade
                // finishes, and stays hidden even if the fade later fails.
                requireView().findViewById<Button>(R.id.touchDisable).hide()
            }
            .subscribe()
}

/**
 * Animate.VALIDATION_TO_SET_PASSWORD: the set-password panel fades in.
 */
internal fun animateValidationToSetPassword(fragment: LoginFragment): suspend () -> Unit = { fragment.showSetPasswordPanel() }
