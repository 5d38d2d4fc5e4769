/*
 * Fills one drug-find request row in a Groupie list from a response item and an optional status
 * config. getLayout names the row layout, and bind writes the id, response count,
 * Persian-formatted created date and drug name into it. Only when a status config is present does
 * bind also style the status card, icon, shimmer and rotation. Rows reuse views, so the count
 * color, shimmer and icon rotation are set on both branches of their checks.
 */
package com.zalratro.sana.user.ui.findDrug

import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.drugFind.DrugFindListResponse
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_drug_find_list.view.*
import kotlinx.coroutines.delay

class DrugFindListAdapter(
    val statusConfig: ConfigResponse.DrugFindStatusConfig?,
    var mData: DrugFindListResponse.DrugFindListResponseItem
) :
    Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            tvId.text = "شناسه: ${mData.id}"
            // Gray placeholder text is written first so a reused view keeps nothing from an
            // earlier item. A positive count then overwrites both text and color, so a count of 3
            // shows the count label with 3 in the primary color.
            tvResponseCount.text = "پاسخی ثبت نشده"
            tvResponseCount.setTextColor(
                ContextCompat.getColor(
                    tvResponseCount.context,
                    R.color.colorGray200
                )
            )
            if (mData.resposeCount > 0) {
                tvResponseCount.text = "تعداد پاسخ‌ها: ${mData.resposeCount} داروخانه "
                tvResponseCount.setTextColor(
                    ContextCompat.getColor(
                        tvResponseCount.context,
                        R.color.colorPrimary
                    )
                )
            }
            val pDate = mData.createdDate.toPersianDate()
            tvDate.text = "${pDate?.shDay} ${pDate?.monthName()} ${pDate?.shYear}"

            tvDrugName.text = "نام دارو یا کالا :${mData.name}"

            statusConfig?.let { config ->
                statuesTitle.text = config.title
                cardStatusParent.setCardBackgroundColor(Color.parseColor(config.fgColor))

                // Status icon is resolved by its drawable name from the config
                try {
                    // getIdentifier returns 0 when the package has no drawable by that name, so
                    // both a missing name and an exception fall back to the error icon.
                    val resourceId: Int =
                        context.resources.getIdentifier(
                            config.androidIconUser,
                            "drawable",
                            "com.zalratro.sana.user"
                        )
                    statuesIcon.setImageResource(
                        if (resourceId != 0) resourceId else R.drawable.ic_baseline_error_24
                    )
                } catch (ex: Exception) {
                    statuesIcon.setImageResource(R.drawable.ic_baseline_error_24)
                }

                // The shimmer sweeps right to left over 2200 ms between full alpha and 0.3.
                // Setting null in the else branch drops a shimmer left on a reused view.
                if (config.contentShimmerAnimation) {
                    val shimmer =
                        Shimmer.AlphaHighlightBuilder().setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                            .setBaseAlpha(1f).setHighlightAlpha(0.3f).setDuration(2200).build()
                    shimmerStatus.setShimmer(shimmer)
                    shimmerStatus.startShimmer()
                }else{
                    shimmerStatus.setShimmer(null)
                }

                // The icon turns from 0 to -180 degrees about its center every 3000 ms at constant
                // speed, forever, after a 30 ms delay launched through Coroutines.main. The else
                // branch stops any running spin and resets the rotation to 0.
                if (config.iconRotateAnimation) {
                    Coroutines.main {
                        delay(30)
                        val ta: Animation = RotateAnimation(
                            0f,
                            -180F,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        ta.duration = 3000
                        ta.repeatCount = Animation.INFINITE
                        ta.interpolator = LinearInterpolator()
                        statuesIcon.startAnimation(ta)
                    }
                } else {
                    statuesIcon.clearAnimation()
                    statuesIcon.rotation = 0F
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_drug_find_list
    }
}
