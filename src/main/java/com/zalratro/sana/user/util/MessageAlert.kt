/*
 * Shows a banner alert with the Alerter library on the activity currently on top, picking the
 * background colour from a status code. Each call builds a fresh alert with no icon and with
 * vibration on. It returns the Alert that was shown, or null if building or showing it threw.
 */
package com.zalratro.sana.user.util

import com.blankj.utilcode.util.ActivityUtils
import com.tapadoo.alerter.Alert
import com.tapadoo.alerter.Alerter

class MessageAlert {
    companion object {
        private const val normalDuration: Long = 2000
        /**
         * Used in place of the normal duration when infinity is true, so the alert stays on screen
         * for an extremely long time.
         */
        private const val infinityDuration: Long = 9999999999999
        fun showMessage(content: String, status: Status = Status.E, infinity: Boolean = false): Alert? {

            try {
                val currentActivity = ActivityUtils.getTopActivity()

                return when (status) {
                    Status.E -> Alerter.create(currentActivity)
                        .setText(content)
                        .setBackgroundColorRes(com.zalratro.sana.user.R.color.colorRed)
                        .setDuration(if (infinity) infinityDuration else normalDuration)
                        .showIcon(false)
                        .setContentGravity(17)
                        .enableVibration(true)
                        .show()
                    Status.I ->
                        Alerter.create(currentActivity)
                            .setText(content)
                            .setBackgroundColorRes(com.zalratro.sana.user.R.color.colorPrimary)
                            .setDuration(if (infinity) infinityDuration else normalDuration)
                            .showIcon(false)
                            .setContentGravity(17)
                            .enableVibration(true)
                            .show()
                    Status.H ->
                        Alerter.create(currentActivity)
                            .setText(content)
                            .setBackgroundColorRes(com.zalratro.sana.user.R.color.colorOrange)
                            .setDuration(if (infinity) infinityDuration else 2500)
                            .showIcon(false)
                            .setContentGravity(17)
                            .enableVibration(true).show()
                }

            } catch (e: Exception) {
                // Any exception from finding the top activity or building the alert is swallowed
                // here, so callers must handle a null result.
                return null
            }

        }

        enum class Status {
            I, E, H
        }
    }


}
