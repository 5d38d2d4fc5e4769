/*
 * A shared click listener that deliberately does nothing when clicked.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View

internal object PrescriptionDetailsNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // No action needed
    }
}
