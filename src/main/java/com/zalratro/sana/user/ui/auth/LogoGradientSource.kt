/*
 * Shows the gradient corner frame, visible and fully opaque, at the moment it is subscribed; the
 * observer it receives is never called.
 */
package com.zalratro.sana.user.ui.auth

import android.view.View
import android.widget.FrameLayout
import com.zalratro.sana.user.R
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

internal class LogoGradientSource internal constructor(private val fragment: LoginFragment) : SingleSource<View> {
    override fun subscribe(observer: SingleObserver<in View>) {
        fragment.apply {
            // Throws if the fragment has no view.
            val vCornerFrm = view!!.findViewById<FrameLayout>(R.id.FrmGradientCorner)
            vCornerFrm.visibility = View.VISIBLE
            vCornerFrm.alpha = 1f
        }
    }
}
