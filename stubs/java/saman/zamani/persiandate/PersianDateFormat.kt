// Stand-in for saman.zamani.persiandate.PersianDateFormat (PersianDate library, not served): parses
// a Gregorian date text into a PersianDate. Only the members the app calls.
package saman.zamani.persiandate

import java.text.SimpleDateFormat
import java.util.Locale

class PersianDateFormat {

    /** Parses [date] with the SimpleDateFormat [pattern]; throws ParseException on a mismatch. */
    fun parseGrg(date: String, pattern: String): PersianDate {
        val parsed = SimpleDateFormat(pattern, Locale.US).parse(date)
            ?: throw java.text.ParseException(date, 0)
        return PersianDate(parsed.time)
    }
}
