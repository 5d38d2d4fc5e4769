/*
 * Feeds a banner slider with one slide per string in the given list, each bound by the holder and
 * scaled to fit inside the slide without cropping.
 */
package com.zalratro.sana.user.ui.store

import android.widget.ImageView
import ss.com.bannerslider.adapters.SliderAdapter
import ss.com.bannerslider.viewholder.ImageSlideViewHolder

class ProductSliderAdapter(private val main_slider: List<String>) : SliderAdapter() {

    override fun getItemCount(): Int {
        return main_slider.size
    }

    override fun onBindImageSlide(position: Int, imageSlideViewHolder: ImageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(main_slider[position])
        imageSlideViewHolder.imageView.scaleType=ImageView.ScaleType.CENTER_INSIDE
    }
}
