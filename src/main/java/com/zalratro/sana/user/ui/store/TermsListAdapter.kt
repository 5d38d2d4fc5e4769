/*
 * Groupie row for one store term: it inflates the terms row layout and, on bind, shows only the
 * term's title.
 */
package com.zalratro.sana.user.ui.store

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreConfig
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.row_store_terms.view.*

class TermsListAdapter(val term: StoreConfig.Term) :
    Item<ViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.row_store_terms
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val that = viewHolder.itemView
        that.tvTitle.text = term.title
    }


}
