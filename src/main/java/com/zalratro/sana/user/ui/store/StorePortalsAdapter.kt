/*
 * Renders one portal as a radio button whose logo switches between an active and an inactive
 * image. The item keeps its own selected flag, which bind applies to the recycled view. The check
 * listener then updates the flag and reloads the logo. Selecting one item does not uncheck any
 * other item.
 */
package com.zalratro.sana.user.ui.store

import android.widget.ImageView

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.row_portal_2.view.*

class StorePortalsAdapter(var portal: ConfigResponse.Portal, var isPortalSelected: Boolean = false) :
    Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {

        // Any previous listener is cleared and the checked state is set before this item's
        // listener is attached, so this assignment triggers no listener.
        viewHolder.itemView.rbPortal.setOnCheckedChangeListener(null)
        viewHolder.itemView.rbPortal.isChecked = isPortalSelected

        handlePanelSelected(viewHolder.itemView.icLogo)

        viewHolder.itemView.rbPortal.text = portal.name
        viewHolder.itemView.rbPortal.setOnCheckedChangeListener { _, isChecked ->
            isPortalSelected = isChecked
            handlePanelSelected(viewHolder.itemView.icLogo)
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_portal_2
    }

    // Picasso loads logoUrl when the portal is selected, and logoUrlDeActive otherwise.
    fun handlePanelSelected(icLogo: ImageView?) {
        if (isPortalSelected) {
            Picasso.get().load(portal.logoUrl).into(icLogo)
        } else {
            Picasso.get().load(portal.logoUrlDeActive).into(icLogo)
        }
    }
}
