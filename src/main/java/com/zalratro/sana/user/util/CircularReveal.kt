/*
 * Hides a view, then, once the reveal widget is laid out, plays a 400 ms accelerating circular
 * reveal from the widget's bottom-right corner and shows the view again.
 */
package com.zalratro.sana.user.util

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealWidget

object CircularReveal {

    fun <T> circularReveal(circularRevealWidget: T, view: View) where T : View,T:CircularRevealWidget {

        view.hide()

        // Posting defers the work until after layout, so width and height are measured.
        circularRevealWidget.post {
            val w = circularRevealWidget.width
            val h = circularRevealWidget.height

            // Diagonal plus 100 px; for w=300, h=400 this is sqrt(250000)=500, giving 600.
            val endRadius = Math.sqrt((w * w + h * h).toDouble()).toInt() + 100
            val anim = AnimatorSet().apply {
                playTogether(
                        CircularRevealCompat.createCircularReveal(
                                circularRevealWidget,
                                w.toFloat(),
                                h.toFloat(),
                                20f,
                                endRadius.toFloat()
                        )
                )
                interpolator = AccelerateInterpolator()
                duration = 400L
            }
            anim.start()

            view.show()
        }
    }
}
