/*
 * Shows the payment screen for one store order and lets the user pay it either from account credit
 * or through a chosen deposit portal. Loading is chained through the NetworkListener callbacks:
 * onViewCreated requests the order, the order's success requests the store config, and the
 * config's success fills the screen and starts a countdown. Responses are told apart only by the
 * request ids passed to the view model. A main-looper Handler reruns updateTextTask once a second
 * to count down the payment window, and it closes the payment options when the time reaches zero.
 */
package com.zalratro.sana.user.ui.store

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStorePaymentBinding
import com.zalratro.sana.user.model.store.StoreConfig
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.zalratro.sana.user.util.toGregorianDate
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import java.util.Date

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Registers itself as the view model's network listener, so every request started here reports
 * back through onStarted, onSuccess and onFailure.
 */
class StorePaymentFragment : Fragment(), NetworkListener, KodeinAware {

    /**
     * Created on the main looper in onCreateView; it drives updateTextTask and must exist before
     * updateUi posts to it.
     */
    lateinit var mainHandler: Handler
    override val kodein by kodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel

    private val termsAdapter = GroupAdapter<ViewHolder>()

    /**
     * Order to pay, read from the ORDER_ID argument; initMain rejects values below 1.
     */
    private var activeOrderId: Int = 0
    /**
     * Set when the order request succeeds; updateUi and the submit button dereference it with !!,
     * so they rely on that request having finished first.
     */
    private var activeOrderDetails: StoreOrder? = null
    /**
     * Seconds left to pay; updateUi computes it and updateTimerUI lowers it by one on each tick.
     */
    private var closeTimeSeconds: Int = 0
    private var cachedConfig: StoreConfig? = null
    /**
     * Request ids come back in onSuccess to route each response, so they must stay distinct.
     */
    private val reqGetConfig = 1
    private val reqPayOrder = 2
    private val reqPayOrderByPortal = 4
    private val reqGetOrder = 3

    private var depositPortals: GroupAdapter<ViewHolder> = GroupAdapter()

