/*
 * Shows an info message saying the tapped count is the number of pharmacies that have not yet
 * answered the request.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View
import com.zalratro.sana.user.util.MessageAlert

internal object PrescriptionDetailsWaitingClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MessageAlert.showMessage(
            "تعداد داروخانه‌هایی که هنوز به درخواست شما پاسخ نداده‌اند.",
            MessageAlert.Companion.Status.I
        )
    }
}
