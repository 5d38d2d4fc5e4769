/*
 * Shows one store order and, while it is unpaid, a payment countdown. Loading is a two-step chain:
 * the store config is requested first, and its success handler then requests the order by id. Both
 * requests report back through the NetworkListener callbacks, which tell them apart by request id.
 * The order response fills the views through updateDetails. For an unpaid order, a
 * self-rescheduling Runnable on a main-looper Handler ticks the countdown once per second until
 * time runs out or the fragment is destroyed.
 */
package com.zalratro.sana.user.ui.store

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentStoreOrderDetailsBinding
import com.zalratro.sana.user.model.store.StoreConfig
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.toCurrencyFormat
import com.zalratro.sana.user.util.toGregorianDate
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * The fragment registers itself as the view model's network listener, so every request it starts
 * calls back into onStarted, onSuccess or onFailure here.
 */
class StoreOrderDetailsFragment : Fragment(), NetworkListener, KodeinAware {
    override val kodein by kodein()
    private val factory: StoreViewModelFactory by instance()
    private lateinit var viewModel: StoreViewModel
    /**
     * This is read from the "ID" argument. A missing argument leaves it at 0, which fails the
     * check in initMain.
     */
    private var activeOrderId = 0
    private val productsAdapter = GroupAdapter<ViewHolder>()
    /**
     * These request ids route responses in onSuccess. The config id must complete before the order
     * id is requested, because updateDetails needs cachedConfig.
     */
    private val reqGetConfig = 1
    private val reqGetOrder = 2
    /**
     * This is set only by the config response. updateDetails dereferences it with !!, relying on
     * the config-then-order chain.
     */
    private var cachedConfig: StoreConfig? = null
    /**
     * This holds the seconds left to pay. updateDetails sets it from the order's creation time,
     * and updatePayUi counts it down.
     */
    private var closeTimeSeconds = 0
    /**
     * This is created in onCreateView. Any use before that, including onDestroy without a created
     * view, would throw on the uninitialized lateinit.
     */
    lateinit var mainHandler: Handler
    /**
     * Each run redraws the countdown and reposts itself 1000 ms later. Only updatePayUi reaching
     * zero, updateDetails or onDestroy removes it.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            updatePayUi()
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * This fires for both requests. The panel stays up across the config-to-order handoff and is
     * hidden only when the order arrives or a request fails.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * A config success does not hide the loading panel. It immediately starts the order request
     * for activeOrderId.
     */
    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        when (requestId) {
            reqGetConfig -> {
                cachedConfig = t as StoreConfig
                viewModel.getOrderById(activeOrderId, reqGetOrder)
            }
            reqGetOrder -> {
                hideLoadingPanel()
                updateDetails(t as StoreOrder)
            }
        }
    }

    /**
     * The error message is ignored and nothing is retried. The screen stays without order details.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentStoreOrderDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_store_order_details, container, false
            )
        // The view model is scoped to this fragment and built by the Kodein-injected factory.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(StoreViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // The listener is set here, before onViewCreated calls fetchData, so the first callbacks
        // already reach this fragment.
        viewModel.networkListener = this
        mainHandler = Handler(Looper.getMainLooper())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initMain() {
        // The adapter is a field that outlives the view. Clearing it on each view creation keeps
        // rows from an earlier view from piling up.
        productsAdapter.clear()
        view!!.findViewById<RecyclerView>(R.id.rcProducts).adapter = productsAdapter
        arguments?.let {
            activeOrderId = it.getInt("ID", 0)
        }
        // Any id below 1, including the default 0, shows a message and pops back.
        if (activeOrderId < 1) {
            MessageAlert.showMessage("INVALID ID")
            findNavController().popBackStack()
        }
        fetchData()
    }

    private fun fetchData() {
        viewModel.getStoreConfig(reqGetConfig)
    }

    private fun initListeners() {
        view!!.findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            findNavController().popBackStack()
        }
        view!!.findViewById<MaterialButton>(R.id.btnHelp).setOnClickListener {
            findNavController().navigate(R.id.supportFragment)
        }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(updateTextTask)
        super.onDestroy()
    }

    /**
     * This fills every section from one order. Payment and receipt are mutually exclusive, chosen
     * by whether payTransactionId is null.
     */
    private fun updateDetails(mData: StoreOrder) {
        //Set Id
        view!!.findViewById<TextView>(R.id.tvId).text = "شناسه درخواست: ${mData.id}"

        //Set status
        view!!.findViewById<TextView>(R.id.tvStatus).text = mData.storeOrderStatus.faName

        //Set Payment
        if (mData.payTransactionId == null) {
            view!!.findViewById<LinearLayout>(R.id.clPayment).show()
            view!!.findViewById<MaterialButton>(R.id.btnStartPay).setOnClickListener {
                findNavController().navigate(
                    R.id.storePaymentFragment,
                    bundleOf("ORDER_ID" to mData.id)
                )
            }

            // This first computes the seconds elapsed since creation, then subtracts them from the
            // timeout in minutes times 60. For example, a timeout of 15 gives 900 s; 200 s elapsed
            // leaves 700 s.
            closeTimeSeconds = ((System.currentTimeMillis() - mData.createDate.toGregorianDate()!!.time) / 1000).toInt()
            closeTimeSeconds = (cachedConfig!!.paymentTimeOut * 60) - closeTimeSeconds
            if (closeTimeSeconds <= 0) {
                view!!.findViewById<LinearLayout>(R.id.clPayment).gone()
            }

            // This clock pulse repeats 999999 times at 300 ms each and is never cancelled in this
            // class.
            YoYo.with(Techniques.Pulse).repeat(999999).duration(300).playOn(view!!.findViewById<ImageView>(R.id.imgClock))

            // Removing before posting keeps repeated updateDetails calls from running two tickers,
            // which would decrement twice per second.
            mainHandler.removeCallbacks(updateTextTask)
            mainHandler.post(updateTextTask)
        } else {
            // For a paid order, any running countdown is stopped before the payment box is hidden.
            mainHandler.removeCallbacks(updateTextTask)
            view!!.findViewById<LinearLayout>(R.id.clPayment).gone()
        }

        //Set Receipt
        if (mData.payTransactionId == null) {
            // The receipt appears only once a payment transaction exists.
            view!!.findViewById<LinearLayout>(R.id.clReceipt).gone()
        } else {
            // The amount in rial is divided by 10 and shown in toman, so 50000 reads as 5,000
            // toman. A null amount throws here.
            val reciptText = mData.paymentAmount.let {
                Spannable {
                    normal("شما مبلغ ")
                        .plus(
                            bold(
                                color(
                                    ContextCompat.getColor(requireContext(),R.color.colorPrimary),
                                    it!!.div(10).toString().toCurrencyFormat() + " تومان"
                                )
                            ).plus(normal(" پرداخت کرده\u200cاید"))
                        )
                }
            }
            view!!.findViewById<TextView>(R.id.tvRecipt).text = reciptText
            val qrText = Spannable {
                normal("لطفا برای دریافت سفارش خود،").plus(
                    bold(
                        color(
                            ContextCompat.getColor(requireContext(),R.color.colorPurple),
                            " کد تحویل "
                        )
                    )
                ).plus(normal("مقابل را به داروخانه ارائه دهید."))
            }
            view!!.findViewById<TextView>(R.id.tvQrText).text = qrText

            // The delivery code box is shown only when the order carries a qrCode.
            if (mData.qrCode != null) {
                view!!.findViewById<TextView>(R.id.tvQrValue).text = mData.qrCode
                view!!.findViewById<LinearLayout>(R.id.clQrBox).show()
            } else {
                view!!.findViewById<LinearLayout>(R.id.clQrBox).gone()
            }
            view!!.findViewById<LinearLayout>(R.id.clReceipt).show()
        }


        //Set Pharmacy
        view!!.findViewById<TextView>(R.id.tvPhTitle).text =
            mData.storeOrderStuffs.first().pharmacyStuff.pharmacy.name

        // The pharmacy name and phone both come from the first ordered item. An empty
        // storeOrderStuffs list makes first() throw NoSuchElementException.
        val ph = mData.storeOrderStuffs.first().pharmacyStuff.pharmacy.phone1

        view!!.findViewById<TextView>(R.id.tvPharmacyPhone).text =
            ph

        view!!.findViewById<ImageView>(R.id.btnPharmacyInfo).setOnClickListener {
            // The pharmacy id is passed as a String under the "ID" key, unlike the Int "ORDER_ID"
            // sent to the payment screen.
            findNavController().navigate(R.id.detailPharmacyFragment, bundleOf("ID" to mData.pharmacyId.toString()))
        }

        //Set items
        for (i in mData.storeOrderStuffs)
            // Each ordered item adds one OrderListAdapter row. These rows append to whatever the
            // adapter already holds, since only initMain clears it.
            productsAdapter.add(
                OrderListAdapter(i)
            )

        //Set delivery type
        view!!.findViewById<TextView>(R.id.deliverType).text =
            mData.deliverAddress ?: " محل داروخانه "


        // The scroll root is revealed and animated only after all sections are filled.
        view!!.findViewById<NestedScrollView>(R.id.clScrollRoot).show()
        YoYo.with(Techniques.Landing).playOn(view!!.findViewById<NestedScrollView>(R.id.clScrollRoot))
    }

    /**
     * Each tick decrements before drawing. With 700 s left, the first tick shows 11:39 (699 / 60 =
     * 11, 699 % 60 = 39).
     */
    private fun updatePayUi() {
        try {
            // At 1 second the tick draws 00:00. The following tick finds 0, shows the closed text,
            // disables the pay button and stops the task.
            if (closeTimeSeconds > 0) {
                closeTimeSeconds = closeTimeSeconds.minus(1)
                view!!.findViewById<TextView>(R.id.tvCountDownTimer).alpha = 1.0f
                view!!.findViewById<MaterialButton>(R.id.btnStartPay).isEnabled = true
                val min = closeTimeSeconds / 60
                val sec = closeTimeSeconds % 60
                val str =
                    "زمان باقی مانده برای پرداخت: ${min.toString().padStart(2,'0')}:${sec.toString().padStart(2,'0')}"
                view!!.findViewById<TextView>(R.id.tvCountDownTimer).text = str
            } else {
                view!!.findViewById<TextView>(R.id.tvCountDownTimer).text =
                    "درخواست شما توسط سامانه بسته شده است."
                view!!.findViewById<MaterialButton>(R.id.btnStartPay).isEnabled = false
                // This is the only place the countdown ends itself. Without it, the closed message
                // would be rewritten every second.
                mainHandler.removeCallbacks(updateTextTask)
            }
        } catch (ex: Exception) {
            // the view may already be gone while the timer is still ticking
        }
    }
}
