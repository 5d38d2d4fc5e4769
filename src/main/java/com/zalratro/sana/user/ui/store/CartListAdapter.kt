/*
 * Groupie row for one product in the store cart, showing its title, cart count, a thumbnail loaded
 * by Picasso from a server path built from stuffId and the thumbnail name, and a price. The reduce
 * and increase buttons change sData.cartQuantity directly on the shared object, refresh the count
 * text and call calculatePrice, which tells storeCartFragment to recompute its total. The remove
 * button hands the entry to the view model. The count stays at least 1 and can only be raised
 * while it is below both the stock quantity and 50.
 */
package com.zalratro.sana.user.ui.store

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.toCurrencyFormat
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder

class CartListAdapter(val sData :StoreProductDetails.StorePharmacyStuff, val vm :StoreViewModel
,val storeCartFragment: StoreCartFragment) :
    Item<ViewHolder>() {
    override fun createViewHolder(itemView: View): ViewHolder {
        val vh = super.createViewHolder(itemView)
        // The holder is marked not recyclable, so RecyclerView does not reuse it to bind a
        // different cart entry with this row's click listeners still attached.
        vh.setIsRecyclable(false)
        return vh
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.tvTitle).text=sData.orderProductDetails!!.faName
        itemView.findViewById<TextView>(R.id.tvCount).text=sData.cartQuantity.toString()

        Picasso.get().load(Constant.BASE_URL_API_NEW_SERVER+"store/stuff/img/${sData.stuffId}/${sData.orderProductDetails!!.thumbnail}").into(itemView.findViewById<ImageView>(R.id.imgThumb))

        itemView.findViewById<TextView>(R.id.tvPrice).apply {

            // calculatePrice displays the unit price and triggers the fragment's total update; 0
            // is passed as the old count on first bind.
            calculatePrice(
                this,
                sData.cartQuantity!!,
                sData.price,
                0
            )
        }

        itemView.findViewById<ImageView>(R.id.btnRemove).setOnClickListener {
            // The cart entry's own id is passed, not stuffId.
            vm.removeFromCart(sData.id)

        }

        itemView.findViewById<ImageView>(R.id.btnReduce).setOnClickListener {
            YoYo.with(Techniques.Flash)
                .playOn(itemView.findViewById<ImageView>(R.id.btnReduce))

            // A tap lowers the count only when it is above 1, so 2 becomes 1 and further taps do
            // nothing; dropping the item entirely goes through btnRemove.
            sData.cartQuantity!!.let {
               if (it>1){
                   sData.cartQuantity = sData.cartQuantity!!-1
                   itemView.findViewById<TextView>(R.id.tvCount).text= sData.cartQuantity.toString()
                   calculatePrice(
                       itemView.findViewById<TextView>(R.id.tvPrice),
                       sData.cartQuantity!!,
                       sData.price,
                       it

                   )
               }
            }

        }
        itemView.findViewById<ImageView>(R.id.btnIncrease).setOnClickListener {
            YoYo.with(Techniques.Flash)
                .playOn(itemView.findViewById<ImageView>(R.id.btnIncrease))
            sData.cartQuantity!!.let {
                // A tap raises the count only while it is below both the stock quantity and 50:
                // with stock 3, a count of 3 shows the limit message instead, and with stock 80
                // the count stops at 50.
                if (it<  sData.quantity && it<50){
                    sData.cartQuantity = sData.cartQuantity!!+1
                    itemView.findViewById<TextView>(R.id.tvCount).text= sData.cartQuantity.toString()

                    calculatePrice(
                        itemView.findViewById<TextView>(R.id.tvPrice),
                        sData.cartQuantity!!,
                        sData.price,
                        it
                    )
                }else
                    MessageAlert.showMessage( "شما به حداکثر مجاز خرید این کالا رسیدید.")

            }

        }

    }

    /**
     * updateTotalPrice runs after the caller has already changed sData.cartQuantity. tvPrice then
     * gets price/10 in currency format, for example 125000 becomes "12500". Any exception from the
     * formatting is swallowed and leaves the previous text in place.
     */
    fun calculatePrice(tvPrice: TextView, count: Int, price: Int,oldCount:Int) {
        val old = ((oldCount*price)/10)
        storeCartFragment.updateTotalPrice()
        val t = ((count * price) / 10)


        try {

            tvPrice.text = "${price/10}".toCurrencyFormat()
        } catch (e: Exception) { }

    }


    override fun getLayout(): Int  = R.layout.row_store_cart


}
