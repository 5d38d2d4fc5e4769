/*
 * Groupie row that loads its image path into the avatar view with Picasso and, on the close
 * button, removes itself from the shared adapter and has the activity refresh its empty-state
 * text.
 */
package com.zalratro.sana.user.ui.profile.gallery

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.zalratro.sana.user.R
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class ImagesAdapter(val imagePath : String,val adapter : GroupAdapter<ViewHolder>,val galleryActivity: GalleryActivity) :
    Item<ViewHolder>() {
    override fun getLayout(): Int =R.layout.row_gallery

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val view = viewHolder.itemView
        Picasso.get().load(imagePath).into(view.findViewById<ImageView>(R.id.imgAvatar))
        view.findViewById<AppCompatImageView>(R.id.row_image_info_image_close).setOnClickListener {
            // Removes this exact item instance, so the adapter passed in must be the one holding
            // it.
            adapter.remove(this)
            galleryActivity.updateNotFound()
        }
    }
}
