/*
 * Renders one pharmacy row as a Groupie item: name, address and, when a rating exists, the rating.
 * The rating container is hidden when the rating is null. Tapping the row passes the pharmacy to
 * the owning dialog's setPickPharmacy.
 */
package com.zalratro.sana.user.ui.home

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.row_ref_pharmacy_pick.view.*

class SearchAdapter(
    val itemDetails: DetailsPharmacy,
    val parentFrag: PickRefPharmacyDialog

) :
    Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            tvPhName.text = itemDetails.name
            subTitle.text = itemDetails.address
            itemDetails.rate?.let {
                // The rating goes through toFloat before display, so a whole value such as 4 shows
                // as 4.0.
                tvRate.text = it.toFloat().toString()
                linearLayout5.show()
            } ?: run {
                linearLayout5.gone()
            }
            setOnClickListener {
                parentFrag.setPickPharmacy(itemDetails)
            }
        }
    }

    override fun getLayout() = R.layout.row_ref_pharmacy_pick

}
