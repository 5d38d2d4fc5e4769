package com.zalratro.sana.user.ui.prescription

import com.zalratro.sana.user.R
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_prescription_image.view.*

/**
 * ImagesAdapter is for showing an image of a list of images
 * data is the address of the image which is loaded with Picasso
 * */
internal class ImagesAdapter (
    val data:String,
):
    Item<ViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.row_prescription_image
    }
    override fun bind(viewHolder: ViewHolder, position: Int) {

        val root = viewHolder.itemView

        // Picasso loads the image asynchronously, so imgData may still show its previous content
        // until the load finishes.
        Picasso.get().load(data).into(root.imgData)

    }
}
