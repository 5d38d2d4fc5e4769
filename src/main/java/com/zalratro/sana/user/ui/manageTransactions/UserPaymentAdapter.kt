/*
 * Binds one transaction to a row_transaction view. It sets the id, amount, description, optional
 * prescription id, Persian-calendar date and optional pharmacy badge. The sign of the amount picks
 * the green or red text colour.
 */
package com.zalratro.sana.user.ui.manageTransactions

import android.graphics.Color
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.payment.TransactionsResponseItem
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toCurrencyFormat
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_transaction.view.*

class UserPaymentAdapter(val data: TransactionsResponseItem): Item<ViewHolder>(){
    override fun bind(viewHolder: ViewHolder, position: Int) {

        with(viewHolder.itemView){
            tvTrTitle.text = "شناسه تراکنش: ${data.id}"
            // Shows one tenth of the amount with its minus sign stripped, then adds a sign after
            // the number. An amount of 0 counts as negative, so it gets a minus sign and red text.
            tvAmount.text = "${data.amount.div(10).toString().replace("-","").toCurrencyFormat()} ${if(data.amount > 0) "+" else "-"} تومان "
            tvDescription.text = data.description
            tvPrescriptionId.text = "شناسه نسخه: ${data.prescriptionId}"
            // The prescription text is set even when the id is null, but the row hides it in that
            // case.
            if(data.prescriptionId == null)
                tvPrescriptionId.gone()
            else
                tvPrescriptionId.show()
            val date = data.dateTime.toPersianDate()
            // toPersianDate may return null; each field then prints as the text null instead of
            // failing.
            tvTrDate.text = "تاریخ تراکنش: ${date?.dayName()} ${date?.shDay} ${date?.monthName()} ${date?.shYear} - ساعت ${date?.hour}:${date?.minute}"
            if(data.amount > 0){
                tvAmount.setTextColor(Color.parseColor("#15bf97")) // green
                tvDescription.setTextColor(Color.parseColor("#15bf97")) // green
            }else{
                tvAmount.setTextColor(Color.parseColor("#f84858")) // red
                tvDescription.setTextColor(Color.parseColor("#f84858")) // red

            }
            // Both null and empty meta info hide the badge card.
            if(data.pharmacyMetaInfo.isNullOrEmpty()){
                mcvLockedBalance.gone()
            }else{
                mcvLockedBalance.show()
                tvLockedBadge.text = data.pharmacyMetaInfo
            }
        }
    }

    override fun getLayout(): Int = R.layout.row_transaction


}
