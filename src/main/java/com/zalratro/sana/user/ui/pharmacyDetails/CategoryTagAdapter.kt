/*
 * A Groupie item for one DetailsPharmacy.Tag: Groupie calls getLayout to inflate the row, then
 * bind to fill it.
 */
package com.zalratro.sana.user.ui.pharmacyDetails

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_tag_2.view.*

internal class CategoryTagAdapter(val _data: DetailsPharmacy.Tag): Item<ViewHolder>(){
    // position is unused; the text comes only from the tag held in _data.
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val vh = viewHolder.itemView
        // Same row layout as InsuranceTagAdapter, but it shows the tag's faName.
        vh.tvTitle.text = _data.faName
    }

    override fun getLayout(): Int {
        return R.layout.row_tag_2
    }
}
