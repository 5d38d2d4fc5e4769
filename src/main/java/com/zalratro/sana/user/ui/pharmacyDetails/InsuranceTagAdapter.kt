package com.zalratro.sana.user.ui.pharmacyDetails

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_tag_2.view.*

internal class InsuranceTagAdapter(val ins: DetailsPharmacy.Insurances): Item<ViewHolder>(){
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val vh = viewHolder.itemView
        // Shows only the insurance title; row_tag_2 is the same row layout CategoryTagAdapter uses.
        vh.tvTitle.text = ins.title
    }

    override fun getLayout(): Int {
        return R.layout.row_tag_2
    }
}
