/*
 * Asks the user to confirm cancelling the active prescription in all pharmacies with a
 * right-to-left snackbar. Only tapping its Yes action sends the fragment's active prescription id
 * and cancel request to the view model.
 */
package com.zalratro.sana.user.ui.prescription

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.zalratro.sana.user.R

internal class PrescriptionDetailsCancelClickListener(
    private val fragment: PrescriptionDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val snackbar = Snackbar.make(
            fragment.requireView().findViewById<MaterialCardView>(R.id.cardStatusParent),
            "آیا از لغو نسخه در تمام داروخانه‌ها مطمئن هستید؟",
            Snackbar.LENGTH_LONG
        ).setAction("بله") {
            // Runs only on the action tap, so a snackbar that is dismissed or times out sends
            // nothing.
            fragment.viewModel.cancelAllByUser(fragment.activePrescriptionId, fragment.reqCancelByUser)
        }
        ViewCompat.setLayoutDirection(snackbar.view, ViewCompat.LAYOUT_DIRECTION_RTL)
        snackbar.show()
    }
}