    override fun onStarted(requestId: Int) {
        this.showLoadingPanel()
    }

    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        this.hideLoadingPanel()
        if (requestId == reqGetConfig) {
            cachedConfig = t as StoreConfig
            updateUi(t)
        } else if (requestId == reqGetOrder) {
            activeOrderDetails = t as StoreOrder
            // The config is requested only after the order arrives, because updateUi needs the
            // order's items and creation date.
            viewModel.getStoreConfig(reqGetConfig)
        } else if (requestId == reqPayOrder) {
            MessageAlert.showMessage("درخواست با موفقیت پرداخت شد.", MessageAlert.Companion.Status.I)
            // After a credit payment, opens the orders list and pops the back stack up to the home
            // screen, so Back does not return to this payment page.
            findNavController().navigate(
                R.id.storeOrdersListFragment, bundleOf(
                    "SO SAD NO OVERLOAD FOR ONLY NAV OPTION !!!" to 1
                ), navOptions {
                    popUpTo = R.id.homeFragment
                }
            )
        } else if (requestId == reqPayOrderByPortal) {
            findNavController().navigate(
                R.id.storeOrdersListFragment, bundleOf(
                    "SO SAD NO OVERLOAD FOR ONLY NAV OPTION !!!" to 1
                ), navOptions {
                    popUpTo = R.id.homeFragment
                }
            )
            // The response message carries the payment portal address
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((t as ErrorModel).message)))
        }
    }

    /**
     * Any failed request, including a payment, shows a generic error and leaves the screen.
     */
    override fun onFailure(requestId: Int, message: String) {
        this.hideLoadingPanel()
        MessageAlert.showMessage("خطا در ارتباط با سرور")
        findNavController().popBackStack()
    }

    /**
     * Reposts itself before updating, so the next tick is already queued when updateTimerUI runs;
     * this is what lets removeCallbacks in the expired branch stop the loop.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            mainHandler.postDelayed(this, 1000)
            updateTimerUI()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentStorePaymentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_store_payment, container, false)
        viewModel = ViewModelProvider(this, factory).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        viewModel.networkListener = this

        this.mainHandler = Handler(Looper.getMainLooper())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMain()
        initListeners()
    }

    override fun onDestroyView() {
        // Stops the ticks so they do not touch a view that no longer exists.
        mainHandler.removeCallbacks(updateTextTask)
        super.onDestroyView()
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(updateTextTask)
        super.onDestroy()
    }

    private fun updateTimerUI() {
        try {
            // Decrements before drawing, so with 600 seconds left the first tick shows 599.
            if (closeTimeSeconds > 0) {
                closeTimeSeconds--
                requireView().findViewById<MaterialButton>(R.id.btnSubmit).isEnabled = true

                requireView().findViewById<TextView>(R.id.tvCountDownTimer).alpha = 1F

                // Despite the names, the first field is whole minutes and the second is leftover
                // seconds: 125 seconds shows as 02:05.
                val hours = closeTimeSeconds / 60
                val minutes = closeTimeSeconds % 60

                requireView().findViewById<TextView>(R.id.tvCountDownTimer).text =
                    "زمان باقی مانده برای پرداخت: ${
                        hours.toString().padStart(2, '0')
                    }:${minutes.toString().padStart(2, '0')}"
            } else {
                // Time is up: states that the request is closed, hides the portal choices,
                // disables paying and cancels the queued tick.
                requireView().findViewById<TextView>(R.id.tvCountDownTimer).text =
                    "درخواست شما توسط سامانه بسته شده است."
                requireView().findViewById<TextView>(R.id.tvCountDownHint).gone()
                requireView().findViewById<RecyclerView>(R.id.rcDepositPortals).gone()

                requireView().findViewById<MaterialButton>(R.id.btnSubmit).isEnabled = false

                mainHandler.removeCallbacks(updateTextTask)
            }
        } catch (e: Exception) {

        }
    }

    private fun initMain() {
        arguments?.let {
            // A missing ORDER_ID falls back to 0, which the check below treats as invalid.
            activeOrderId = it.getInt("ORDER_ID", 0)
        }

        if (activeOrderId < 1) {
            MessageAlert.showMessage("INVALID ORDER ID")
            findNavController().popBackStack()
        }

        requireView().findViewById<RecyclerView>(R.id.rcTerms).adapter = this.termsAdapter
        requireView().findViewById<RecyclerView>(R.id.rcDepositPortals).adapter = depositPortals

        // Starts the load chain; the result arrives in onSuccess under reqGetOrder.
        viewModel.getOrderById(this.activeOrderId, this.reqGetOrder)
    }

    private fun initListeners() {

        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            // Finds the selected portal, with 0 meaning none. The item click listener keeps single
            // selection, so at most one item matches.
            var selectedPortalId = 0
            for (i in 0 until depositPortals.itemCount) {
                val item = depositPortals.getItem(i) as StorePortalsAdapter
                if (item.isPortalSelected)
                    selectedPortalId = item.portal.id
            }

            if (selectedPortalId == 0) {
                // No portal selected: pay from the user's credit
                var userCredit = 0
                // Credit comes from the view model's current user value; if that is not loaded
                // yet, credit stays 0 and the user is sent to add credit.
                viewModel.user.value?.let {
                    userCredit = it.credit
                    requireView().findViewById<TextView>(R.id.userCredit).text =
                        (it.credit / 10).toString().toCurrencyFormat()
                }

                // Total in the same units as credit; for example, two items at 5000 and one at
                // 3000 give 13000.
                val totalPriceWithComma = activeOrderDetails!!.storeOrderStuffs.sumOf {
                    it.quantity * it.priceSnapshot
                }

                if (userCredit < totalPriceWithComma) {
                    findNavController().navigate(R.id.creditAddDialog)
                    return@setOnClickListener
                }

                viewModel.payOrderByCredit(this.activeOrderId, this.reqPayOrder)
            } else {
                viewModel.payOrderDirectPortal(this.activeOrderId, selectedPortalId, this.reqPayOrderByPortal)
            }
        }

        // Adds one item per configured portal with the first one preselected, so by default submit
        // pays through the first portal rather than from credit.
        viewModel.appConfig.observe(viewLifecycleOwner, Observer { response ->
            response.portals.forEachIndexed { index, portal ->
                depositPortals.add(StorePortalsAdapter(portal, index == 0))
            }
        })

        // Keeps exactly one portal selected: clears every flag, marks the tapped item and redraws
        // the whole list.
        depositPortals.setOnItemClickListener { item, _ ->
            for (i in 0 until depositPortals.itemCount) {
                val portal =
                    depositPortals.getItem(i) as StorePortalsAdapter
                portal.isPortalSelected = false
            }
            val portal = item as StorePortalsAdapter
            portal.isPortalSelected = true
            depositPortals.notifyDataSetChanged()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Fills the screen from the config and the already loaded order, then starts the countdown.
     */
    private fun updateUi(conf: StoreConfig) {
        termsAdapter.clear()
        conf.orderTerms.forEach {
            this.termsAdapter.add(TermsListAdapter(it))
        }

        val totalPriceWithComma = activeOrderDetails!!.storeOrderStuffs.sumOf {
            it.quantity * it.priceSnapshot
        }
        // Amounts are kept undivided and shown divided by 10, so 13000 displays as 1300;
        // comparisons use the undivided values.
        requireView().findViewById<TextView>(R.id.userPayAmount).text =
            (totalPriceWithComma / 10).toString().toCurrencyFormat()

        var userCredit = 0
        viewModel.user.value?.let {
            userCredit = it.credit
            requireView().findViewById<TextView>(R.id.userCredit).text =
                (it.credit / 10).toString().toCurrencyFormat()
        }
        // Shows the low-credit notice when credit cannot cover the total.
        if (userCredit < totalPriceWithComma) {
            requireView().findViewById<LinearLayout>(R.id.clCreditAlert).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.clCreditAlert).gone()
        }

        requireView().findViewById<ConstraintLayout>(R.id.Constraint_Layout).show()
        YoYo.with(Techniques.Landing)
            .playOn(requireView().findViewById<ConstraintLayout>(R.id.Constraint_Layout))

        // Both times are epoch milliseconds, so their difference divided by 1000 gives elapsed
        // seconds.
        val orderCreatedDate = this.activeOrderDetails!!.createDate.toGregorianDate()!!.time
        val currentSystemTime = Date(System.currentTimeMillis()).time

        val dateDifferenceInSecond = ((currentSystemTime - orderCreatedDate) / 1000).toInt()

        // Payment window in minutes, converted to seconds, minus elapsed seconds: a 15-minute
        // timeout on an order made 300 seconds ago leaves 900 - 300 = 600 seconds.
        closeTimeSeconds = (conf.paymentTimeOut * 60) - (dateDifferenceInSecond)

        // The window has already passed, so the first tick takes the closed branch.
        if (closeTimeSeconds <= 0) {
            requireView().findViewById<TextView>(R.id.tvCountDownHint).hide()
        }

        // Runs the first tick immediately; it then repeats every second.
        mainHandler.post(updateTextTask)
    }
}
