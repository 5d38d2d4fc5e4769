/*
 * Shows the store cart, lets the user choose home delivery with an address, and places an order
 * from the cart. Views are inflated with data binding, and the fragment registers itself as the
 * view model's network listener, so order requests report back through onStarted, onSuccess and
 * onFailure. initMain rebuilds the product list and total on every cart change. initListeners
 * feeds the delivery flag and address to the view model. A successful order hands the returned id
 * to the payment screen.
 */
package com.zalratro.sana.user.ui.store

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStoreCartBinding
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.fragment_store_cart.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class StoreCartFragment : Fragment(), NetworkListener, KodeinAware {
    override val kodein by closestKodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel
    private var productsAdapter = GroupAdapter<ViewHolder>()
    /**
     * Request id passed to createOrderFromCart; the callbacks compare against it so only the order
     * request changes the button or navigates.
     */
    private val reqCreateOrder = 1

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if(requestId == reqCreateOrder) {
            // The button stays disabled after success so the same cart cannot be submitted twice.
            btnCreateOrder.isEnabled = false
            // The success payload is assumed to be an ErrorModel with a non-null message; its type
            // field is passed on as ORDER_ID.
            t as com.zalratro.sana.user.data.network.ErrorModel
            MessageAlert.showMessage(t.message!!, MessageAlert.Companion.Status.I)
            findNavController().navigate(R.id.storePaymentFragment,bundleOf(
                "ORDER_ID" to t.type),
                navOptions {
                    // Popping up to homeFragment drops the cart from the back stack, so Back on
                    // the payment screen does not return to an already ordered cart.
                    popUpTo = R.id.homeFragment
                }
            )
        }

    }

    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
        MessageAlert.showMessage("خطا در ثبت درخواست", MessageAlert.Companion.Status.E)
        if (requestId == reqCreateOrder)
            // Re-enables the button that the click handler disabled, allowing a retry; other
            // request ids leave it untouched.
            btnCreateOrder.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentStoreCartBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_store_cart, container, false
        )
        // The view model is scoped to this fragment and built by the injected factory.
        viewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Must be set before any request so the callbacks above receive its progress.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initMain() {
        // The adapter field outlives the view, so it is emptied before reattaching to avoid
        // showing stale rows.
        productsAdapter.clear()
        rcProducts.adapter = productsAdapter
        viewModel.cartLiveData.observe(viewLifecycleOwner, Observer { cart ->
            productsAdapter.clear()
            for (item in cart) {
                // Each row gets the view model and this fragment, so a row can reach
                // updateTotalPrice.
                productsAdapter.add(CartListAdapter(item, viewModel, this@StoreCartFragment))
                item.cartQuantity!! * item.price
            }

            if (cart.isNotEmpty()) {
                tvCartPharmacyTitle.text = Spannable {
                    val purple = ContextCompat.getColor(requireContext(), R.color.colorPurple)
                    normal("شما در حال خرید از ") + bold(
                        color(purple, "داروخانه " + cart.first().pharmacy.name + " ")
                    ) + normal("هستید.")
                }
                updateTotalPrice()
                clRootPanel.show()
                btnCreateOrder.show()
                clNotFound.hide()
            } else {
                clRootPanel.gone()
                btnCreateOrder.gone()
                // Alpha starts at zero so the panel stays invisible until the posted animation
                // runs.
                clNotFound.alpha = 0f
                clNotFound.show()
                // Posting defers the animation until the view is laid out; any exception just
                // skips it.
                clNotFound.post {
                    try {
                        YoYo.with(Techniques.Landing).playOn(clNotFound)
                    }
                    catch (e: Exception) {
                        return@post
                    }
                }
            }
        })
    }

    fun updateTotalPrice() {
        var totalPrice = 0
        viewModel.cartLiveData.value?.forEach {
            // A null cartQuantity throws here. Example: 2 × 15000 plus 1 × 5000 gives 35000.
            totalPrice += (it.cartQuantity!!.toInt() * it.price)
        }
        YoYo.with(Techniques.Pulse).duration(220).playOn(tvTotalPrice)
        // Integer division by 10, so 35000 is shown as 3500 and any remainder is dropped.
        tvTotalPrice.text = (totalPrice / 10).toString().toCurrencyFormat()
    }

    private fun initListeners() {
        btnClose.setOnClickListener {
            findNavController().popBackStack()
        }

        etSearchQuery.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Every keystroke pushes the whole field text to the view model as the address.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.updateAddress(etSearchQuery.text.toString())
            }
        })

        mcbHomeDeliver.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updateDeliverRequested(isChecked)
            // Clearing the field also fires onTextChanged, which resets the view model's address
            // to empty.
            etSearchQuery.setText("")
            if(isChecked)
                lcHomeDeliverBox.show()
            else
                lcHomeDeliverBox.gone()
        }

        btnCreateOrder.setOnClickListener {
            // An address is required only when home delivery is checked; an empty field blocks the
            // order.
            if(mcbHomeDeliver.isChecked)
                if(etSearchQuery.text.isNullOrEmpty()) {
                    MessageAlert.showMessage("آدرس را وارد کنید.")
                    return@setOnClickListener
                }
            // Disabled before the request to stop double submission; onFailure turns it back on.
            btnCreateOrder.isEnabled = false
            viewModel.createOrderFromCart(reqCreateOrder)
        }
    }
}
