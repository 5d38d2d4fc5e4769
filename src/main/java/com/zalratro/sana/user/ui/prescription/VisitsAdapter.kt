/*
 * Shows one pharmacy's visits to a prescription as a Groupie row: the visit count, who made the
 * visits, and how long ago the last visit was.
 */
package com.zalratro.sana.user.ui.prescription

import android.widget.TextView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse
import com.zalratro.sana.user.util.DateHelper
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import java.util.Date

class VisitsAdapter(
    val pv: PrescriptionListResponse.PrescriptionItem.PharmacyVisits
) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val v = viewHolder.itemView
        v.findViewById<TextView>(R.id.tvCountVisits).text = "${pv.count} مرتبه"
        v.findViewById<TextView>(R.id.tvBy).text = "توسط ${pv.name}"
        val curDate = Date(System.currentTimeMillis()) // the current date
        // The elapsed time is recomputed against the clock on every bind, so a row that is rebound
        // later shows a larger gap since lastVisit.
        v.findViewById<TextView>(R.id.tvDateVisits).text = (DateHelper.differentTimeHR(pv.lastVisit,curDate).toString())
    }

    override fun getLayout(): Int = R.layout.row_prescription_details_visits
}
