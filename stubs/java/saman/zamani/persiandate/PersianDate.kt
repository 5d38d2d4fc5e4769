// Stand-in for saman.zamani.persiandate.PersianDate (PersianDate library, not served): a moment in
// time with its Persian (Jalali) and Gregorian calendar fields. Only the members the app calls.
package saman.zamani.persiandate

import java.util.Calendar

class PersianDate(timeInMillis: Long = System.currentTimeMillis()) {

    private val calendar: Calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

    var shYear: Int = 0
        private set
    var shMonth: Int = 0
        private set
    var shDay: Int = 0
        private set

    val grgYear: Int get() = calendar.get(Calendar.YEAR)
    val grgMonth: Int get() = calendar.get(Calendar.MONTH) + 1
    val grgDay: Int get() = calendar.get(Calendar.DAY_OF_MONTH)
    val hour: Int get() = calendar.get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = calendar.get(Calendar.MINUTE)
    val second: Int get() = calendar.get(Calendar.SECOND)
    val time: Long get() = calendar.timeInMillis

    init {
        updateJalali()
    }

    private fun updateJalali() {
        val j = grgToJalali(grgYear, grgMonth, grgDay)
        shYear = j[0]; shMonth = j[1]; shDay = j[2]
    }

    /** Moves this date [days] days on (back when negative) and returns it. */
    fun addDay(days: Long): PersianDate {
        calendar.add(Calendar.DAY_OF_MONTH, days.toInt())
        updateJalali()
        return this
    }

    /** Persian weekday name, Saturday being the first day of the week. */
    fun dayName(): String = when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SATURDAY -> "شنبه"
        Calendar.SUNDAY -> "یکشنبه"
        Calendar.MONDAY -> "دوشنبه"
        Calendar.TUESDAY -> "سه‌شنبه"
        Calendar.WEDNESDAY -> "چهارشنبه"
        Calendar.THURSDAY -> "پنجشنبه"
        else -> "جمعه"
    }

    fun monthName(): String = MONTH_NAMES[shMonth - 1]

    /** Gregorian [year, month, day] of the Persian date [year]/[month]/[day]. */
    fun toGregorian(year: Int, month: Int, day: Int): IntArray = jalaliToGrg(year, month, day)

    /** Persian [year, month, day] of the Gregorian date [year]/[month]/[day]. */
    fun toJalali(year: Int, month: Int, day: Int): IntArray = grgToJalali(year, month, day)

    override fun toString(): String = "$shYear/$shMonth/$shDay"

    companion object {
        private val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
        private val G_DAYS_BEFORE = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        /** The 33-year-cycle arithmetic of the Jalali calendar, valid for the years in use. */
        fun grgToJalali(gy: Int, gm: Int, gd: Int): IntArray {
            val gy2 = if (gm > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                    gd + G_DAYS_BEFORE[gm - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            val jm: Int
            val jd: Int
            if (days < 186) {
                jm = 1 + days / 31
                jd = 1 + days % 31
            } else {
                jm = 7 + (days - 186) / 30
                jd = 1 + (days - 186) % 30
            }
            return intArrayOf(jy, jm, jd)
        }

        fun jalaliToGrg(jy0: Int, jm: Int, jd: Int): IntArray {
            val jy = jy0 + 1595
            var days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd +
                    if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
            var gy = 400 * (days / 146097)
            days %= 146097
            if (days > 36524) {
                days--
                gy += 100 * (days / 36524)
                days %= 36524
                if (days >= 365) days++
            }
            gy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                gy += (days - 1) / 365
                days = (days - 1) % 365
            }
            var gd = days + 1
            val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
            val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            var gm = 0
            while (gm < 12 && gd > monthDays[gm]) {
                gd -= monthDays[gm]
                gm++
            }
            return intArrayOf(gy, gm + 1, gd)
        }

        /** Days in the Persian month; Esfand has 30 in a leap year of the 33-year cycle. */
        fun monthLength(year: Int, month: Int): Int = when {
            month <= 6 -> 31
            month <= 11 -> 30
            else -> {
                val next = jalaliToGrg(year + 1, 1, 1)
                val thisEsfand = jalaliToGrg(year, 12, 1)
                val c1 = Calendar.getInstance().apply { clear(); set(thisEsfand[0], thisEsfand[1] - 1, thisEsfand[2]) }
                val c2 = Calendar.getInstance().apply { clear(); set(next[0], next[1] - 1, next[2]) }
                ((c2.timeInMillis - c1.timeInMillis + 12 * 3600_000L) / 86_400_000L).toInt()
            }
        }
    }
}
