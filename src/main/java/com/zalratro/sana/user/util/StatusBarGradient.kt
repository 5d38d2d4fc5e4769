package com.zalratro.sana.user.util

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zalratro.sana.user.R

/**
 * this class change status bar (bar on top) color and pattern based on given activity parameter and status parm
 * @param activity context used to get window and resource
 * @param status integer value that tell what type of status bar we want to show
 * */
class StatusBarGradient(activity: AppCompatActivity, status: Int) {
    init {
        // Only 0, 1 and 2 change the window; any other status, or an older API level than the
        // branch checks for, leaves it as it was.
        when (status) {
            2 -> {
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.window.apply {
                        // The window ignores statusBarColor while FLAG_TRANSLUCENT_STATUS is set,
                        // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for it to paint the
                        // color.
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = ContextCompat.getColor(activity, R.color.colorAccent)
                    }
                }
            }
            1 -> {
                if (Build.VERSION.SDK_INT >= 19) {
                    // Value and mask are the same flag, so only this bit is set and every other
                    // window flag keeps its state.
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )

                }
            }
            0 -> {
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.window.let {
                        val background: Drawable =
                            activity.resources.getDrawable(R.drawable.bg_gradient_all)
                        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        // Both bars are made transparent so the gradient window background set
                        // below shows behind them.
                        it.statusBarColor =
                            ContextCompat.getColor(activity, android.R.color.transparent)
                        it.navigationBarColor =
                            ContextCompat.getColor(activity, android.R.color.transparent)
                        it.setBackgroundDrawable(background)
                    }
                }
            }
        }
    }
}
