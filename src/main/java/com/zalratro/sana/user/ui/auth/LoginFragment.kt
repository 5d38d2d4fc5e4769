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
     * Set only when the last login field's animation emits; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPanel: Panels

    enum class Panels {
        LOGIN,
        REGISTER,
        FORGOT_PASSWORD,
        OTP,
        NEW_PASSWORD_RECOVERY,
        RECOVERY_PASSWORD_VALIDATION,
        SET_PASSWORD
    }

    private suspend fun animatePanels() {
        // Waits before reading view heights below; requireView throws IllegalStateException if the
        // fragment's view is gone when the delay ends.
        delay(110)
        
        // Layouts without the gradient frame skip the whole animation.
        if (requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner) == null) {
            return
        }

        // How far the logo title moves up, derived from the gradient frame and logo heights
        var logoScale = (requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height / requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle).height / 2).toFloat()
        // Integer division above truncates: gradient 600 and logo 200 give 600 / 200 / 2 = 1.
        var logoHeight = requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle).height
        // A scale under 2 is raised by one and the height grown by 10%, e.g. 1 becomes 2 and 200
        // becomes 220.
        if (logoScale < 2) {
            logoScale += 1F
            logoHeight = (logoHeight * 1.1).roundToInt()
        }
        // Uses the unadjusted height: 2 × 200 − 220 = 180, and since 180 ≤ 220 it becomes 252.
        var upTo = logoScale * requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle).height - logoHeight.toFloat()
        if (upTo <= logoHeight.toFloat()) {
            upTo = (upTo * 1.4).toFloat()
        }
        // Integer division: gradient 600 and title 250 give 600 / 2 = 300. A title taller than the
        // gradient makes the divisor zero and throws ArithmeticException.
        val gradientH = requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height / (requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height / requireView().findViewById<FrameLayout>(R.id.FrmTitle).height)

        //Title
        operator.fadeOut(requireView().findViewById<AppCompatImageView>(R.id.ImvLogoWhite))
                .mergeWith(operator.fadeIn(requireView().findViewById<AppCompatImageView>(R.id.ImvLogoGradient)))
                .subscribe()
        
        operator.scale(requireView().findViewById<FrameLayout>(R.id.FrmWhiteFill), 100F, 100F)
                .subscribe()
        // Negative values move views up.
        operator.translateUpDown(requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle), -upTo)
                .subscribe()
        
        //Title and SubTitle under the Gradient Frame
        operator.fadeIn(requireView().findViewById<FrameLayout>(R.id.FrmTitle), 400, 300)
            .mergeWith(operator.translateUpDown(requireView().findViewById<FrameLayout>(R.id.FrmTitle), -((requireView().findViewById<FrameLayout>(R.id.FrmTitle).height / 2) + gradientH).toFloat(), 400, 300))
            .subscribe()
         
        //Login container
        operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LinLoginAll), 0, 0)
                .mergeWith(operator.translateUpDown(requireView().findViewById<LinearLayoutCompat>(R.id.LinLoginAll), -(requireView().findViewById<FrameLayout>(R.id.FrmTitle).height + gradientH).toFloat(), 0, 0))
                .subscribe()
        
        // Phone
        operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone), 400, 600)
            .mergeWith(operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone), -10F, 400, 600))
            .subscribe()
        
        // Password
        operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword), 400, 700)
            .mergeWith(operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword), -10F, 400, 700))
            .subscribe()
    
        // Login Button
        operator.fadeIn(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin), 400, 800)
            .mergeWith(operator.translateUpDown(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin), -10F, 400, 800))
            .subscribe()
        
        // Not Registered
        operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister), 400, 900)
            .mergeWith(operator.translateUpDown(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister), -10F, 400, 900))
            .subscribe()

        // Forgot Password
        operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword), 400, 1000)
            .mergeWith(operator.translateUpDown(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword), -10F, 400, 1000))
            .doAfterNext {
                // Runs after each emission of the last field's merged animation, so touchDisable
                // is hidden and the panel set only once that field animates.
                requireView().findViewById<Button>(R.id.touchDisable).hide()
                currentPanel = Panels.LOGIN
            }
            .subscribe()
    
        // Gradient Frame
        operator.translateUpDown(requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner), -(requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height.toFloat()), 0, 0)
            .subscribe()
    }
    
}
