/*
 * Binds one row of the full store product list from a StoreProductsListItem: name, description, an
 * optional availability line, styled min and max prices and a Picasso thumbnail. A tap navigates
 * from the row's own view to the same details destination the dashboard rows use, passing the item
 * id and name.
 */
package com.zalratro.sana.user.ui.store

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreProductsList
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toCurrencyFormat
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_store_product.view.*

class ProductsListAdapter(val sData: StoreProductsList.StoreProductsListItem
) : Item<ViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.row_store_product
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            tvTitle.text = sData.faName
            tvSubTitle.text = sData.description
            // The count is shown or hidden in both branches because row views are reused, so a row
            // with no pharmacies must not keep the visible count of an earlier row.
            if (sData.pharmaciesCount > 0) {
                tvPharmacyCount.show()
                tvPharmacyCount.text = "موجود در ${sData.pharmaciesCount} داروخانه"
            } else {
                tvPharmacyCount.gone()
            }

            // Builds styled text from a plain prefix, then the price divided by 10, formatted,
            // bold and tinted with colorRed, then a plain suffix; for a maxPrice of 250000 the
            // bold part is the formatted 25000.
            val maxPrice = Spannable {
                normal("تا ") + bold(
                        color(ContextCompat.getColor(context, R.color.colorRed),
                                (sData.maxPrice / 10).toString().toCurrencyFormat()
                        )
                ) + normal(" تومان")
            }
            tvMaxPrice.text = maxPrice

            // Same layout as the max price, but tinted with colorPrimary; both colors are resolved
            // from the row view's context.
            val minPrice = Spannable {
                normal("از ") + bold(
                        color(ContextCompat.getColor(context, R.color.colorPrimary),
                                (sData.minPrice / 10).toString().toCurrencyFormat()
                        )
                ) + normal(" تومان")
            }
            tvMinPrice.text = minPrice

            Picasso.get()
                .load(
                    "${Constant.BASE_URL_API_NEW_SERVER}store/stuff/img/${sData.id}/${sData.thumbnail}"
                )
                .into(imgThumb)

            // This is the View extension of findNavController, so the controller is found from the
            // view hierarchy rather than from a fragment reference.
            setOnClickListener {
                findNavController().navigate(
                    R.id.storeProductDetailsFragment,
                    bundleOf(
                        "ID" to sData.id
                        , "TITLE" to sData.faName
                    )
                )
            }
        }
    }
}
