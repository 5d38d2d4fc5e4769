/*
 * Chip row for one deposit amount. Selection lives in isChipSelected, set by whoever builds the
 * item. A tap on an unselected chip only reports the row position through DepositCheckListener,
 * and the owner must update the items and rebind.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View

import com.google.android.material.chip.Chip
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_deposit_chip.view.*

internal class DepositAdapter(val depo: ConfigResponse.Deposit, var isChipSelected: Boolean = false, val listener: DepositCheckListener? = null, var chp: Chip? = null) :
    Item<ViewHolder>(){
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val vh = viewHolder.itemView
        // The amount is divided by 10 before formatting, so 50000 is shown as 5000 formatted plus
        // " تومان".
        vh.chip.text = depo.amount.div(10).toString().toCurrencyFormat() + " تومان"
        // Holds the chip view from the latest bind.
        chp = vh.chip
        vh.chip.isChecked = isChipSelected
        vh.chip.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                // an already selected chip stays checked instead of toggling off
                if (isChipSelected){
                    vh.chip.isChecked = true
                }else{
                    // isChipSelected is not changed here, and position is the one captured at bind
                    // time.
                    listener?.clicked(position)
                }

            }

        })
    }

    override fun getLayout(): Int {
        return R.layout.row_deposit_chip
    }
}
