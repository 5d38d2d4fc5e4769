/*
 * Shows one pharmacy tag as a Groupie row in row_pick_tag: its image, loaded asynchronously by
 * Picasso, and its faName as the title.
 */
package com.zalratro.sana.user.ui.prescription

import android.widget.ImageView
import android.widget.TextView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class TagsAdapter(
    val pharmacyTag: ConfigResponse.PharmacyTag

) : Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val v = viewHolder.itemView
        Picasso.get().load(pharmacyTag.imagePath).into(v.findViewById<ImageView>(R.id.imgLogo))
        v.findViewById<TextView>(R.id.tvTitle).text=pharmacyTag.faName
    }

    override fun getLayout(): Int = R.layout.row_pick_tag
}
