/*
 * Renders one tag as a Groupie row. The row's root gets a fixed width when its view holder is
 * created. On bind, the tag image gets a background colour chosen by nodeIndex, the title is
 * filled in, and the image is loaded through Picasso, with a landing animation once loading
 * succeeds.
 */
package com.zalratro.sana.user.ui.store

import android.graphics.Color
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.TagsResponse
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.row_store_dash_tag.view.*

class TagsAdapter(val nodeIndex: Int, val nodeWidth: Int = 300, val tagsItem: TagsResponse.TagsItem) :
    Item<ViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.row_store_dash_tag
    }

    override fun createViewHolder(itemView: View): ViewHolder {
        // Layout params width is in pixels, so the root takes nodeWidth (300 by default) instead
        // of the layout's own width; it is set before the holder wraps the view.
        itemView.findViewById<ConstraintLayout>(R.id.clRoot).layoutParams.width = nodeWidth
        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {

        val that = viewHolder.itemView
        // Alternate the background colour between neighbouring tags
        if (nodeIndex % 2 == 0)
            // The colour follows nodeIndex, not the position argument: indices 0, 2 and 4 get the
            // first colour, 1 and 3 the second.
            that.imgTag.setBackgroundColor(Color.parseColor("#8984d5"))
        else
            that.imgTag.setBackgroundColor(Color.parseColor("#15bf97"))

        that.tvTitle.text = tagsItem.faName

        // No error image is set and onError is empty, so a failed load leaves the placeholder
        // showing with no animation.
        Picasso.get().load(tagsItem.imagePath).placeholder(R.drawable.ic_baseline_bubble_chart_24)
            .into(that.imgTag,
                object : Callback {
                    override fun onSuccess() {
                        // Posting defers the animation to the view's message queue, so it starts
                        // after the loaded image has been set.
                        that.imgTag.post {
                            YoYo.with(Techniques.Landing)
                                .playOn(that.imgTag)
                        }
                    }

                    override fun onError(e: Exception?) {}
                })
    }

}
