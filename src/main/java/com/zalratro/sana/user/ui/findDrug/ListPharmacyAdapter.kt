/*
 * Groupie list row for one pharmacy's answer on a drug-find request. bind fills the name, then a
 * two-part answer-time text built with the Spannable helpers from the Persian-converted
 * createdDate. Next comes an optional description and a name color chosen by isReferral. Rows are
 * recycled, so each bind sets every view's visibility and color again rather than relying on
 * defaults.
 */
package com.zalratro.sana.user.ui.findDrug

import androidx.core.content.ContextCompat

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.drugFind.DrugFindRequestDetails
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_drug_find_details_pharmacy.view.*

internal class ListPharmacyAdapter(val data: DrugFindRequestDetails.PharmaciesResponse, val isReferral: Boolean?) :
    Item<ViewHolder>() {

    override fun getLayout(): Int  = R.layout.row_drug_find_details_pharmacy

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.tvPharmacyName.text = data.pharmacyName
        //show answer time to user
        val createDate = data.createdDate.toPersianDate()
        // The label comes first and is followed by a newline. The date part (day name, day, month
        // name, year, hour:minute) is drawn in gray.
        val lAnswerTxt = Spannable {
            normal("زمان تایید\n") +
            color(ContextCompat.getColor(viewHolder.itemView.context, R.color.colorGray300),
                "${createDate?.dayName()} ${createDate?.shDay} ${createDate?.monthName()} ${createDate?.shYear} - ساعت ${createDate?.hour}:${createDate?.minute}"
            )
        }
        viewHolder.itemView.tvPharmacyAnswerTime.text = lAnswerTxt

        //show pharmacy description
        if(data.description.isEmpty())
            // An empty description hides the view entirely instead of showing only the label.
            viewHolder.itemView.tvPhDescription.hide()
        else {
            // show() is called explicitly because a recycled row may have been hidden by an
            // earlier bind.
            viewHolder.itemView.tvPhDescription.show()
            val lDes = Spannable {
                normal("توضیحات: ") + bold(
                    color(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.colorGray300
                        ), data.description
                    )
                )
            }
            viewHolder.itemView.tvPhDescription.text = lDes
        }

        // The gray color is reset first so a recycled row that was orange does not stay orange.
        // Orange is applied only when isReferral is exactly true, so null counts as false.
        viewHolder.itemView.tvPharmacyName.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.colorGray500))
        if(isReferral == true)
            viewHolder.itemView.tvPharmacyName.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.colorOrange))
    }
}
