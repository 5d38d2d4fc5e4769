/*
 * Renders one pharmacy as a selectable row in a Groupie list and lets the user add it to or remove
 * it from the fragment's pick set. bind fills in name, address, distance and the 24-hour icon from
 * phData, then paints one of three color schemes through updateUi, based on isNodeSelected and
 * cantUnSelect. A click flips isNodeSelected, reports the pharmacy id to parentFrag, repaints and
 * refreshes the fragment's counter. parentFrag.canPick gates new selections. The selection flag
 * lives on the item rather than on the recycled view, so rebinding restores it.
 */
package com.zalratro.sana.user.ui.map

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

/**
 * With cantUnSelect true the row is forced to selected on every bind and ignores taps.
 * isNodeSelected starts false unless the caller passes true.
 */
internal class PharmacyItem(
    val parentFrag: MapFragment,
    val phData: DetailsPharmacy,
    var isNodeSelected: Boolean = false,
    val cantUnSelect: Boolean = false
) :
    Item<ViewHolder>() {

    /**
     * Colors six views: the card background, the 24-hour icon tint and four text views. A locked
     * selection gets a light orange card, an orange icon and dark or gray text. A normal selection
     * gets a primary-colored card with everything white. An unselected row gets a white card, a
     * primary icon and dark or gray text. Every branch sets all six views, so a recycled row keeps
     * no colors from its previous state.
     */
    private fun updateUi(itemView: View) {
        if (isNodeSelected) {
            //selected
            if (cantUnSelect) {
                // locked selection
                itemView.findViewById<MaterialCardView>(R.id.clCardRoot)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorOrangeLighter
                        )
                    )
                // SRC_IN keeps the icon's shape but replaces its pixels with the tint color.
                itemView.findViewById<ImageView>(R.id.img24Hour)
                    .setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorOrange
                        ),
                        PorterDuff.Mode.SRC_IN
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvPharmacyName)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorDarkGray
                        )
                    )
                itemView.findViewById<AppCompatTextView>(R.id.tvDistanceTitle)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorDarkGray
                        )
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvAddress)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorGray300
                        )
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvDistance)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorGray300
                        )
                    )
            } else {
                //selected
                itemView.findViewById<MaterialCardView>(R.id.clCardRoot)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPrimary
                        )
                    )
                itemView.findViewById<ImageView>(R.id.img24Hour)
                    .setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorWhite
                        ),
                        PorterDuff.Mode.SRC_IN
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvPharmacyName)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorWhite
                        )
                    )
                itemView.findViewById<AppCompatTextView>(R.id.tvDistanceTitle)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorWhite
                        )
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvAddress)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorWhite
                        )
                    )

                itemView.findViewById<AppCompatTextView>(R.id.tvDistance)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorWhite
                        )
                    )
            }

        } else {
            //not selected
            itemView.findViewById<MaterialCardView>(R.id.clCardRoot)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorWhite
                    )
                )
            itemView.findViewById<ImageView>(R.id.img24Hour)
                .setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimary
                    ),
                    PorterDuff.Mode.SRC_IN
                )

            itemView.findViewById<AppCompatTextView>(R.id.tvPharmacyName)
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorDarkGray
                    )
                )
            itemView.findViewById<AppCompatTextView>(R.id.tvDistanceTitle)
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorDarkGray
                    )
                )

            itemView.findViewById<AppCompatTextView>(R.id.tvAddress)
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorGray300
                    )
                )

            itemView.findViewById<AppCompatTextView>(R.id.tvDistance)
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorGray300
                    )
                )
        }
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {

        val itemView = viewHolder.itemView

        // A locked item is marked selected before painting, so it always shows the orange scheme
        // even if it was built with isNodeSelected false.
        if (cantUnSelect) {
            isNodeSelected = true
            updateUi(viewHolder.itemView)
        } else {
            updateUi(viewHolder.itemView)
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvPharmacyName).text = phData.name
        itemView.findViewById<AppCompatTextView>(R.id.tvAddress).text = phData.address
        // The distance goes through toCurrencyFormat and is followed by a meters unit label.
        itemView.findViewById<AppCompatTextView>(R.id.tvDistance).text =
            "${phData.distance.toString().toCurrencyFormat()} متر "
        // The 24-hour icon is shown only when pharmacyMetaInfo.isAllTimeOpen is true. Both cases
        // are set explicitly because the view may be recycled.
        if (phData.pharmacyMetaInfo.isAllTimeOpen)
            itemView.findViewById<ImageView>(R.id.img24Hour).show()
        else
            itemView.findViewById<ImageView>(R.id.img24Hour).gone()

        itemView.setOnClickListener {

            // A tap on a locked row does nothing, so neither the pick handler nor the counter
            // hears about it.
            if (cantUnSelect)
                return@setOnClickListener


            // Deselecting needs no limit check. The fragment receives the same
            // handleItemClickedForPick call for both directions, with no direction flag, so it
            // must tell selecting and deselecting apart on its own.
            if (isNodeSelected) {
                isNodeSelected = false
                parentFrag.handleItemClickedForPick(phData.id)
            } else {
                // canPick is consulted only when adding. If it refuses, the flag stays false and a
                // limit-reached message is shown instead of reporting the click.
                if (parentFrag.canPick()) {
                    isNodeSelected = true
                    parentFrag.handleItemClickedForPick(phData.id)
                } else {
                    MessageAlert.showMessage("شما به حد مجاز انتخاب داروخانه رسیده اید")
                }

            }
            // The repaint and the counter refresh run after every tap on an unlocked row,
            // including refused ones. In that case the colors simply stay unselected.
            updateUi(viewHolder.itemView)
            parentFrag.updatePickedPharmacyCounter()
        }

    }

    /**
     * This layout must contain every view id that bind and updateUi look up.
     */
    override fun getLayout(): Int {
        return R.layout.row_list_pharmacy_2
    }
}
