/*
 * Opens a tapped image item in the full-screen PhotoView. The listener shows the view transparent,
 * plays a landing animation after layout and loads the item's data into the view with Picasso. The
 * full-screen listener later hides this same view.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.chrisbanes.photoview.PhotoView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.show
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.ViewHolder

internal class PrescriptionDetailsItemClickListener(
    private val fragment: PrescriptionDetailsFragment
) : OnItemClickListener {
    override fun onItemClick(item: Item<ViewHolder>, view: View) {
        fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen).show()
        // Alpha starts at 0 so the image is not seen before the landing animation brings it in.
        fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen).alpha = 0f
        // Posted so the animation starts only after the newly shown view has been laid out.
        fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen).post {
            YoYo.with(Techniques.Landing)
                .duration(200)
                .interpolate(DecelerateInterpolator())
                .playOn(fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen))
        }
        // The cast expects every clicked item to be an ImagesAdapter, and any other item type
        // throws ClassCastException.
        Picasso.get().load((item as ImagesAdapter).data)
            .into(fragment.requireView().findViewById<PhotoView>(R.id.imgFullScreen))
    }
}
