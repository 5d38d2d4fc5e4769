/*
 * A Groupie row item for the row_dl_store layout that shows the image of one ApkDownloadLink.
 * Picasso loads the image into imgAvatar, and the view slides in from the right once the load
 * succeeds.
 */
package com.zalratro.sana.user.ui

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.util.hideByAlpha
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_dl_store.view.*

class UpdateStoreAdapter (val data:ConfigResponse.ApkDownloadLink) : Item<ViewHolder>(){

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val view=viewHolder.itemView

        Picasso.get().load(data.imageUrl).into(view.imgAvatar,object :Callback{
            override fun onSuccess() {
                YoYo.with(Techniques.SlideInRight).playOn(view.imgAvatar)
            }
            // A failed load is ignored, and no animation plays.
            override fun onError(e: Exception?) {

            }

        })

        // This runs right after the load is requested, not from the callback, so it does not wait
        // for the image to arrive.
        view.imgAvatar.hideByAlpha()

    }

    override fun getLayout() = R.layout.row_dl_store
}
