/*
 * Groupie list row for one drug type: it shows the type's faName and a checked state kept on the
 * item itself.
 */
package com.zalratro.sana.user.ui.findDrug

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.drugFind.DrugTypesResponse
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_node_drug_type.view.*

internal class DrugTypeAdapter(
    val data: DrugTypesResponse.DrugTypesResponseItem,
    var isMrbSelected: Boolean = false// selected this type of drug
) : Item<ViewHolder>() {
    override fun getLayout(): Int  = R.layout.row_node_drug_type

    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.itemView.tvTitle.text = data.faName
        // The check state is copied only during bind, so after changing isMrbSelected the item
        // must be rebound before the row updates.
        viewHolder.itemView.mrbSelect.isChecked = isMrbSelected
    }
}
