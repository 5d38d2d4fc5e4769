/*
 * Moves the logo up over the gradient corner. After a 150 ms pause it reads the measured heights
 * of the corner, title and logo-title frames and derives translation distances from them with
 * integer division. It then starts a set of 650 ms animations at once: the corner slides up while
 * LogoGradientSource shows it, the title slides up and shrinks to 0.77, and the logo title slides
 * up. The white icon fades in as the gradient icon fades out, both scaled to 0.7, and the gray
 * name gives way to the white one.
 */
package com.zalratro.sana.user.ui.auth

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalratro.sana.user.R
import kotlinx.coroutines.delay

internal suspend fun LoginFragment.animateLogo() {
    delay(150L)

    val vCornerFrm = view!!.findViewById<FrameLayout>(R.id.FrmGradientCorner)
    val vLogoTitle = view!!.findViewById<ConstraintLayout>(R.id.FrmLogoTitle)
    val vTitleFrm = view!!.findViewById<FrameLayout>(R.id.FrmTitle)
    val vLogoWhiteIcon = view!!.findViewById<AppCompatImageView>(R.id.ImvLogoWhite)
    val vLogoIcon = view!!.findViewById<AppCompatImageView>(R.id.ImvLogoGradient)
    val vLogoNameGray = view!!.findViewById<AppCompatImageView>(R.id.ImgNameGray)
    val vLogoNameWhite = view!!.findViewById<AppCompatImageView>(R.id.ImgNameWhite)

    // Integer ratio of the corner height to the logo title height, halved
    var logoTitleToCornerY = (vCornerFrm.height / vLogoTitle.height / 2).toFloat()
    // vLogoTitle.height must be non-zero, because the ratio above divides by it.
    var scaleLogo = vLogoTitle.height

    // Example: a corner of 1000 and a logo title of 200 give 1000/200/2 = 2, so nothing changes. A
    // corner of 600 gives 1, which is bumped to 2, with scaleLogo becoming 200 * 1.1 = 220.
    if (logoTitleToCornerY < 2) {
        logoTitleToCornerY += 1f
        scaleLogo = (scaleLogo * 1.1).toInt()
    }

    val scaleValue = logoTitleToCornerY * vLogoTitle.height
    var logoSize = scaleValue - scaleLogo
    // Continuing the examples: 2 * 200 - 200 = 200 is <= 200 and becomes 260, while 2 * 200 - 220
    // = 180 becomes 234. The logo title later moves by -(logoSize * 1.3).
    if (logoSize <= scaleLogo) {
        logoSize = (logoSize * 1.3).toFloat()
    }

    // One tenth of the corner height: a corner of 1000 gives 100, so the corner frame moves by
    // -650.
    val logoTitlePaddingNumber = vCornerFrm.height / 10
    // vTitleFrm's height must be non-zero and no taller than vCornerFrm, or the inner quotient is
    // 0 and this throws ArithmeticException. A corner of 1000 and a title of 150 give 1000 / 6 =
    // 166.
    val gradientAnimValue = vCornerFrm.height / (vCornerFrm.height / vTitleFrm.height)

    // The gradient source only reveals the corner frame and never signals its observer
    animationOperator@ operator.translateUpDown(
        vCornerFrm,
        -(logoTitlePaddingNumber * 6.5).toFloat(),
        650L,
        0L
    ).mergeWith(LogoGradientSource(this)).subscribe()
    // With those sizes the title moves by -(225 + 166) = -391 while it shrinks.
    operator.translateUpDown(
        vTitleFrm,
        (-(vTitleFrm.height * 1.5 + gradientAnimValue)).toFloat(),
        650L,
        0L
    ).mergeWith(operator.scale(
        vTitleFrm,
        0.77f,
        0.77f,
        650L,
        0L
    )).subscribe()
    operator.translateUpDown(
        vLogoTitle,
        -(logoSize * 1.3).toFloat(),
        650L,
        0L
    ).subscribe()
    operator.fadeIn(vLogoWhiteIcon, 650L, 0L).mergeWith(operator.scale(
        vLogoWhiteIcon,
        0.7f,
        0.7f,
        650L,
        0L
    )).subscribe()
    operator.fadeOut(vLogoIcon, 650L, 0L).mergeWith(operator.scale(
        vLogoIcon,
        0.7f,
        0.7f,
        650L,
        0L
    )).subscribe()

    operator.fadeOut(vLogoNameGray, 650L, 0L).mergeWith(operator.fadeIn(
        vLogoNameWhite,
        650L,
        0L
    )).subscribe()
}

/**
 * Animate.LOGIN_TO_REGISTER, first part: the logo moves up over the gradient corner.
 */
internal fun animateLoginToRegister1(fragment: LoginFragment): suspend () -> Unit = { fragment.animateLogo() }
