/*
 * Binds one dashboard product row from the wrapped StoreConfig.Product, filling its name, pharmacy
 * count, description, min and max price and a remote thumbnail. Tapping the row asks the given
 * dashboard fragment's nav controller to open the product details screen, passing the stuff id and
 * name.
 */
package com.zalratro.sana.user.ui.store

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreConfig
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toCurrencyFormat
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_store_dash_product.view.*

class ProductAdapter(
    val p: StoreConfig.Product
    , val storeDashboardFragment: StoreDashboardFragment
) : Item<ViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.row_store_dash_product
    }

    // Every text comes from p.stuff, while the image path and the navigation argument use
    // p.stuffId.
    override fun bind(viewHolder: ViewHolder, position: Int) {
            viewHolder.itemView.apply {
                tvTitle.text = p.stuff.faName
                phCount.text = p.stuff.pharmaciesCount.toString()+ " داروخانه"
                tvSubTitle.text = p.stuff.description
                // Prices are divided by 10 before formatting; a minPrice of 125000 becomes 12500,
                // which is turned into a string and passed to toCurrencyFormat.
                tvMinPrice.text = "کمترین قیمت: " + (p.stuff.minPrice / 10).toString().toCurrencyFormat()
                tvMaxPrice.text = "بیشترین قیمت: " + (p.stuff.maxPrice / 10).toString().toCurrencyFormat()
                Picasso.get()
                    .load("${Constant.BASE_URL_API_NEW_SERVER}store/stuff/img/${p.stuffId}/${p.stuff.thumbnail}")
                    .into(imgThumb)
                // Both branches are needed because RecyclerView reuses row views, so a label
                // hidden for one product must be shown again for the next.
                if (p.stuff.pharmaciesCount > 0) {
                    phCount.show()
                } else {
                    phCount.gone()
                }
                // Navigation goes through the fragment passed in rather than the view, and sends
                // the keys ID and TITLE to the details destination.
                setOnClickListener {
                    (storeDashboardFragment)
                        .findNavController().navigate(
                            R.id.storeProductDetailsFragment, bundleOf(
                                "ID" to p.stuffId
                                , "TITLE" to p.stuff.faName
                            )
                        )
                }
            }

    }


}
