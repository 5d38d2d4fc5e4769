package com.zalratro.sana.user.ui.auth

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import io.reactivex.functions.Consumer

private class HideLoginPanel(private val fragment: LoginFragment) : Consumer<View> {
    /**
     * The emitted view is ignored; LinLoginAll is always hidden.
     */
    override fun accept(t: View?) {
        fragment.requireView().findViewById<LinearLayoutCompat>(R.id.LinLoginAll).visibility = View.GONE
    }
}

/**
 * Animate.LOGIN_TO_REGISTER, third part: the register panel fades in while the login controls
 * fade out; the login panel then leaves the layout (HideLoginPanel).
 */
internal fun animateLoginToRegister3(fragment: LoginFragment): suspend () -> Unit = {
    val vRegister = fragment.requireView().findViewById<LinearLayoutCompat>(R.id.LinRegisterAll)
    vRegister.alpha = 0f
    vRegister.visibility = View.VISIBLE
    fragment.operator.fadeIn(vRegister, 400L, 400L)
        .doAfterSuccess(HideLoginPanel(fragment))
        .subscribe()
}
