/*
 * Shows one payment portal as a Groupie list row: a radio button labelled with the portal name,
 * plus a logo. Selection state lives in isPortalSelected. bind pushes that state into the views.
 * The checked listener writes the user's changes back and switches the logo between the active and
 * inactive URLs.
 */
package com.zalratro.sana.user.ui.creditDialog

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.radiobutton.MaterialRadioButton
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class PortalsAdapter(
    var portal: ConfigResponse.Portal,
    var isPortalSelected: Boolean = false
) : Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView



        // The old listener is cleared before isChecked is set. Otherwise, restoring the state on a
        // recycled view would fire the previous binding's listener and overwrite another item's
        // flag.
        itemView.findViewById<MaterialRadioButton>(R.id.rbPortal).setOnCheckedChangeListener(null)
        itemView.findViewById<MaterialRadioButton>(R.id.rbPortal).isChecked = isPortalSelected
        handlePanelSelected(itemView.findViewById<AppCompatImageView>(R.id.icLogo))

        itemView.findViewById<MaterialRadioButton>(R.id.rbPortal).text = portal.name
        itemView.findViewById<MaterialRadioButton>(R.id.rbPortal)
            .setOnCheckedChangeListener { _, isChecked ->
                isPortalSelected = isChecked
                handlePanelSelected(itemView.findViewById<AppCompatImageView>(R.id.icLogo))
            }

    }

    /**
     * Picasso loads logoUrl when the item is selected and logoUrlDeActive otherwise, so the logo
     * always reflects the current flag.
     */
    fun handlePanelSelected(icLogo: ImageView) {
        if (isPortalSelected) {
            Picasso.get().load(portal.logoUrl).into(icLogo)
        } else {
            Picasso.get().load(portal.logoUrlDeActive).into(icLogo)
        }
    }

    override fun getLayout(): Int = R.layout.row_portal

}
