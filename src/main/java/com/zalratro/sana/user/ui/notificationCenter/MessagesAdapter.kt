/*
 * Renders one notification as a Groupie row in the row_notification layout. It shows or hides the
 * unread badge from the seen flag, and shows a prescription button only when a prescription id
 * exists. It also fills in the message text and a date and time label. Each bind looks up its
 * views by id again, so the row keeps no view references of its own.
 */
package com.zalratro.sana.user.ui.notificationCenter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.android.material.button.MaterialButton
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.user.NotificationListResponse
import com.zalratro.sana.user.util.ConvertDate
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

/**
 * data is public because MessageItemClickListener casts the clicked item to this class and reads
 * it.
 */
internal class MessagesAdapter(val data: NotificationListResponse) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        // seen must be non-null when the row binds.
        if (data?.seen!!){
            itemView.findViewById<AppCompatTextView>(R.id.newMessage).hide()
        }else{
            itemView.findViewById<AppCompatTextView>(R.id.newMessage).show()
        }
        if (data.prescriptionId != null){
            itemView.findViewById<MaterialButton>(R.id.btnShowPrescription).show()
            // The listener is set again on every bind that has a prescription, and it navigates
            // with the id under the key "ID".
            itemView.findViewById<MaterialButton>(R.id.btnShowPrescription).setOnClickListener {
                itemView.findNavController().navigate(R.id.prescriptionDetailsFragment ,
                        bundleOf("ID" to data.prescriptionId))
            }
        }else{
            itemView.findViewById<MaterialButton>(R.id.btnShowPrescription).gone()
        }
        itemView.findViewById<AppCompatTextView>(R.id.txtNotification).text = data.pushedMessage
        val date = ConvertDate()
        // pushDate must be non-null and at least 16 characters long. Its first 10 characters go to
        // ConvertDate as the date part, and characters 11 to 15 are shown as the hour and minute.
        val persianDate = date.Get_Date_Persian(data.pushDate!!.substring(0 , 10))
        val time = data.pushDate!!.substring(11 , 16)
        itemView.findViewById<AppCompatTextView>(R.id.txtDate).text = " ساعت: $persianDate - $time"
    }

    override fun getLayout(): Int = R.layout.row_notification
}
