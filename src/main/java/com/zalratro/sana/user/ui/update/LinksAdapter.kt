/*
 * Wraps one APK download link as a Groupie row that inflates row_dl_store_2 and shows the link's
 * title on its button; UpdateManagerDialog reads apkLink back from the clicked item.
 */
package com.zalratro.sana.user.ui.update

import com.google.android.material.button.MaterialButton
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.ConfigResponse
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

internal class LinksAdapter(val apkLink: ConfigResponse.ApkDownloadLink) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val btnAction: MaterialButton = viewHolder.itemView.findViewById(R.id.btnAction)
        btnAction.text = apkLink.title
    }

    override fun getLayout(): Int {
        return R.layout.row_dl_store_2
    }
}
