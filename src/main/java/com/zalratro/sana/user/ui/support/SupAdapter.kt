/*
 * Groupie row for one support-page action: it shows the action's title and icon, and a tap on the
 * title opens the dialler for a phone action or a view intent for a link action.
 */
package com.zalratro.sana.user.ui.support

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.row_support_node.view.*

class SupAdapter(val activity: Activity?, val ac: ConfigResponse.SupportPageConfig.Action) :
    Item<ViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.row_support_node
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {

        val that = viewHolder.itemView
        that.tvSupportNode.text = ac.title

        Picasso.get().load(ac.icon).into(that.imgSupportNode)

        // Only the title listens for taps, not the icon. Any type other than "phone" or "link", or
        // a null activity, makes the tap do nothing.
        that.tvSupportNode.setOnClickListener {

            if (ac.type == "phone")
                // ACTION_DIAL only prefills the dialler with the tel: number and does not place
                // the call.
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", ac.value, null)
                    )
                )
            else if (ac.type == "link") {
                val url = ac.value
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                activity?.startActivity(i)
            }
        }
    }

}
