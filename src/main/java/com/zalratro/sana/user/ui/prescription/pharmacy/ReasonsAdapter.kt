/*
 * Shows one rejection reason as a checkbox row. The checked state is stored on the item itself, so
 * PrescriptionRejectDialog can read isValueSelected when the button is pressed.
 */
package com.zalratro.sana.user.ui.prescription.pharmacy

import com.google.android.material.checkbox.MaterialCheckBox
import com.zalratro.sana.user.R
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

internal class ReasonsAdapter(val dataReason: String, var isValueSelected: Boolean = false) :
    Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {

        val mItem = viewHolder.itemView
        val title: MaterialCheckBox = mItem.findViewById(R.id.txtId)
        title.text = dataReason
        // A recycled checkbox still holds the previous item's listener. Setting isChecked without
        // clearing it first would overwrite that other item's state.
        title.setOnCheckedChangeListener(null)
        title.isChecked = isValueSelected

        mItem.findViewById<MaterialCheckBox>(R.id.txtId)
            .setOnCheckedChangeListener { _, isChecked ->
                isValueSelected = isChecked
            }
    }

    override fun getLayout(): Int {
        return R.layout.row_reject_reason
    }

}
