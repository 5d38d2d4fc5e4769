/*
 * Groupie row summarizing one store order with a short Persian date, status name and colour, the
 * pharmacy of its first line, its id and its total. The status colour and shimmer are reset to
 * their defaults on every bind and then set from statusId, so a reused holder does not keep
 * another order's look. Tapping the row navigates to storeOrderDetailsFragment with the order id
 * under the key "ID".
 */
package com.zalratro.sana.user.ui.store

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.util.toCurrencyFormat
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class OrdersListAdapter(val mData :StoreOrder) : Item<ViewHolder>(){
    override fun getLayout(): Int = R.layout.row_store_order

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView

        val persianDate = mData.createDate.toPersianDate()
        val dateString = "${persianDate?.dayName()}${persianDate?.shDay}${persianDate?.monthName()}${persianDate?.shYear}"

        // Formats the date as yy/MM/dd, taking the last two digits of the year and zero-padding
        // month and day; for example year 1402, month 7, day 3 gives "02/07/03".
        itemView.findViewById<TextView>(R.id.tvDate).text= "${persianDate?.shYear.toString().substring(2, 4)}/${persianDate?.shMonth.toString().padStart(2, '0')}/${persianDate?.shDay.toString().padStart(2, '0')}"
        itemView.findViewById<TextView>(R.id.tvStatus).text=mData.storeOrderStatus.faName
        // The pharmacy name is taken from the first order line only; first() throws if
        // storeOrderStuffs is empty.
        itemView.findViewById<TextView>(R.id.tvPhName).text=mData.storeOrderStuffs.first().pharmacyStuff.pharmacy.name
        itemView.findViewById<TextView>(R.id.tvId).text="شناسه: ${mData.id}"

        // The total sums quantity times snapshot price over all lines, for example 2×15000 +
        // 1×5000 = 35000, which is then shown as 3500 after division by 10.
        var total = 0
        for (child in mData.storeOrderStuffs){
            total+=(child.quantity*child.priceSnapshot)
        }
        itemView.findViewById<TextView>(R.id.tvPrice).text="${"${total /10}".toCurrencyFormat()} تومان"


        val tvStatusView = itemView.findViewById<TextView>(R.id.tvStatus)
        // On the first bind the layout's original ColorStateList is stored in the view's tag.
        // Every bind restores it before applying the status colour, so a status outside 1–5 shows
        // the default colour instead of a previous row's.
        if (tvStatusView.tag == null) tvStatusView.tag = tvStatusView.textColors
        tvStatusView.setTextColor(tvStatusView.tag as ColorStateList)
        itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerStatus).stopShimmer()
        when (mData.statusId) {
            1 -> {
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#ffa347"))
                // Only status 1 gets the shimmer animation; it was stopped just above for all
                // other statuses.
                itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerStatus).startShimmer()

            }
            2 ->{
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#024ece"))
            }
            3 ->{
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#15bf97"))
            }
            4 ->{
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#15bf97"))
            }
            5 ->{
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#f84858"))
            }
        }

        itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                itemView.findNavController().navigate(R.id.storeOrderDetailsFragment, bundleOf("ID" to mData.id),)
            }
        })

    }
}
