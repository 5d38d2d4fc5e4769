/*
 * Groupie row for one pharmacy's offer on a product, showing the pharmacy name, the price divided
 * by 10 in Toman, an optional coloured price tag and the stock count. A priceTagValue of 0 hides
 * the tag, 1 colours it red, and any other value colours it green.
 */
package com.zalratro.sana.user.ui.store

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class PriceListAdapter(val mData :StoreProductDetails.StorePharmacyStuff,val priceTagValue : Int = 0) :Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView

        itemView.findViewById<TextView>(R.id.phTitle).text=mData.pharmacy.name
        itemView.findViewById<TextView>(R.id.priceValue).text="${"${mData.price/10}".toCurrencyFormat()} تومان"

        if (priceTagValue==0)
            itemView.findViewById<View>(R.id.priceTag).hide()
        else {
            itemView.findViewById<View>(R.id.priceTag).show()
            if (priceTagValue==1)
                itemView.findViewById<View>(R.id.priceTag).setBackgroundColor(Color.parseColor("#f84858"))
            else
                itemView.findViewById<View>(R.id.priceTag).setBackgroundColor(Color.parseColor("#15bf97"))
        }
        // The stock text is red below 10 units and purple otherwise.
        itemView.findViewById<TextView>(R.id.tvQuantity).text="${"${mData.quantity}".toCurrencyFormat()} عدد موجود است "
        if (mData.quantity<10 )
            itemView.findViewById<TextView>(R.id.tvQuantity).setTextColor(Color.parseColor("#f84858"))
        else
            itemView.findViewById<TextView>(R.id.tvQuantity).setTextColor(Color.parseColor("#8984d5"))

        // A stock of zero overrides the red colour set above with grey and replaces the count text
        // with a fixed label, so zero is checked after the low-stock rule.
        if (mData.quantity==0 ){
            itemView.findViewById<TextView>(R.id.tvQuantity).setTextColor(Color.parseColor("#76757b"))
            itemView.findViewById<TextView>(R.id.tvQuantity).text="ناموجود"
        }
    }


    override fun getLayout(): Int  = R.layout.row_store_product_price
}
