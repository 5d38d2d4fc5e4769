// Stand-in for ir.hamsaa.persiandatepicker.PersianDatePickerDialog (persiandatepicker, not served):
// a plain dialog with three number pickers (year, month, day of the Persian calendar) built with the
// builder methods the app calls.
package ir.hamsaa.persiandatepicker

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import saman.zamani.persiandate.PersianDate

class PersianDatePickerDialog(private val context: Context) {

    private var minYear = 1300
    private var maxYear = PersianCalendar().persianYear
    private var positiveText = "OK"
    private var negativeText = "Cancel"
    private var todayText = "Today"
    private var todayVisible = false
    private var initDate: PersianCalendar = PersianCalendar()
    private var titleType = 0
    private var inBottomSheet = false
    private var listener: Listener? = null

    /** The dialog on screen after show(), null before. */
    var dialog: AlertDialog? = null
        private set

    fun setMinYear(year: Int) = apply { minYear = year }
    fun setMaxYear(year: Int) = apply { maxYear = year }
    fun setPositiveButtonString(text: String) = apply { positiveText = text }
    fun setNegativeButton(text: String) = apply { negativeText = text }
    fun setTodayButton(text: String) = apply { todayText = text }
    fun setTodayButtonVisible(visible: Boolean) = apply { todayVisible = visible }
    fun setInitDate(date: PersianCalendar) = apply { initDate = date }
    /** 0: no title; any other value titles the dialog with the picked date. */
    fun setTitleType(type: Int) = apply { titleType = type }
    /** Kept for the call form; the stand-in always shows a plain dialog. */
    fun setShowInBottomSheet(show: Boolean) = apply { inBottomSheet = show }
    fun setListener(l: Listener) = apply { listener = l }

    fun show() {
        val year = NumberPicker(context).apply {
            minValue = minYear
            maxValue = maxOf(minYear, maxYear)
            value = initDate.persianYear.coerceIn(minValue, maxValue)
        }
        val month = NumberPicker(context).apply {
            minValue = 1
            maxValue = 12
            value = initDate.persianMonth
        }
        val day = NumberPicker(context).apply {
            minValue = 1
            maxValue = PersianDate.monthLength(year.value, month.value)
            value = initDate.persianDay.coerceIn(minValue, maxValue)
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // right to left: year, month, day
            addView(day)
            addView(month)
            addView(year)
        }
        val builder = AlertDialog.Builder(context)
            .setView(root)
            .setPositiveButton(positiveText) { _, _ ->
                val picked = PersianCalendar()
                picked.setPersianDate(year.value, month.value, day.value)
                listener?.onDateSelected(picked)
            }
            .setNegativeButton(negativeText) { d, _ -> d.dismiss() }
            .setOnDismissListener { listener?.onDismissed() }
        // In this stub, any non-zero type gives the same numeric year/month/day title. The library
        // instead formats the title according to its title type constants, for example with the
        // weekday and month names.
        if (titleType != 0) builder.setTitle("${year.value}/${month.value}/${day.value}")
        if (todayVisible) {
            builder.setNeutralButton(todayText) { _, _ ->
                listener?.onDateSelected(PersianCalendar())
            }
        }
        val d = builder.create()
        fun refresh() {
            day.maxValue = PersianDate.monthLength(year.value, month.value)
            if (titleType != 0) d.setTitle("${year.value}/${month.value}/${day.value}")
        }
        year.setOnValueChangedListener { _, _, _ -> refresh() }
        month.setOnValueChangedListener { _, _, _ -> refresh() }
        day.setOnValueChangedListener { _, _, _ -> refresh() }
        dialog = d
        d.show()
    }
}
