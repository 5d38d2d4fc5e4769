/*
 * Groupie list item that binds one employee's name, role title and answer count into a
 * row_employee view.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.StatisticModel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_employee.view.*

internal class EmployeeAdapter(val _data: StatisticModel.Employee) : Item<ViewHolder>() {

    override fun getLayout() = R.layout.row_employee

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            tvEmployeeTitle.text = _data.name
            tvRole.text = _data.title
            // The count is converted to a string, formatted with toCurrencyFormat and followed by
            // a unit suffix.
            tvTotal.text = "${_data.answerCount.toString().toCurrencyFormat()} نسخه"
        }
    }
}
