// Stand-in for ir.hamsaa.persiandatepicker.util.PersianCalendar (persiandatepicker, not served): a
// Persian (Jalali) date, today by default. Only the members the app calls.
package ir.hamsaa.persiandatepicker.util

import saman.zamani.persiandate.PersianDate

class PersianCalendar() {

    var persianYear: Int = 0
        private set
    var persianMonth: Int = 0
        private set
    var persianDay: Int = 0
        private set

    init {
        val today = PersianDate()
        setPersianDate(today.shYear, today.shMonth, today.shDay)
    }

    fun setPersianDate(year: Int, month: Int, day: Int) {
        persianYear = year
        persianMonth = month
        persianDay = day
    }

    val persianMonthName: String
        get() = PersianDate(timeInMillis).monthName()

    /** Midnight of this date in the device's zone. */
    val timeInMillis: Long
        get() {
            val g = PersianDate.jalaliToGrg(persianYear, persianMonth, persianDay)
            val c = java.util.Calendar.getInstance()
            c.clear()
            c.set(g[0], g[1] - 1, g[2])
            return c.timeInMillis
        }

    val persianLongDate: String
        get() = "$persianDay $persianMonthName $persianYear"
}
