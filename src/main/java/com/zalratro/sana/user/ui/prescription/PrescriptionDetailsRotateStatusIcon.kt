/*
 * Spins the status icon counter-clockwise around its own centre without end after a short
 * suspending delay.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.zalratro.sana.user.R
import kotlinx.coroutines.delay

internal suspend fun PrescriptionDetailsFragment.rotateStatusIcon() {
    // requireView throws if the fragment's view is destroyed during this 30 ms wait.
    delay(30)
    val rotate = RotateAnimation(
        0f,
        -180f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
    // Each half turn takes 3 s at constant speed and then restarts from 0°, running until the
    // animation is cleared.
    rotate.duration = 3000
    rotate.repeatCount = Animation.INFINITE
    rotate.interpolator = LinearInterpolator()
    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).startAnimation(rotate)
}
