/*
 * Wraps the view property animator's fade, scale and translate moves in RxJava Singles that emit
 * the animated view once its animation finishes. The interpolator is always shared, and each move
 * has two overloads: one takes duration and start delay from the constructor and the other from
 * its own arguments. Nothing animates until a Single is subscribed, and each subscription starts
 * the animation again.
 */
package com.zalratro.sana.user.util.animation

import android.view.View
import android.view.animation.Interpolator
import io.reactivex.Single

/**
 * Duration and delay are nullable, but every method unwraps them with !!, so a null value throws a
 * NullPointerException once the Single is subscribed.
 */
class AnimationViewOperator(private val interpolator: Interpolator, private val duration: Long?, private val delayStart: Long?) {

    fun fadeIn(view: View): Single<View> {
        // The lambda runs on each subscription, so building the Single alone leaves the view
        // untouched.
        return Single.create { emitter ->
            view.animate().alpha(1.0f).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                // Emitting the view lets callers chain a next step with flatMap after this one
                // ends.
                emitter.onSuccess(view)
            }
        }
    }

    /**
     * These parameters shadow the constructor fields, so this call uses only the values passed
     * here.
     */
    fun fadeIn(view: View, duration: Long?, delayStart: Long?): Single<View> {
        return Single.create { emitter ->
            view.animate().alpha(1.0f).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    fun fadeOut(view: View): Single<View> {
        return Single.create { emitter ->
            view.animate().alpha(0.0f).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    fun fadeOut(view: View, duration: Long?, delayStart: Long?): Single<View> {
        return Single.create { emitter ->
            view.animate().alpha(0.0f).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    /**
     * Scale targets are absolute factors: 1.0 is natural size, so scale(view, 0.5f, 0.5f) twice
     * stays at half size.
     */
    fun scale(view: View, scaleX: Float?, scaleY: Float?): Single<View> {
        return Single.create { emitter ->
            view.animate().scaleX(scaleX!!).scaleY(scaleY!!).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    fun scale(view: View, scaleX: Float?, scaleY: Float?, duration: Long?, delayStart: Long?): Single<View> {
        return Single.create { emitter ->
            view.animate().scaleX(scaleX!!).scaleY(scaleY!!).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    /**
     * The target is an offset from the layout position, not a step: -50f rests the view 50 pixels
     * above it, and positive values move it down.
     */
    fun translateUpDown(view: View, translateY: Float?): Single<View> {
        return Single.create { emitter ->
            view.animate().translationY(translateY!!).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    fun translateUpDown(view: View, translateY: Float?, duration: Long?, delayStart: Long?): Single<View> {
        return Single.create { emitter ->
            view.animate().translationY(translateY!!).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    fun translateLeftRight(view: View, translateX: Float?): Single<View> {
        return Single.create { emitter ->
            view.animate().translationX(translateX!!).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }

    /**
     * Positive values move the view right.
     */
    fun translateLeftRight(view: View, translateX: Float?, duration: Long?, delayStart: Long?): Single<View> {
        return Single.create { emitter ->
            view.animate().translationX(translateX!!).setInterpolator(interpolator).setDuration(duration!!).setStartDelay(delayStart!!).withEndAction {
                emitter.onSuccess(view)
            }
        }
    }
}
