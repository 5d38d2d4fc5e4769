/*
 * Closes the full-screen image view with a 200 ms take-off animation and hides it once the
 * animation ends.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.chrisbanes.photoview.PhotoView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.gone

internal class PrescriptionDetailsFullScreenClickListener(
    private val fragment: PrescriptionDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If starting the animation throws, the catch hides the view at once so the overlay is
        // still dismissed.
        try {
            YoYo.with(Techniques.TakingOff)
                .duration(200)
                .interpolate(AccelerateInterpolator())
                .onEnd {
                    // Hiding here rather than before playOn lets the animation run to its end
                    // before the view disappears.
                    fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen).gone()
                }
                .playOn(fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen))
        } catch (ex: Exception) {
            fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen).gone()
        }
    }
}
