/*
 * Renders one pharmacy row in a prescription's details list as a Groupie item. The name is colored
 * by the referral flag, and the status block takes its title, colors, icon, shimmer and rotation
 * from the optional status config. A deposit notice or a refunded notice shows from the pharmacy
 * data, and a full-time icon shows from its meta count. Clicks go back to the owning fragment: the
 * row opens the pharmacy details, and the delete button starts a cancel. The rotate field keeps
 * the animation between binds of this item, so a later bind without rotation can cancel it.
 */
package com.zalratro.sana.user.ui.prescription

import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_prescription_details_pharmacy.view.*
import kotlinx.coroutines.delay

internal class PharmacyAdapter(
    val statusConfig: ConfigResponse.StatusConfig?,
    val pData: PrescriptionListResponse.PrescriptionItem.PrescriptionPharmacy,
    val isReferral: Boolean,
    val rootFrag: PrescriptionDetailsFragment,
    val isPharmacy: Boolean
) : Item<ViewHolder>() {

    /**
     * Held on the item, so a later bind of the same item can cancel the animation it started,
     * while clearAnimation resets whatever runs on the view itself.
     */
    var rotate: RotateAnimation? = null

    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.apply {

            itemView.tvPharmacyName.text = pData.name

            if (isReferral) {
                itemView.tvPharmacyName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.colorOrange)
                )
            } else {
                itemView.tvPharmacyName.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.colorGray300)
                )
            }

            // With a null statusConfig this whole block is skipped. The delete button, status
            // title, icon, shimmer and animation then keep whatever state the view had from its
            // previous bind.
            statusConfig?.let {
                // The delete button shows only when the status allows a user cancel and the
                // deposit is unpaid; a paid deposit hides it even if cancel is allowed.
                if (it.actions.cancelByUser && !pData.isDepositPaid) {
                    itemView.btnDelete.show()
                } else {
                    itemView.btnDelete.hide()
                }
                itemView.statuesTitle.text = it.title
                // Color.parseColor throws on a string it can't parse, and both calls sit outside
                // the try below.
                itemView.statuesTitle.setTextColor(Color.parseColor(it.fgColorUser))
                itemView.statuesIcon.setColorFilter(Color.parseColor(it.fgColorUser))

                // The icon is looked up by name among the drawables of package
                // com.zalratro.sana.user, so androidIconUser must match a drawable resource name
                // there.
                try {
                    // getIdentifier returns 0 for an unknown name rather than throwing; the
                    // fallback icon applies when the id is 0 or the lookup or load throws.
                    val id = itemView.context.resources.getIdentifier(
                        it.androidIconUser,
                        "drawable",
                        "com.zalratro.sana.user"
                    )
                    itemView.statuesIcon.setImageResource(
                        if (id != 0) id else R.drawable.ic_baseline_error_24
                    )
                } catch (e: Exception) {
                    itemView.statuesIcon.setImageResource(R.drawable.ic_baseline_error_24)
                }

                if (it.contentShimmerAnimation) {

                    // A base alpha of 1 with a highlight alpha of 0.3 dims the content to 30%
                    // opacity as the band sweeps right to left, once every 2200 ms.
                    val shimmer = Shimmer.AlphaHighlightBuilder()
                        .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                        .setBaseAlpha(1f)
                        .setHighlightAlpha(0.3f)
                        .setDuration(2200)
                        .build()
                    itemView.shimmerStatus.setShimmer(shimmer)
                    itemView.shimmerStatus.startShimmer()
                } else {
                    itemView.shimmerStatus.setShimmer(null)
                }

                itemView.statuesIcon.invalidate()

                if (it.iconRotateAnimation) {

                    // The 30 ms delay starts the animation after the current bind. Pivot type 1 is
                    // RELATIVE_TO_SELF and 0.5 is the center, so the icon turns a half turn
                    // counter-clockwise about its center every 3000 ms at linear speed, then
                    // restarts from 0 without end.
                    Coroutines.main {
                        delay(30)
                        rotate = RotateAnimation(
                            0f,
                            -180f,
                            1,
                            0.5f,
                            1,
                            0.5f
                        )
                        rotate?.duration = 3000L
                        rotate?.repeatCount = Animation.INFINITE
                        rotate?.interpolator = LinearInterpolator()
                        itemView.statuesIcon.startAnimation(rotate)
                    }
                } else {
                    // A bind whose status has no rotation clears any animation running on the
                    // view and resets the icon angle.
                    rotate?.cancel()
                    itemView.statuesIcon.clearAnimation()
                    itemView.statuesIcon.rotation = 0f
                }
            }

            /**
             * اگر بیعانه پرداخت نشده باشد
             */
            if ((pData.deposit
                    ?: 0) > 0 && !pData.isDepositPaid &&
                !isPharmacy
            ) {
                // A null deposit counts as 0 and hides the notice. For example, a deposit of 50000
                // that is unpaid, with isPharmacy false, shows it.
                itemView.tvDepositNotPaid.show()
            } else {
                itemView.tvDepositNotPaid.gone()
            }

            // This must come after the deposit check so that its gone() on tvDepositNotPaid wins.
            if (pData.refunded) {
                // Refunded overrides the unpaid-deposit notice. tvRefunded is hidden otherwise.
                itemView.tvDepositNotPaid.gone()
                itemView.tvRefunded.show()
            } else {
                itemView.tvRefunded.gone()
            }

            // The full-time icon shows for zero or one meta entries and hides for two or more.
            if (pData.meta.size > 1) {
                itemView.imgFullTime.gone()
            } else {
                itemView.imgFullTime.show()
            }

            // Both listeners are set again on every bind, so a recycled view calls back with this
            // item's pData.
            itemView.rootLayout.setOnClickListener {
                rootFrag.showDetailsPharmacy(pData)
            }

            itemView.btnDelete.setOnClickListener {
                rootFrag.cancelByUser(pData.pharmacyId, pData.name)
            }
        }
    }

    override fun getLayout() = R.layout.row_prescription_details_pharmacy
}
