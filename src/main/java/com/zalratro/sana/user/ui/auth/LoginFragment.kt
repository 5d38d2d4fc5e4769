/*
 * A fragment that keeps one animation view operator and a current-panel field whose values come
 * from the nested enum of seven authentication panels.
 */
package com.zalratro.sana.user.ui.auth

import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.animation.AnimationViewOperator
import com.zalratro.sana.user.util.hide
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

class LoginFragment : Fragment() {
    private val operator = AnimationViewOperator()
    /**
     * Being lateinit, reading this before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPanel: Panels

    /**
     * Ordinals follow declaration order, so LOGIN is 0 and SET_PASSWORD is 6 in values().
     */
    enum class Panels {
        LOGIN,
        REGISTER,
        FORGOT_PASSWORD,
        OTP,
        NEW_PASSWORD_RECOVERY,
        RECOVERY_PASSWORD_VALIDATION,
        SET_PASSWORD
    }
    
}
