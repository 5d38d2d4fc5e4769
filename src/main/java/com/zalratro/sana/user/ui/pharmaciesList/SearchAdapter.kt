/*
 * Draws one pharmacy row in a Groupie list and decides what a tap does. In picker mode the row
 * shows a checkbox and a tap selects or deselects the pharmacy through the parent fragment, which
 * holds the selection limit and count. Otherwise a tap navigates to the detail screen with the
 * pharmacy id and both coordinate strings. When a search term is given, the part of the name or
 * address that matches it is drawn in the accent colour. A non-zero showDelay hides the row and
 * fades it in after that many milliseconds.
 */
package com.zalratro.sana.user.ui.pharmaciesList

import android.content.Context
import android.location.Location
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_search_pharmacy.view.*
import kotlinx.coroutines.delay

/**
 * isSelectedNode is mutable and lives in the item rather than the view, so a rebound row shows the
 * selection made by its last click.
 */
internal class SearchAdapter(
    val itemDetails: DetailsPharmacy,
    val showDelay: Long = 0,
    val searchedString: String? = "",
    val selectedLocation: Location? = null,
    val isPickerMode: Boolean,
    var isSelectedNode: Boolean,
    val parentFrag: PharmaciesListFragment
) : Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {

        // A null rating hides both the star and the number. Otherwise, for example, a rate of 4 is
        // shown as "4.0" because it passes through toFloat.
        if (itemDetails.rate == null) {
            viewHolder.itemView.imgStar.gone()
            viewHolder.itemView.tvRate.gone()
        } else {
            viewHolder.itemView.imgStar.show()
            viewHolder.itemView.tvRate.show()
            viewHolder.itemView.tvRate.text =
                itemDetails.rate!!.toFloat().toString()

        }
        // Both branches set the shimmer and the icon, because a recycled row may still carry the
        // other state from a previous pharmacy.
        if (itemDetails.pharmacyMetaInfo.isRef) {
            viewHolder.itemView.shimmerView.startShimmer()
            viewHolder.itemView.icLogo.setImageResource(R.drawable.ic_shield)
        } else {
            viewHolder.itemView.shimmerView.stopShimmer()
            viewHolder.itemView.icLogo.setImageResource(R.drawable.ic_pharmacy)
        }

        // In picker mode the checkbox takes the logo's place.
        if (isPickerMode) {
            viewHolder.itemView.chPicker.show()
            viewHolder.itemView.icLogo.gone()
        } else {
            viewHolder.itemView.chPicker.gone()
            viewHolder.itemView.icLogo.show()
        }

        // The remote icon, when present, replaces the drawable chosen above. A blank icon keeps
        // the shield or pharmacy drawable.
        if (!itemDetails.pharmacyIcon.isNullOrEmpty())
            Picasso.get().load(itemDetails.pharmacyIcon).into(viewHolder.itemView.icLogo)

        val chPicker = viewHolder.itemView.chPicker
        chPicker.isChecked = isSelectedNode

        viewHolder.itemView.Tv_search_doctor_name.text = itemDetails.name
        viewHolder.itemView.Tv_search_address.text = itemDetails.address

        if (itemDetails.pharmacyMetaInfo.isAllTimeOpen) {
            viewHolder.itemView.tvIsAllTime.show()
            viewHolder.itemView.tvIsAllTime.text = "شبانه روزی"
        } else {
            viewHolder.itemView.tvIsAllTime.hide()
        }

        // The name and address texts were just set as plain strings, so an exception while
        // highlighting still leaves readable text. The contains check is case-sensitive, while
        // getSpannable matches regardless of case.
        try {
            if (!searchedString.isNullOrEmpty()) {
                if (itemDetails.name.contains(searchedString)) {
                    viewHolder.itemView.Tv_search_doctor_name.text =
                        getSpannable(
                            viewHolder.itemView.Tv_search_doctor_name.context,
                            itemDetails.name,
                            searchedString
                        )
                }
                if (itemDetails.address.contains(searchedString)) {
                    viewHolder.itemView.Tv_search_address.text =
                        getSpannable(
                            viewHolder.itemView.Tv_search_address.context,
                            itemDetails.address,
                            searchedString
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only an exactly empty address hides the view. A whitespace-only address stays visible.
        if (itemDetails.address == "") {
            viewHolder.itemView.Tv_search_address.visibility = View.GONE
        } else {
            viewHolder.itemView.Tv_search_address.visibility = View.VISIBLE
        }

        viewHolder.itemView.setOnClickListener {

            // Deselecting is always allowed, but selecting depends on canPick. If the limit is
            // reached, a message is shown and the state is left as it was. In all three cases the
            // checkbox is then resynced and the parent refreshes its count.
            if (isPickerMode) {
                if (isSelectedNode) {
                    isSelectedNode = false
                    parentFrag.handleItemClickedForPick(itemDetails.id)
                } else if (parentFrag.canPick()) {
                    isSelectedNode = true
                    parentFrag.handleItemClickedForPick(itemDetails.id)
                } else
                    MessageAlert.showMessage("شما به حد مجاز انتخاب داروخانه رسیده اید")

                viewHolder.itemView.chPicker!!.isChecked = isSelectedNode
                parentFrag.updatePharmacyPickedCount()
            } else {
                // The user location is written latitude first, while the destination below is
                // written longitude first. The user location is an empty string when no location
                // was chosen.
                val userLocationString: String =
                    if (selectedLocation == null) "" else "${selectedLocation.latitude} ${selectedLocation.longitude}"

                val data = bundleOf(
                    "ID" to itemDetails.id.toString(),
                    "destinationLocation" to "${itemDetails.longitude} ${itemDetails.latitude}",
                    "userLocation" to userLocationString
                )

                try {
                    viewHolder.itemView.findNavController()
                        .navigate(
                            R.id.action_searchPharmacyFragment_to_detailPharmacyFragment,
                            data
                        )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Splits mainString around the first case-insensitive match and colours that match. For
     * example, with "Sana Pharmacy" and "pharm", the index is 5, giving "Sana " + "Pharm"
     * (coloured) + "acy". If there is no match, the index is -1 and substring throws.
     */
    fun getSpannable(
        context: Context,
        mainString: String,
        searchString: String
    ): SpannableString {
        val indexOfString = mainString.indexOf(searchString, 0, true)
        val stringBeforeSubString = mainString.substring(0, indexOfString)
        val subString = mainString.substring(indexOfString, indexOfString + searchString.length)
        // substringAfter searches for the prefix plus match, which ends exactly at the match's
        // end, so the remainder is everything after it.
        val stringAfterSubString = mainString.substringAfter(stringBeforeSubString + subString)
        return Spannable {
            normal(stringBeforeSubString) +
                    color(ContextCompat.getColor(context, R.color.colorAccent), subString) +
                    normal(stringAfterSubString)
        }
    }

    override fun createViewHolder(itemView: View): ViewHolder {
        // This runs when a view holder is created, not on every bind. A delayed row starts
        // invisible and fades in over 200 ms once showDelay has elapsed on the main coroutine.
        if (showDelay != 0L) {
            itemView.rootLayout.alpha = 0f
            Coroutines.main {
                delay(showDelay)
                YoYo.with(Techniques.FadeIn)
                    .duration(200)
                    .interpolate(AccelerateInterpolator())
                    .playOn(itemView.rootLayout)
            }
        } else {
            // Resets the alpha to 1 so a row created without a delay is fully visible.
            itemView.rootLayout.alpha = 1f
        }
        return super.createViewHolder(itemView)
    }

    override fun getLayout(): Int {
        return R.layout.row_search_pharmacy
    }

}
