package com.zalratro.sana.user.ui.auth

import android.view.View
import io.reactivex.functions.Consumer

/**
 * Runs once the login container has faded out (Animate.LOGIN_TO_REGISTER): the touch blocker is
 * lifted, as TouchDisableConsumer does.
 */
internal class LoginAnimComplete(private val fragment: LoginFragment) : Consumer<View> {
    override fun accept(view: View) {
        TouchDisableConsumer(fragment).accept(view)
    }
}
