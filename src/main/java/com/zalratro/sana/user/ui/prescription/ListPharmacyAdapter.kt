/*
 * Draws one row of the picked-pharmacy list in a Groupie adapter: a filled row when phData is set,
 * or an empty placeholder row when it is null. bind runs its steps in a fixed order: visibility
 * from disableMode, then the status label, then card colours by isRef, then overrides for the null
 * case. Later steps overwrite earlier ones. Deleting a row swaps it for a fresh empty
 * ListPharmacyAdapter in the same adapter and then tells parentFrag to refresh its pharmacy
 * counter.
 */
package com.zalratro.sana.user.ui.prescription

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_send_pharmacy.view.*

/**
 * ListPharmacyAdapter is for showing of a list of Pharmacy which is selected by user
 * it works as a same as ListImageInfoAdapter.kt
 *
 * @param phData contains a data structure of Pharmacy
 * @param disableMode will disabled the delete option
 * */
internal class ListPharmacyAdapter (val parentFrag:SendFragment,
                                    val adp:GroupAdapter<ViewHolder>,
                                    var disableMode:Boolean = false,
                                               var phData: DetailsPharmacy?=null):
    Item<ViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.row_send_pharmacy
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val root  = viewHolder.itemView
        val white = ContextCompat.getColor(root.context, R.color.colorWhite)
        val lightGray = ContextCompat.getColor(root.context, R.color.colorGray150)
        val darkGray = ContextCompat.getColor(root.context, R.color.colorDarkGray)
        val black = ContextCompat.getColor(root.context, R.color.colorBlack)
        val red = ContextCompat.getColor(root.context, R.color.colorRed)
        val green = ContextCompat.getColor(root.context, R.color.colorPrimary)
        val orange = ContextCompat.getColor(root.context, R.color.colorOrange)
        val lightOrange = ContextCompat.getColor(root.context, R.color.colorOrangeLighter)

        // A recycled view may have been hidden by an earlier bind, so the row is shown again first
        // and only hidden below when needed.
        root.rowPickedPharmacy.show()
        if (disableMode){
            root.btnDeletePharmacy.hide()
            root.btnDeletePharmacyBgFixer.hide()
            // In disableMode an empty row is removed from the layout entirely. Without disableMode
            // it stays visible as a placeholder.
            if (phData ==null){
                root.rowPickedPharmacy.gone()
            }
        }else{
            root.btnDeletePharmacy.show()
            root.btnDeletePharmacyBgFixer.show()
        }
        // The status is red when isOpen is false and green otherwise. A row without a pharmacy
        // gets the green label too, but it is hidden further down.
        if (phData != null){
            if (!phData!!.pharmacyMetaInfo.isOpen){
                root.tvPhIsOpen.text="تعطیل"
                root.tvPhIsOpen.setTextColor(red)
            }else{
                root.tvPhIsOpen.text="دایر"
                root.tvPhIsOpen.setTextColor(green)
            }


        }else{
            root.tvPhIsOpen.text="دایر"
            root.tvPhIsOpen.setTextColor(green)
        }



        if (phData != null){
            // This runs after the open/closed colour is set, so a referred pharmacy's status label
            // always ends up orange, whether it is open or closed.
            if (phData!!.pharmacyMetaInfo.isRef){
                root.cardRoot.setCardBackgroundColor(lightOrange)
                root.cardRoot.strokeColor=orange
                root.tvPhName.setTextColor(orange)
                root.btnDeletePharmacy.setColorFilter(orange, PorterDuff.Mode.SRC_IN)
                root.tvPhIsOpen.setTextColor(orange)
            }else{
                root.cardRoot.setCardBackgroundColor(lightGray)
                root.cardRoot.strokeColor=lightGray
                root.tvPhName.setTextColor(black)
                root.btnDeletePharmacy.setColorFilter(darkGray, PorterDuff.Mode.SRC_IN)
            }
        }else{
            root.cardRoot.setCardBackgroundColor(lightGray)
            root.cardRoot.strokeColor=lightGray
            root.tvPhName.setTextColor(black)
            root.btnDeletePharmacy.setColorFilter(darkGray, PorterDuff.Mode.SRC_IN)
        }

        // This block overrides the disableMode block above. With no pharmacy the delete controls
        // are hidden even when disableMode is false. With a pharmacy they are shown again only
        // when disableMode is false.
        if (phData==null){
            root.btnDeletePharmacy.hide()
            root.btnDeletePharmacyBgFixer.hide()
            root.tvPhIsOpen.hide()
            root.notFoundIcon.show()
            // The white background replaces the lightGray one set just above for the null case.
            root.cardRoot.setCardBackgroundColor(white)
        }else{

            if (!disableMode){
                root.btnDeletePharmacy.show()
                root.btnDeletePharmacyBgFixer.show()
            }
            root.tvPhIsOpen.show()

            root.notFoundIcon.gone()
        }

        // When phData is null the name text is set to null, which clears any name left from an
        // earlier bind.
        root.tvPhName.text=phData?.name




        // The removed row is replaced by an empty row added at the end, so the row count stays the
        // same. The counter update runs only after both adapter changes.
        root.btnDeletePharmacy.setOnClickListener {
            adp.remove(this)
            adp.add(ListPharmacyAdapter(parentFrag,adp))
            parentFrag.updatePickedPharmacyCounter()
        }

    }

}
