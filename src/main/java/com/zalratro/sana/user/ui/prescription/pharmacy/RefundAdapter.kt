/*
 * Shows one refund reason's name as a checkbox row, ticked according to isValueSelected.
 */
package com.zalratro.sana.user.ui.prescription.pharmacy

import com.google.android.material.checkbox.MaterialCheckBox
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

internal class RefundAdapter(
    val dataReason: ConfigResponse.RefundReason,
    var isValueSelected: Boolean = false
) :
    Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {

        val mItem = viewHolder.itemView
        val title: MaterialCheckBox = mItem.findViewById(R.id.txtId)
        title.text = dataReason.name
        // bind only reads isValueSelected. No change listener is registered here, so the value is
        // changed only by code that holds the item.
        title.isChecked = isValueSelected
    }

    override fun getLayout(): Int {
        return R.layout.row_refund_reason
    }
}
