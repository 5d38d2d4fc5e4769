/*
 * Groupie row for one prescription badge, showing the organ name, a logo loaded with Picasso from
 * imagePath and an optional percentage label.
 */
package com.zalratro.sana.user.ui.prescription

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_prescription_details_badge.view.*

internal class BadgesAdapter(val bdg: PrescriptionListResponse.PrescriptionItem.Badge, val pData: PrescriptionListResponse.PrescriptionItem): Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val vh = viewHolder.itemView
        val title = bdg.organName
        // The percentage is taken from the parent prescription item, not the badge, so every badge
        // of one prescription shows the same value, for example 30 becomes "30 درصد"; null hides
        // the label with gone.
        if (pData.organSupportPercentage != null){
            vh.tvBadgePercent.show()
            vh.tvBadgePercent.text = "${pData.organSupportPercentage} درصد"
        }else{
            vh.tvBadgePercent.gone()
        }

        vh.tvOrganName.text = title
        // Picasso fetches the image asynchronously and fills imgLogo when it arrives.
        Picasso.get().load(bdg.imagePath).into(vh
            .imgLogo)

    }

    override fun getLayout(): Int {
        return R.layout.row_prescription_details_badge
    }
}
