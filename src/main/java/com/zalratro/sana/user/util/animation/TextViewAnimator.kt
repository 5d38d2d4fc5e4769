package com.zalratro.sana.user.util.animation

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalratro.sana.user.util.toCurrencyFormat

object TextViewAnimator {
    /**
     * sets animation on a TextView that convert integer value to string
     * @param textView valid instance of type TextView
     * @param startValue first valid value that animation will start from it
     * @param endValue the last valid value that after reaching to it animation ends
     * */
    fun setCounterAnimation(textView: AppCompatTextView, startValue: Int, endValue: Int) {
        val valueAnimator = ValueAnimator.ofInt(startValue, endValue)
        // Fixed 2000 ms; the decelerate curve makes the number climb fast at first and slow near
        // endValue.
        valueAnimator.duration = 2000
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            // animatedValue is an Int here, so the text shows whole numbers only, for example 0 up
            // to 500.
            textView.text = it.animatedValue.toString()
        }
        // No reference to the animator is returned, so callers cannot cancel it; the listener
        // holds textView until it ends.
        valueAnimator.start()
    }

    /**
     * sets animation on a TextView that convert float value to string
     * @param textView valid instance of type TextView
     * @param startValue first valid value that animation will start from it
     * @param endValue the last valid value that after reaching to it animation ends
     * */
    fun setCounterAnimation(textView: AppCompatTextView, startValue: Float, endValue: Float) {
        val valueAnimator = ValueAnimator.ofFloat(startValue, endValue)
        valueAnimator.duration = 2000
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            // animatedValue is a Float, so the text always has a decimal part: an endValue of 3f
            // ends as "3.0".
            textView.text = it.animatedValue.toString()
        }
        valueAnimator.start()
    }

    /**
     * sets animation on a TextView that convert integer value to string and also if currency format set to true
     * gives string in currency format, for example 10,000 instead of 10000
     * @param textView valid instance of type TextView
     * @param startValue first valid value that animation will start from it
     * @param endValue the last valid value that after reaching to it animation ends
     * @param currencyFormat if true, animation values will convert to the currency format
     * @param duration set duration of animation
     * */
    fun setCounterAnimationInt(
        textView: TextView,
        startValue: Int,
        endValue: Int,
        currencyFormat: Boolean,
        duration: Long = 2000
    ) {
        val valueAnimator = ValueAnimator.ofInt(startValue, endValue)
        valueAnimator.duration = duration
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            textView.text =
                if (currencyFormat) it.animatedValue.toString().toCurrencyFormat() else it.animatedValue.toString()
        }
        valueAnimator.start()
    }
}
