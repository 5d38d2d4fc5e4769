/*
 * Draws one row of the tag checklist: the tag's title beside a checkbox. itemSelected can be
 * changed, so the fragment flips it and calls notifyDataSetChanged, which rebinds the row.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import android.widget.TextView

import com.google.android.material.checkbox.MaterialCheckBox
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

internal class TagsAdapter(
    val pharmacyTag: ConfigResponse.PharmacyTag,
    var itemSelected: Boolean
) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // Shows the title in the form "faName ( enName )".
            findViewById<TextView>(R.id.tvTitle).text = pharmacyTag.faName + " ( " + pharmacyTag.enName + " )"
            findViewById<MaterialCheckBox>(R.id.mcbValue).isChecked = itemSelected
        }
    }

    override fun getLayout() = R.layout.row_tag
}
