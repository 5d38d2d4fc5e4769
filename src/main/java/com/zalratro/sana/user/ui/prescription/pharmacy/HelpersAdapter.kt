/*
 * Groupie row item that shows one condition hint string in the txtHint view of row_condition_hint;
 * the dialog reads dataReason back when the row is tapped.
 */
package com.zalratro.sana.user.ui.prescription.pharmacy

import androidx.appcompat.widget.AppCompatTextView
import com.zalratro.sana.user.R
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class HelpersAdapter(val dataReason:String):Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.txtHint).text = dataReason
    }

    override fun getLayout(): Int {
        return R.layout.row_condition_hint
    }
}
