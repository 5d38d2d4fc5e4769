/*
 * Renders one dashboard section made of a title bar, a nested RecyclerView holding one
 * ProductAdapter item per product, and a more button. The more button hands the first product's
 * tagId to the dashboard fragment's goToProductsList. Each section owns a private GroupAdapter,
 * which is attached to the nested list when the view is created and refilled on every bind.
 */
package com.zalratro.sana.user.ui.store

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreConfig
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_store_dash_products_root.view.*

class ProductsRootAdapter(
    val nodeTitle: String
    , val prods: List<StoreConfig.Product>
    , val nodeIndex: Int
    , val storeDashboardFragment: StoreDashboardFragment
) : Item<ViewHolder>() {

    // There is one adapter per section item, and it stays attached to the nested list created for
    // this item.
    private var productsAdapter = GroupAdapter<ViewHolder>()

    override fun getLayout(): Int {
        return R.layout.row_store_dash_products_root
    }

    override fun createViewHolder(itemView: View): ViewHolder {
        itemView.findViewById<RecyclerView>(R.id.rcProducts).apply {
            adapter = productsAdapter
        }
        return super.createViewHolder(itemView)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.apply {
            tvRootTitle.text = nodeTitle
            // Cleared before refilling so that repeated binds do not append duplicate product
            // rows.
            productsAdapter.clear()

            prods.forEach { store ->
                productsAdapter.add(
                    ProductAdapter(
                        store,
                        storeDashboardFragment
                    )
                )
            }

            // Sections alternate between two fixed background colors by index parity: indices 0
            // and 2 use the first color, and 1 and 3 use the second.
            if (nodeIndex % 2 == 0) {
                tvRootTitle.setBackgroundColor(Color.parseColor("#8984d5"))
                titleRow.setBackgroundColor(Color.parseColor("#8984d5"))
            } else {
                tvRootTitle.setBackgroundColor(Color.parseColor("#15bf97"))
                titleRow.setBackgroundColor(Color.parseColor("#15bf97"))
            }

            // The first product's tagId stands for the whole section, so prods must be non-empty
            // or first() throws when the button is tapped.
            btnMore.setOnClickListener {
                storeDashboardFragment.goToProductsList(prods.first().tagId)
            }

        }
    }

    // Keeps the holder out of RecyclerView reuse, so a view whose nested list is wired to this
    // item's productsAdapter is never bound to another section.
    override fun isRecyclable(): Boolean {
        return false
    }
}
