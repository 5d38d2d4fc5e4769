package com.zalratro.sana.user.util

import saman.zamani.persiandate.PersianDate

/**
 * Turns a Gregorian date "yyyy-MM-dd" into the Persian (Jalali) date "yyyy/MM/dd".
 */
class ConvertDate {
    fun Get_Date_Persian(date: String): String {
        val parts = date.split("-")
        val jalali = PersianDate().toJalali(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        return String.format("%04d/%02d/%02d", jalali[0], jalali[1], jalali[2])
    }
}
