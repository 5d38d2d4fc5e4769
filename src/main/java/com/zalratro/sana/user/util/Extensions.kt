package com.zalratro.sana.user.util

import android.view.View
import android.widget.Toast
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.snackbar.Snackbar
import com.zalratro.sana.user.ui.MainActivity
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Prefixes the token with "Bearer "
 */
fun String.addBearer(): String {
    return "Bearer $this"
}

/**
 * Parses a Gregorian timestamp without a zone, such as "2020-01-31T10:15:00", into a PersianDate.
 */
fun String.toPersianDate(pattern: String = "yyyy-MM-dd\'T\'HH:mm:ss"): PersianDate {
    return PersianDateFormat().parseGrg(this, pattern)
}

fun String.toGregorianDate(pattern: String = "yyyy-MM-dd\'T\'HH:mm:ss"): Date? {
    // Uses the device locale. parse throws ParseException when the start of the string does not
    // match the pattern.
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dateFormat.parse(this)
}

fun String.toCurrencyFormat(): String {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance("IRR")
    return format.format(this.toDouble())
            .replace("ریال", "")
            .replace("IRR", "")
            .substringBeforeLast(".00")

}

/**
 * For toast message just one line code
 */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Uses the fragment's context, which can be null when the fragment is not attached.
 */
fun Fragment.toast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * One line short code for .visibility tag
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the layout space. Use gone() to release it.
 */
fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Only alpha changes, so the view stays laid out and still receives touches.
 */
fun View.hideByAlpha() {
    this.alpha = 0F
}

fun View.showByAlpha() {
    this.alpha = 1F
}

fun Context.getColorCompact(resource: Int): Int {
    return ContextCompat.getColor(this, resource)
}

fun View.snackbar(message: String) {
    Snackbar.make(
            this,
            message, Snackbar.LENGTH_LONG
    ).also { snackbar ->
        snackbar.view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        snackbar.setAction("باشه") {
            snackbar.dismiss()
        }
    }.show()
}

/**
 * Works only while a MainActivity is the top activity. Otherwise the cast throws.
 */
fun Fragment.hideLoadingPanel() {
    (ActivityUtils.getTopActivity() as MainActivity).hideLoadingPanel()
}

fun Fragment.showLoadingPanel() {
    (ActivityUtils.getTopActivity() as MainActivity).showLoadingPanel()
}


/**
 * To find BottomSheetFragment or DialogFragment that are inside NavHostFragment
 */
fun <F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
    // The NavHostFragment is just a regular fragment, and the fragments that appear
    // inside it are children of this fragment.
    val navHostFragment = supportFragmentManager.fragments.first() as NavHostFragment

    // The child FragmentManager holds the child fragments.
    val childFragments = navHostFragment.childFragmentManager.fragments

    for (fragment in childFragments) {
        // Check that the current item in the list of fragments is of the class you expect.
        if (fragmentClass.isAssignableFrom(fragment::class.java)) {
            // If it is, cast and return the fragment. We know it's of fragmentClass type.
            return fragment as F
        }
    }
    return null
}
