/*
 * Groupie row for one product line of a placed order, showing the product's Persian name, the
 * ordered quantity with a unit suffix, and the price captured when the order was placed.
 */
package com.zalratro.sana.user.ui.store

import android.widget.TextView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class OrderListAdapter(val sf: StoreOrder.StoreOrderStuff) : Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tvTitle).text=sf.storeStuff?.faName
        itemView.findViewById<TextView>(R.id.tvQuantity).text="${sf.quantity} عدد "
        // priceSnapshot is the per-unit snapshot and is not multiplied by quantity. It is divided
        // by 10 with integer division before formatting, so 125005 shows as 12500.
        itemView.findViewById<TextView>(R.id.tvPrice).text="${"${sf.priceSnapshot/10}".toCurrencyFormat()} تومان "


    }

    override fun getLayout(): Int  = R.layout.row_store_product_order
}
