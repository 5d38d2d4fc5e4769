/*
 * Works out, for a pharmacy and the current user, whether the pharmacy is open now, open around
 * the clock, part of one of the user's subscribed clubs, and how long remains until it closes.
 * getPharmacyOpenStatus fills a PharmacyMetaInfo, using checkWeek to match today against each time
 * sheet entry and checkTime to render the remaining time as Persian text.
 */
package com.zalratro.sana.user.util

import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object PharmacyHelpers {
    fun getPharmacyOpenStatus(userInfo: MeResponseModel?, pharmacy: DetailsPharmacy): PharmacyMetaInfo {

        val openStatus = PharmacyMetaInfo(false, false, false, "")

        // This is true when any of the user's subscribed clubs has this pharmacy id; a null user
        // or club list gives false.
        openStatus.isRef = isRef(userInfo, pharmacy.id)

        // A single time sheet entry marks the pharmacy as always open
        if (pharmacy.timeSheet.size == 1) {
            openStatus.isOpen = true
            openStatus.isAllTimeOpen = true
        } else {
            // Locale.US keeps the day names in English so that they match the strings in
            // checkWeek.
            val dayOfWeek = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
            // Formatting the current time and parsing it back drops the date, so now, fromTime and
            // toTime share one base day and compare by time of day only.
            val currentTime = simpleDateFormat.parse(simpleDateFormat.format(Date(System.currentTimeMillis())))
            for (i in pharmacy.timeSheet.indices) {
                val startTime = simpleDateFormat.parse(pharmacy.timeSheet[i].fromTime)
                val endTime = simpleDateFormat.parse(pharmacy.timeSheet[i].toTime)
                if (checkWeek(dayOfWeek, pharmacy.timeSheet[i])) {
                    // For example, 08:00:00 to 22:00:00 matches at 21:30, because the start is
                    // strictly before now and the end is not. The first match wins. If nothing
                    // matches, timeLeftToClose stays empty.
                    if (!endTime!!.before(currentTime) && startTime!!.before(currentTime)) {
                        val timeLeftToClose = DateHelper.differentTime(currentTime, endTime)
                        openStatus.timeLeftToClose = checkTime(timeLeftToClose) +
                                " مانده به بسته شدن داروخانه"
                        openStatus.isOpen = true
                        break
                    }
                }
            }
        }
        return openStatus
    }

    // Formats an "hours:minutes" duration as Persian text
    private fun checkTime(time: String): String {

        var str = ""
        // Reads tmp[0] as hours and tmp[1] as minutes. For example, "1:5" gives "01 ساعت 05
        // دقیقه", "0:30" gives only "30 دقیقه", and "2:0" gives "02 ساعت".
        val tmp = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        str = if (tmp[0] != "0") {

            if (tmp[0].toInt() < 10){
                "0" + tmp[0]
            }else{
                tmp[0]
            }

        } else {
            return  if (tmp[1].toInt() < 10){
                "0" + tmp[1] + " دقیقه"
            }else{
                tmp[1] + " دقیقه"
            }
        }
        if (tmp[1] != "0") {

            if (tmp[1].toInt() < 10) {
                return "$str" + " ساعت 0" + tmp[1] + " دقیقه"
            } else {
                return "$str" + " ساعت " + tmp[1] + " دقیقه"
            }
        } else {
            return "$str ساعت"
        }
    }

    /**
     * Any other value, including null, gives false.
     */
    private fun checkWeek(dayOfWeek: String?, weekDays: DetailsPharmacy.TimeSheet): Boolean {
        when (dayOfWeek) {
            "Saturday" -> {
                return weekDays.saturday
            }

            "Sunday" -> {
                return weekDays.sunday
            }

            "Monday" -> {
                return weekDays.monday
            }

            "Tuesday" -> {
                return weekDays.tuesday
            }

            "Wednesday" -> {
                return weekDays.wednesday
            }

            "Thursday" -> {
                return weekDays.thursday
            }

            "Friday" -> {
                return weekDays.friday
            }
        }
        return false
    }

    private fun isRef(userInfo: MeResponseModel?, phId: Int): Boolean {
        return userInfo?.subscribedClubs?.find { it.pharmacyId == phId } != null
    }

}
