/*
 * Fades the code-entry panel in and hides the touchDisable button only once the fade succeeds.
 */
package com.zalratro.sana.user.ui.auth

import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.show

private fun LoginFragment.showRegisterCodePanel(){
    operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode),400, 0)
            .doOnSubscribe {
                // Both show and hideByAlpha run on subscribe, in that order, before fadeIn
                // animates the panel.
                requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode).show()
                requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode).hideByAlpha()
            }
            .doAfterSuccess {
                // doAfterSuccess runs only if the fade completes successfully, so on error the
                // touchDisable button stays as it was.
                requireView().findViewById<Button>(R.id.touchDisable).hide()
            }
            .subscribe()
}

/**
 * Animate.REGISTER_VALIDATION: the four-box code panel fades in over the register panel.
 */
internal fun animateRegisterValidation(fragment: LoginFragment): suspend () -> Unit = { fragment.showRegisterCodePanel() }
