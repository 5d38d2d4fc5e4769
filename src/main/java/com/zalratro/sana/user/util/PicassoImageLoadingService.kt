/*
 * Feeds the banner slider's image URLs to Picasso's shared instance.
 */
package com.zalratro.sana.user.util

import android.widget.ImageView
import com.squareup.picasso.Picasso
import ss.com.bannerslider.ImageLoadingService

/**
 * Loads the slider's images with Picasso.
 */
class PicassoImageLoadingService : ImageLoadingService {
    override fun loadImage(url: String, imageView: ImageView) {
        // Loading is asynchronous; the image appears in imageView once fetched.
        Picasso.get().load(url).into(imageView)
    }
}
