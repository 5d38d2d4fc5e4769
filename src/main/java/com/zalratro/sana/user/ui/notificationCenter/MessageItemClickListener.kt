package com.zalratro.sana.user.ui.notificationCenter

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.ViewHolder

/**
 * Click listener for notification rows; it only reads the clicked item's data.
 */
internal object MessageItemClickListener: OnItemClickListener  {

    /**
     * Assumes every clicked item is a MessagesAdapter. Any other item type makes the cast throw.
     */
    override fun onItemClick(item: Item<*>, view: View) {
        val data = (item as MessagesAdapter)?.data
    }
}
