/*
 * Runs the exit animation for the login form: the container and its five control groups (phone
 * field, password field, login button, not-registered row, forgot-password row) each get a
 * fade-out merged with an up/down translation. Every animation lasts 400 ms with no start delay,
 * so all six groups move together. Only the container's stream carries LoginAnimComplete, through
 * doAfterNext, so that handler follows the items of the container's animation alone.
 * animateLoginToRegister2 wraps the call as the second step of the login-to-register sequence.
 */
package com.zalratro.sana.user.ui.auth

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R

/**
 * Returns right after subscribing all six streams, without waiting for any animation or keeping
 * the subscriptions.
 */
internal suspend fun LoginFragment.animateLoginControls() {
    val animationOperator = operator
    // view!! throws NullPointerException when the fragment has no view, so this must run while the
    // fragment's view exists.
    val vContainer = view!!.findViewById<LinearLayoutCompat>(R.id.LinLoginAll)
    val vPhoneLayout = view!!.findViewById<TextInputLayout>(R.id.LoginTilPhone)
    val vPasswordLayout = view!!.findViewById<TextInputLayout>(R.id.LoginTilPassword)
    val vLoginBtn = view!!.findViewById<AppCompatButton>(R.id.LoginBtnLogin)
    val vNotRegisterLayout = view!!.findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister)
    val vForgotPasswordLayout = view!!.findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword)

    animationOperator.fadeOut(
        vContainer,
        400L,
        0L
    ).mergeWith(animationOperator.translateUpDown(
        vContainer,
        0f,
        400L,
        0L
    ))
        .doAfterNext(LoginAnimComplete(this)).subscribe()

    animationOperator.fadeOut(
        vPhoneLayout,
        400L,
        0L
    ).mergeWith(animationOperator.translateUpDown(
        vPhoneLayout,
        0f,
        400L,
        0L
    )).subscribe()
    animationOperator.fadeOut(
        vPasswordLayout,
        400L,
        0L
    ).mergeWith(animationOperator.translateUpDown(
        vPasswordLayout,
        0f,
        400L,
        0L
    )).subscribe()
    animationOperator.fadeOut(
        vLoginBtn,
        400L,
        0L
    ).mergeWith(animationOperator.translateUpDown(
        vLoginBtn,
        0f,
        400L,
        0L
    )).subscribe()
    // The bare literals 400 and 0 give these rows the same timing as the groups above.
    animationOperator.fadeOut(vNotRegisterLayout, 400, 0).mergeWith(animationOperator.translateUpDown(
        vNotRegisterLayout,
        0f,
        400L,
        0L
    )).subscribe()
    animationOperator.fadeOut(vForgotPasswordLayout, 400, 0).mergeWith(animationOperator.translateUpDown(
        vForgotPasswordLayout,
        0f,
        400L,
        0L
    )).subscribe()
}

/**
 * Animate.LOGIN_TO_REGISTER, second part: the login controls fade out, then LoginAnimComplete.
 */
internal fun animateLoginToRegister2(fragment: LoginFragment): suspend () -> Unit = { fragment.animateLoginControls() }
