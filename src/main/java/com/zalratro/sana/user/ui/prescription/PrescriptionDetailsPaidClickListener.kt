/*
 * Shows an info message saying the tapped count is how many times pharmacies have seen the user's
 * prescription.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View
import com.zalratro.sana.user.util.MessageAlert

internal object PrescriptionDetailsPaidClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        MessageAlert.showMessage(
            "تعداد دفعاتی که داروخانه‌ها نسخه شما را دیده‌اند.",
            MessageAlert.Companion.Status.I
        )
    }
}
