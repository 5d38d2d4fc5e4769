/*
 * Shows an info message saying the tapped count is the number of pharmacies that rejected the
 * user's request.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View
import com.zalratro.sana.user.util.MessageAlert

internal object PrescriptionDetailsRejectedClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MessageAlert.showMessage(
            "تعداد داروخانه‌هایی که درخواست شما را رد کرده‌اند.",
            MessageAlert.Companion.Status.I
        )
    }
}
