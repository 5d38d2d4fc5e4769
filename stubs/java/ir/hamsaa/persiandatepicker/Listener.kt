// Stand-in for ir.hamsaa.persiandatepicker.Listener (persiandatepicker, not served): the date
// dialog's callback. Only the members the app calls.
package ir.hamsaa.persiandatepicker

import ir.hamsaa.persiandatepicker.util.PersianCalendar

interface Listener {
    fun onDateSelected(persianCalendar: PersianCalendar?)
    fun onDismissed()
}
