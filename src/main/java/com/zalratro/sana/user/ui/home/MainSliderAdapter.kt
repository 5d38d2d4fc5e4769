/*
 * Feeds a banner slider from a list of home slider entries, showing the url of the entry at each
 * position as an image.
 */
package com.zalratro.sana.user.ui.home

import android.widget.ImageView
import com.zalratro.sana.user.model.ConfigResponse
import ss.com.bannerslider.adapters.SliderAdapter
import ss.com.bannerslider.viewholder.ImageSlideViewHolder

class MainSliderAdapter(
    private val main_slider: ArrayList<ConfigResponse.HomeSliders>
) : SliderAdapter() {
    override fun getItemCount(): Int {
        return main_slider.size
    }

    override fun onBindImageSlide(position: Int, imageSlideViewHolder: ImageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(main_slider[position].url)
        // Set on every bind, so each slide is center-cropped to fill its view.
        imageSlideViewHolder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
