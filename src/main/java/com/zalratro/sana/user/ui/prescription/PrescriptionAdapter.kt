/*
 * Binds one prescription record into a Groupie list row: it fills the number, patient,
 * pharmacy-count and Persian-calendar date fields, toggles badge views from the record's flags,
 * and styles the status area from an optional status config. bind runs each time the row is
 * attached, so most badges set both their shown and gone states to overwrite what a recycled view
 * held. The rotate field links one bind, which starts the icon rotation after a delay, with a
 * later bind of the same item, which cancels it.
 */
package com.zalratro.sana.user.ui.prescription

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.facebook.shimmer.Shimmer
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.prescription.PrescriptionList
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_prescription_list_2.view.*
import kotlinx.coroutines.delay

/**
 * isPharmacy picks which status field drives the unpaid-deposit badge and whether the pharmacy
 * count or the patient subtitle is shown; pData is mutable, so a rebind reflects whatever record
 * it holds then.
 */
class PrescriptionAdapter(
    val statusConfig: ConfigResponse.StatusConfig?,
    val isPharmacy: Boolean,
    var pData: PrescriptionList.PrescriptionItem
) : Item<ViewHolder>() {

    /**
     * Stays null until the delayed coroutine in bind runs, and is then kept so a bind with
     * rotation off can cancel it.
     */
    var rotate: RotateAnimation? = null

    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.itemView.TvNumberPrescription.text = "نسخه ${pData.id}"
        viewHolder.itemView.TvPrescriptionSubTitle.text = pData.patientName
        viewHolder.itemView.TvNumberPharmacy.text = "${pData.pharmaciesCount} \u062f\u0627\u0631\u0648\u062e\u0627\u0646\u0647 "


        val date = pData.createDate?.toPersianDate()
        viewHolder.itemView.TvDay.text = date?.shDay.toString()
        viewHolder.itemView.TvMonthYear.text = "${date?.monthName()} ${date?.shYear}"

        if (isPharmacy)
        {
            viewHolder.itemView.TvNumberPharmacy.gone()
            viewHolder.itemView.TvPrescriptionSubTitle.show()
        }
        else
        {
            viewHolder.itemView.TvNumberPharmacy.show()
        }


        // For example, a pharmacy row whose prescriptionPharmacyStatus is 2 and whose deposit is
        // unpaid shows tvDepositNotPaid, whatever prescriptionStatus holds.
        val prescriptionStatus: Int = if (isPharmacy) {
            pData.prescriptionPharmacyStatus
        } else {
            pData.prescriptionStatus
        }

        if (!pData.isDepositPaid && (prescriptionStatus == 2 || prescriptionStatus == 10)) {
            viewHolder.itemView.tvDepositNotPaid.show()
        } else {
            viewHolder.itemView.tvDepositNotPaid.gone()
        }

        if (pData.isDepositPaid) {
            viewHolder.itemView.tvDepositPaid.show()
        } else {
            viewHolder.itemView.tvDepositPaid.gone()
        }

        if (pData.isSmartMode)
            viewHolder.itemView.tvIsSmart.show()
        else
            viewHolder.itemView.tvIsSmart.gone()

        if (pData.deliverRequested)
            viewHolder.itemView.tvDeliverRequested.show()
        else
            viewHolder.itemView.tvDeliverRequested.gone()

        // Runs after the paid check on purpose: a record both paid and refunded ends up showing
        // only the refunded badge.
        if (pData.isRefunded) {
            viewHolder.itemView.tvDepositRefunded.show()
            viewHolder.itemView.tvDepositPaid.gone()
        } else viewHolder.itemView.tvDepositRefunded.gone()

        if (pData.isElectronic) viewHolder.itemView.tvElectronic.show() else viewHolder.itemView.tvElectronic.gone()

// تعیین استیتوس
        statusConfig?.let { status ->

            viewHolder.itemView.statuesTitle.text = status.title

            // The same user foreground color fills both the card and the status bar.
            viewHolder.itemView.cardStatusParent.setCardBackgroundColor(Color.parseColor(status.fgColorUser))
            viewHolder.itemView.clStatusBar.setBackgroundColor(Color.parseColor(status.fgColorUser))

            // The icon name from config is looked up as a drawable in the app package. A missing
            // drawable or any exception falls back to the error icon.
            try {
                val resourceId =
                    viewHolder.itemView.context.resources.getIdentifier(
                        status.androidIconUser,
                        "drawable",
                        "com.zalratro.sana.user"
                    )
                viewHolder.itemView.statuesIcon.setImageResource(
                    if (resourceId != 0) resourceId else R.drawable.ic_baseline_error_24
                )
            } catch (ex: Exception) {
                viewHolder.itemView.statuesIcon.setImageResource(R.drawable.ic_baseline_error_24)
            }

            // The highlight sweeps right to left, dimming the content to 0.3 alpha from a base of
            // 1, once per 2200 ms cycle.
            if (status.contentShimmerAnimation) {
                val builder = Shimmer.AlphaHighlightBuilder()
                    .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                    .setBaseAlpha(1f)
                    .setHighlightAlpha(.3f)
                    .setDuration((2200 ).toLong())
                    .build()

                viewHolder.itemView.shimmerStatus.setShimmer(builder)

                viewHolder.itemView.shimmerStatus.startShimmer()
            } else {
                viewHolder.itemView.shimmerStatus.setShimmer(null)
            }
            if (status.iconRotateAnimation) {
                // Starts on the main thread 30 ms after bind returns; the rotation turns 180
                // degrees counter-clockwise about the icon's centre, each cycle takes 3000 ms at
                // constant speed, and it repeats indefinitely.
                Coroutines.main {
                    delay(30)
                    rotate = RotateAnimation(0F,-180F,
                        Animation.RELATIVE_TO_SELF,0.5F,
                        Animation.RELATIVE_TO_SELF,0.5F)
                    rotate?.duration=3000
                    rotate?.repeatCount=ValueAnimator.INFINITE
                    rotate?.interpolator= LinearInterpolator()
                    viewHolder.itemView.statuesIcon.startAnimation(rotate)
                }
            } else {
                // Cancels the animation this item started, clears any animation left on the view,
                // then clears any leftover rotation.
                rotate?.cancel()
                viewHolder.itemView.statuesIcon.clearAnimation()
                viewHolder.itemView.statuesIcon.rotation = 0f

            }

        }

    }

    /**
     * The layout whose synthetic view ids bind uses to find every widget above.
     */
    override fun getLayout(): Int {
        return R.layout.row_prescription_list_2
    }
}
