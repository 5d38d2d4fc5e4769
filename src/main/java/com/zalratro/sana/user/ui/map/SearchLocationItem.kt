/*
 * Shows one nearby-place search result as a Groupie row in the row_map_search layout, with the
 * place title as the heading and its address as the subtitle.
 */
package com.zalratro.sana.user.ui.map

import androidx.appcompat.widget.AppCompatTextView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.NearByPlacesResponse
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

internal class SearchLocationItem(val data: NearByPlacesResponse.Value) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {

        val itemView = viewHolder.itemView
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = data.title
        // Any exception while setting the address leaves the subtitle blank instead of failing the
        // bind. The title, set just above, is not affected.
        try {
            itemView.findViewById<AppCompatTextView>(R.id.tvSubtitle).text = data.address
        } catch (e: Exception) {
            itemView.findViewById<AppCompatTextView>(R.id.tvSubtitle).text = ""
        }
    }

    override fun getLayout(): Int {
        return R.layout.row_map_search
    }
}
