package com.zalratro.sana.user.ui.prescription

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_send_image_pick.view.*
import java.io.File

/**
 * ListImageInfoAdapter is for showing a list of picked images
 * @param photo is a File to show it in RV
 * photo is null as default, then the row shows the icon for picking a new image
 * */
internal class ListImageInfoAdapter(
    val frag:SendFragment,
    val adapter: GroupAdapter<ViewHolder>,
    var photo :File?=null,
    var disableMode:Boolean = false
) : Item<ViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.row_send_image_pick
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val root = viewHolder.itemView
        try {
            // The root is shown first because an empty slot in disableMode hides it, and this view
            // may have been bound that way before.
            root.root.show()
            if (photo == null){

                // In disableMode an empty slot cannot be used to pick anything, so the whole row
                // is hidden.
                if (disableMode){
                    root.root.gone()
                }
                root.btnDelete.gone()

                root.imgNewPick.show()
                root.imgPicked.gone()
            }else{

                if (disableMode){
                    root.btnDelete.gone()
                }else
                    root.btnDelete.show()

                root.imgNewPick.gone()
                root.imgPicked.show()
                val bitmap =
                    if (Build.VERSION.SDK_INT >= 28) {
                        val source = ImageDecoder.createSource(
                            root.imgPicked.context.contentResolver, Uri.fromFile(
                                photo
                            )
                        )
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(
                            root.imgPicked.context.contentResolver,
                            Uri.fromFile(photo)
                        )

                    }
                root.imgPicked.setImageBitmap(bitmap)
            }

        }catch (ex:Exception){
            // A decoding failure clears the shown image and is logged, and bind still goes on to
            // attach the delete listener below.
            root.imgPicked.setImageDrawable(null)
            ex.printStackTrace()
        }

        // Delete does not clear this row in place. It removes this row, appends a fresh empty slot
        // at the end (disableMode false) and then refreshes the fragment's counter.
        root.btnDelete.setOnClickListener {
            photo=null
            adapter.remove(this)
            adapter.add(ListImageInfoAdapter(frag,adapter))
            frag.updatePickedImageCounter()
        }
    }
}
