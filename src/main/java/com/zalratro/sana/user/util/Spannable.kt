/*
 * Styled-text builders: normal, bold and color each make a SpannableString, and plus joins pieces
 * while keeping their spans.
 */
package com.zalratro.sana.user.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds a styled text from pieces: Spannable { normal("a ") + bold(color(c, "b")) }.
 */
fun Spannable(build: () -> SpannableString): SpannableString = build()

fun normal(text: CharSequence) = SpannableString(text)

fun bold(text: CharSequence) = span(text, StyleSpan(Typeface.BOLD))

fun color(color: Int, text: CharSequence) = span(text, ForegroundColorSpan(color))

operator fun SpannableString.plus(other: CharSequence) = SpannableString(TextUtils.concat(this, other))

@JvmName("join")
fun plus(first: SpannableString, second: CharSequence) = first + second

private fun span(text: CharSequence, what: Any) = SpannableString(text).apply {
    // One span covers the whole text; text later inserted at its edges stays unstyled.
    setSpan(what, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
