package com.zalratro.sana.user.util

import java.util.Date

/**
 * Differences between two moments, as text.
 */
object DateHelper {
    /**
     * The time from start to end as "hours:minutes", for example "2:5" for two hours and five
     * minutes.
     */
    fun differentTime(start: Date, end: Date): String {
        val minutes = (end.time - start.time) / 60_000
        return "${minutes / 60}:${minutes % 60}"
    }

    /**
     * How long ago past was, seen from now, in words: minutes, hours or days.
     */
    fun differentTimeHR(past: Date, now: Date): String {
        val minutes = (now.time - past.time) / 60_000
        return when {
            minutes < 1 -> "لحظاتی پیش"
            minutes < 60 -> "$minutes دقیقه پیش"
            minutes < 24 * 60 -> "${minutes / 60} ساعت پیش"
            else -> "${minutes / (24 * 60)} روز پیش"
        }
    }
}
