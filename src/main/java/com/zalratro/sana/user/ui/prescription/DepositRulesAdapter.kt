/*
 * Groupie row that shows one deposit rule string in tvTerm, with no click handling and no state
 * beyond that string.
 */
package com.zalratro.sana.user.ui.prescription

import com.zalratro.sana.user.R
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_deposit_rule.view.*

internal class DepositRulesAdapter(val data: String): Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val vh = viewHolder.itemView
        vh.tvTerm.text = data
    }

    override fun getLayout(): Int {
        return R.layout.row_deposit_rule
    }
}
