/*
 * Runs the login half of the register-to-login transition as a set of Rx animation chains from the
 * fragment's operator, each started at once with subscribe(), so they run side by side. It first
 * works out two upward offsets from the current heights of FrmLogoTitle, FrmGradientCorner and
 * FrmTitle, then moves the gradient corner, logos, title and login panel. The heights are read
 * directly, so the views must already be laid out; a zero FrmLogoTitle height makes the integer
 * division throw.
 */
package com.zalratro.sana.user.ui.auth

import android.view.View
import com.zalratro.sana.user.util.hide
import io.reactivex.SingleSource
import kotlinx.android.synthetic.main.fragment_login.*

//Move up Login Panel to Top
fun LoginFragment.bringBackLoginPanel() {
    val duration = 400L

    var mFrmTitle: Int = FrmLogoTitle.height
    // Integer division happens before toFloat, so the ratio is a whole number: heights 300 and 100
    // give 300 / 100 / 2 = 1.
    var mFrmLogoTitle: Float = (FrmGradientCorner.height / FrmLogoTitle.height / 2).toFloat()

    // A ratio under 2 is raised by one and the title height by 10%; in the example the ratio
    // becomes 2 and a 100 px title becomes 110.
    if (mFrmLogoTitle < 2) {
        mFrmLogoTitle++
        mFrmTitle = (mFrmTitle * 1.1).toInt()
    }

    // Continuing the example, 2 × 100 − 110 = 90, and because 90 ≤ 110 it is scaled to 126 px,
    // which is the logo title's upward shift.
    mFrmLogoTitle *= FrmLogoTitle.height
    mFrmLogoTitle -= mFrmTitle
    if (mFrmLogoTitle <= mFrmTitle) mFrmLogoTitle = (mFrmLogoTitle * 1.4).toFloat()

    // The integer division makes this close to FrmTitle's height, for example 300 / (300 / 70) =
    // 75. If FrmTitle is taller than the corner, the divisor is zero and this throws.
    mFrmTitle = FrmGradientCorner.height / (FrmGradientCorner.height / FrmTitle.height)

    operator.translateUpDown(FrmGradientCorner, (-(FrmGradientCorner.height)).toFloat(), 400, 0)
        .subscribe()

    operator.fadeIn(ImvLogoGradient, 400, 0)
        .mergeWith(operator.scale(ImvLogoGradient, 1f, 1f, 400, 0))
        .subscribe()

    operator.fadeOut(ImvLogoWhite, 400, 0)
        .mergeWith(operator.scale(ImvLogoWhite, 1f, 1f, 400, 0))
        .subscribe()

    operator.translateUpDown(FrmLogoTitle, -mFrmLogoTitle, 400, 0)
        .subscribe()

    operator.fadeIn(FrmTitle, 400, 0)
        .mergeWith(operator.scale(FrmTitle, 1f, 1f, duration, 0))
        .subscribe()

    operator.translateUpDown(FrmTitle, (-(mFrmTitle + (FrmTitle.height / 2))).toFloat(), 400, 0)
        .subscribe()

    operator.fadeOut(ImgNameWhite, 400, 0)
        .mergeWith(operator.fadeIn(ImgNameGray, 400, 0))
        .subscribe()

    operator.fadeIn(ImgNameGray, 400, 0)
        .subscribe()

    // The zero arguments place LinLoginAll at once, above by the title offset. It is set VISIBLE
    // only after the merged chain emits.
    operator.fadeIn(LinLoginAll, 0, 0)
        .mergeWith(operator.translateUpDown(LinLoginAll, (-(mFrmTitle + FrmTitle.height)).toFloat(), 0, 0))
        .doAfterNext {
            LinLoginAll.visibility = View.VISIBLE
        }
        .subscribe()

    // The last argument goes up by 50 per call, from 400 to 850, so the fields come in one after
    // another.
    operator.fadeIn(LoginTilPhone, 400, 400)
        .subscribe()

    operator.translateUpDown(LoginTilPhone, -10f, 400, 450)
        .subscribe()

    operator.fadeIn(LoginTilPassword, 400, 500)
        .subscribe()

    operator.translateUpDown(LoginTilPassword, -10f, 400, 550)
        .subscribe()

    operator.fadeIn(LoginBtnLogin, 400, 600)
        .subscribe()

    operator.translateUpDown(LoginBtnLogin, -10f, 400, 650)
        .subscribe()

    operator.fadeIn(LoginLinNotRegister, 400, 700)
        .subscribe()

    operator.translateUpDown(LoginLinNotRegister, -10f, 400, 750)
        .subscribe()

    operator.fadeIn(LoginLinForgotPassword, 400, 800)
        .mergeWith(operator.translateUpDown(LoginLinForgotPassword, -10f, 400, 850))
        .doAfterNext {
            // hide() runs only when the chain with the highest offset emits, so touchDisable stays
            // up for the whole sequence.
            touchDisable.hide()
        }
        .subscribe()
}

/**
 * Animate.REGISTER_TO_LOGIN, second part: the logo and the login panel come back.
 */
internal fun animateRegisterToLogin2(fragment: LoginFragment): suspend () -> Unit = { fragment.bringBackLoginPanel() }
