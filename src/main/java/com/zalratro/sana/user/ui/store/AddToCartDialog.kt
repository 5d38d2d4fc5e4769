/*
 * Shows a bottom sheet where the user picks a quantity of one pharmacy's product and adds it to
 * the store cart. The product and its parent details arrive as JSON strings in the fragment
 * arguments and are parsed in initMain, which must run before any listener reads mData. A view
 * model built from the injected factory decides whether the item can be added and performs the
 * add. The count is kept only as the text of tvCount, and calculatePrice reads it back to animate
 * the price. After a successful add, or when the item is already in the cart, the sheet offers
 * navigation to the cart fragment.
 */
package com.zalratro.sana.user.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.zalratro.sana.user.R
import com.zalratro.sana.user.databinding.DialogStoreAddToCartBinding
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.animation.TextViewAnimator
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class AddToCartDialog : BottomSheetDialogFragment(), KodeinAware {
    override val kodein: Kodein by kodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel
    var bottomSheetInternal: View? = null
    var mData: StoreProductDetails.StorePharmacyStuff? = null
    var productDetails: StoreProductDetails? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogStoreAddToCartBinding>(
            inflater,
            R.layout.dialog_store_add_to_cart,
            container,
            false
        )

        viewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // The sheet's container view only exists once the dialog is shown, so it is captured here
        // and made hideable; initMain later expands it through the same field.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).apply {
                    isHideable = true
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initListeners() {
        view?.findViewById<MaterialButton>(R.id.btnAddToCart)?.setOnClickListener {
            // The current quantity is parsed back from the counter text, which initMain seeds with
            // "1".
            val count = view?.findViewById<TextView>(R.id.tvCount)?.text.toString().toInt()
            mData!!.cartQuantity = count
            mData!!.orderProductDetails = productDetails
            // addToCart returns true when the item was stored, so the pickers and add button are
            // hidden and only the cart button stays. On false, the add button is left visible and
            // a message is shown with the cart button.
            if (viewModel.addToCart(mData!!)){
                MessageAlert.showMessage("محصول به سبد اضافه شد.", MessageAlert.Companion.Status.I)
                view?.findViewById<LinearLayout>(R.id.clNumberPickers)?.gone()
                view?.findViewById<MaterialButton>(R.id.btnAddToCart)?.gone()
                view?.findViewById<MaterialButton>(R.id.btnGoToCart)?.show()
            }else{
                MessageAlert.showMessage("محصول قبلا به سبد اضافه شده است.")
                view?.findViewById<MaterialButton>(R.id.btnGoToCart)?.show()
            }
        }

        view?.findViewById<MaterialButton>(R.id.btnGoToCart)?.setOnClickListener {
            findNavController().navigate(R.id.storeCartFragment)
        }

        view?.findViewById<ImageView>(R.id.btnReduce)?.setOnClickListener {
            YoYo.with(Techniques.Flash).playOn(view?.findViewById<ImageView>(R.id.btnReduce))
            // The counter is parsed before it is changed, so calculatePrice receives the old count
            // and reads the new one from the view. For example, 3 becomes 2 and the price animates
            // from the total for 3 to the total for 2.
            val count = view?.findViewById<TextView>(R.id.tvCount)?.text.toString().toInt()
            // The quantity never drops below 1, and a tap at 1 does nothing.
            if (count >1){
                view?.findViewById<TextView>(R.id.tvCount)?.text = (count -1).toString()
                calculatePrice(count)
            }
        }

        view?.findViewById<ImageView>(R.id.btnIncrease)?.setOnClickListener {
            YoYo.with(Techniques.Flash).playOn(view?.findViewById<ImageView>(R.id.btnIncrease))
            val count = view?.findViewById<TextView>(R.id.tvCount)?.text.toString().toInt()
            // The upper limit is the smaller of the stock quantity and 50. With a stock quantity
            // of 3, a tap at 3 shows the limit message instead of incrementing.
            if (count < mData!!.quantity && count < 50){
                view?.findViewById<TextView>(R.id.tvCount)?.text = (count +1).toString()
                calculatePrice(count)
            }else{
                MessageAlert.showMessage("شما به حداکثر مجاز خرید این کالا رسیدید.")
            }
        }
    }

    // Animates the shown price from the old count's total to the current count's total (a tenth of the stored price)
    private fun calculatePrice(oldCount : Int){
        // For example, with a price of 20000, going from 2 to 3 animates from 4000 to 6000.
        // Integer division truncates any remainder.
        val oldPrice = (oldCount *mData!!.price)/10

        val count = view?.findViewById<TextView>(R.id.tvCount)?.text.toString().toInt()
        val price = (count *mData!!.price)/10
        try {
            TextViewAnimator.setCounterAnimationInt(
                view!!.findViewById(R.id.tvPrice),
                oldPrice,
                price,
                true,
                500
            )
        }catch (ex: Exception){
            dismiss()
        }
    }

    private fun initMain() {
        arguments?.apply {
            val obj = getString("DATA", null)
            // If arguments is null, this block is skipped and both fields stay null, so the check
            // below dismisses the sheet.
            mData = Gson().fromJson(obj, StoreProductDetails.StorePharmacyStuff::class.java)
            val product = getString("PRODUCT", null)
            productDetails = Gson().fromJson(product, StoreProductDetails::class.java)
        }
        // Both objects are needed by every later step and listener, so the method stops here after
        // dismissing.
        if ((mData == null) || (productDetails == null)) {
            MessageAlert.showMessage("INVALID DATA")
            dismiss()
            return
        }

        view?.findViewById<TextView>(R.id.tvCount)?.text = "1"
        // Passing 0 animates the price up from zero to the total for one unit.
        calculatePrice(0)

        val spannedContent = Spannable {
            val content = normal("خرید از داروخانه ")
            val spannedContent = bold(color(ContextCompat.getColor(requireContext(), R.color.colorPurple), mData!!.pharmacy.name))
            content + spannedContent
        }
        view?.findViewById<TextView>(R.id.tvPhTitle)?.text = spannedContent

        // When the item cannot be added, the add button is replaced by an alert and the cart
        // button.
        if (!viewModel.canAddToCart(mData!!)) {
            view?.findViewById<MaterialButton>(R.id.btnAddToCart)?.gone()
            view?.findViewById<TextView>(R.id.tvAlert)?.show()
            view?.findViewById<MaterialButton>(R.id.btnGoToCart)?.show()
            view?.findViewById<TextView>(R.id.tvAlert)?.text = "این محصول قبلا به سبد خرید اضافه شده است"

            // If the cart already holds another pharmacy's items, the alert text is replaced and
            // the pickers are hidden too, leaving only the cart button.
            if (viewModel.cartHasOtherPharmacyStuff(mData!!)) {
                view?.findViewById<TextView>(R.id.tvAlert)?.text =
                    "شما محصولی از داروخانه دیگری در سبد خرید خود دارید. ابتدا خرید خود را نهایی یا محصول دیگر را از سبد خرید حذف کنید."
                view?.findViewById<LinearLayout>(R.id.clNumberPickers)?.gone()
                view?.findViewById<MaterialButton>(R.id.btnGoToCart)?.show()
            }
        }else{
            // The number pickers are shown only on this path, when the item can be added.
            view?.findViewById<LinearLayout>(R.id.clNumberPickers)?.show()
        }

        // The pharmacy's comment line is shown only when a comment exists. Otherwise the
        // description view is hidden.
        if (mData!!.comment != null){
            val spannedComment = Spannable {
                val content = normal("  توضیحات داروخانه:   ")
                val spannedContent = bold(color(ContextCompat.getColor(requireContext(), R.color.colorPurple), mData!!.comment!!))
                content + spannedContent
            }
            view?.findViewById<TextView>(R.id.tvDesc)?.text = spannedComment
            view?.findViewById<TextView>(R.id.tvDesc)?.show()
        }else{
            view?.findViewById<TextView>(R.id.tvDesc)?.gone()
        }

        // This expands the sheet only if the show listener has already stored its container view.
        bottomSheetInternal?.let {
            BottomSheetBehavior.from(it).apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
