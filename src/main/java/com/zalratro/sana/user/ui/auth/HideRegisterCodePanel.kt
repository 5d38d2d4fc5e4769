/*
 * Fades the register code panel out over 400 ms. animateValidationToRegister hands this out as a
 * suspend lambda for the caller to run.
 */
package com.zalratro.sana.user.ui.auth

import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide

private fun LoginFragment.hideRegisterCodePanel(){
    operator.fadeOut(requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode),400, 0)
            .doAfterSuccess {
                requireView().findViewById<Button>(R.id.touchDisable).hide()
                requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode).gone()
            }
            .subscribe()
}

/**
 * Animate.VALIDATION_TO_REGISTER: the code panel fades out.
 */
internal fun animateValidationToRegister(fragment: LoginFragment): suspend () -> Unit = { fragment.hideRegisterCodePanel() }
