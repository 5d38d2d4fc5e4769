package com.zalratro.sana.user.ui.prescription

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_send_otc.view.*

/**
 * ListOtcAdapter is for showing a text, OTC that are wanted by user and It's a text of every row
 * of OTC as String.
 * @param data is a string of every entry, if it's new item, data shall be ""
 * disableMode disables the text input field and hides the delete option
 * @param hint is a text to be shown in TextInput as hint , if it's null, the hint is left unchanged
 * */
internal class ListOtcAdapter(
    val adapter: GroupAdapter<ViewHolder>,
    var data:String,
    var disableMode:Boolean = false,
    var hint:String? = null
):Item<ViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.row_send_otc
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val root = viewHolder.itemView
        if (disableMode){

            root.btnDeleteOtc.hide()
        }else{
            root.btnDeleteOtc.show()
        }

        root.etValue.isEnabled = !disableMode


        // The text is set before this bind adds its watcher, so the initial value does not reach
        // the new watcher.
        root.etValue.setText(data)

        if (hint != null)
            root.etValue.hint = hint


        root.etValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // data follows the field on every change, so it always holds the row's current
                // text.
                data = root.etValue.text.toString()
            }
        })

        // Delete empties the field instead of removing the row, and the watcher then sets data to
        // "".
        root.btnDeleteOtc.setOnClickListener {
            root.etValue.setText("")
        }
    }
    override fun createViewHolder(itemView: View): ViewHolder {
        val r = super.createViewHolder(itemView)
        // The holder is never recycled, so this EditText and the watchers added in bind are never
        // handed to another row.
        r.setIsRecyclable(false)
        return r
    }
}
