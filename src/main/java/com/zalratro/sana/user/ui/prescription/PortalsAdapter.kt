/*
 * Shows one selectable portal as a Groupie item: a radio button carries the portal name and
 * checked state, and a logo switches between the active and deactivated image. The selection lives
 * in isPortalSelected on the item. The button's listener updates it and reloads the logo.
 */
package com.zalratro.sana.user.ui.prescription

import android.widget.ImageView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_portal_2.view.*

internal class PortalsAdapter(
    var portal: ConfigResponse.Portal,
    var isPortalSelected: Boolean = false
) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.apply {

            // The old listener is removed before restoring isChecked, so that setting it on a
            // recycled view can't fire the previous item's listener and overwrite its flag.
            itemView.rbPortal.setOnCheckedChangeListener(null)
            itemView.rbPortal.isChecked = isPortalSelected

            handlePanelSelected(itemView.icLogo)

            itemView.rbPortal.text = portal.name

            itemView.rbPortal.setOnCheckedChangeListener { _, checked ->
                isPortalSelected = checked
                handlePanelSelected(itemView.icLogo)
            }
        }
    }

    // Loads logoUrl when selected and logoUrlDeActive otherwise. It runs on every bind and on
    // every check change.
    fun handlePanelSelected(icLogo: ImageView) {
        if (isPortalSelected) {
            Picasso
                .get()
                .load(portal.logoUrl)
                .into(icLogo)

        } else {
            Picasso
                .get()
                .load(portal.logoUrlDeActive)
                .into(icLogo)
        }
    }

    override fun getLayout() = R.layout.row_portal_2
}
