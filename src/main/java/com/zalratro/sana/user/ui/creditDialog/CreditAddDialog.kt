/*
 * Shows a bottom sheet where the user adds credit, either by choosing one of five fixed amounts
 * and a payment portal, or by redeeming a coupon code. The view model comes from a Kodein-injected
 * factory, and this dialog registers itself as the view model's network listener. Results come
 * back through onSuccess and are told apart by request id: a coupon result clears the coupon
 * field, and a payment result opens the returned URL with an ACTION_VIEW intent. Three pieces of
 * state are shared between the handlers: the selected amount (1–5), the active panel, and a
 * selection flag on each portal item. Every view is looked up through requireView, so setup runs
 * from onViewCreated and not from onCreateView.
 */
package com.zalratro.sana.user.ui.creditDialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogAddCreditBinding
import com.zalratro.sana.user.model.RequestPayment
import com.zalratro.sana.user.model.RequestPaymentResponse
import com.zalratro.sana.user.model.user.UseCouponRequest
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class CreditAddDialog : BottomSheetDialogFragment(), NetworkListener, KodeinAware {
    private lateinit var viewModel: CreditAddViewModel
    /**
     * Request ids passed to the view model and echoed back to onSuccess, which branches only on
     * these two values, so they must stay distinct.
     */
    private var reqUseCoupon = 1
    private var reqGetPurchaseLink = 2

    /**
     * Selected amount, from 1 to 5, written by updatePickers and read by the purchase button; any
     * value other than 1–4 maps to NODE5.
     */
    private var currentActivePickerValue = 1
    private var currentActivePanel = 1 //1 => PortalPanel - 2=> CouponPanel

    override val kodein by kodein()
    /**
     * Filled in by the show listener once the dialog is on screen; it stays null until then.
     */
    var bottomSheetInternal: View? = null

    /**
     * The loading panel is hidden first, so every completed request ends the spinner, including
     * ids that match neither branch.
     */
    override fun <T> onSuccess(result: T, requestId: Int, responseHeaders: Any?) {
        hideLoadingPanel()
        if (requestId == reqUseCoupon) {
            try {
                // If the result arrives after the view is destroyed, requireView throws, and the
                // empty catch drops that case.
                requireView().findViewById<TextInputEditText>(R.id.tiCouponValue).setText("")
            } catch (e: Exception) {
            }
        } else if (requestId == reqGetPurchaseLink) {
            // The cast assumes the view model delivers a RequestPaymentResponse for
            // reqGetPurchaseLink.
            val model = result as RequestPaymentResponse
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(model.url)
            startActivity(intent)
        }
    }

    /**
     * Runs for every request id and is paired with the hide calls in onSuccess and onFailure.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * On failure only the spinner is hidden; the error text is not shown to the user.
     */
    override fun onFailure(requestId: Int, error: String) {
        hideLoadingPanel()
    }

    /**
     * Holds PortalsAdapter items; the appConfig observer rebuilds it, and the purchase button
     * scans it for the selected portal.
     */
    private var portalsAdapter = GroupAdapter<ViewHolder>()

    private val factory: CreditAddViewModelFactory by instance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        val binding: DialogAddCreditBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_add_credit, container, false)
        // Scoping the view model to this fragment keeps one instance across configuration changes
        // while the dialog lives.
        viewModel = ViewModelProviders.of(this, factory).get(CreditAddViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // This must be set before any request is made, or results would not reach this dialog's
        // callbacks.
        viewModel.networkListener = this
        // The listener runs once the dialog is shown; it then finds Material's bottom sheet
        // container, whose behavior is set hideable so a downward swipe can dismiss the sheet.
        dialog?.setOnShowListener { i ->
            val bottomSheetDialog = i as BottomSheetDialog
            bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val from = BottomSheetBehavior.from(bottomSheetInternal!!)
                from.isHideable = true
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMain runs first; it sets the button titles and the default picker and panel that the
        // listeners below rely on.
        initMain()
        initListeners()
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnPicker1)
            .setOnClickListener { updatePickers(1) }
        requireView().findViewById<MaterialButton>(R.id.btnPicker2)
            .setOnClickListener { updatePickers(2) }
        requireView().findViewById<MaterialButton>(R.id.btnPicker3)
            .setOnClickListener { updatePickers(3) }
        requireView().findViewById<MaterialButton>(R.id.btnPicker4)
            .setOnClickListener { updatePickers(4) }
        requireView().findViewById<MaterialButton>(R.id.btnPicker5)
            .setOnClickListener { updatePickers(5) }
        requireView().findViewById<MaterialButton>(R.id.btnSubmitCoupon).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            //get value
            val txt = requireView().findViewById<TextInputEditText>(R.id.tiCouponValue).text.toString().trim()

            // Empty input shakes the field for 400 ms and sends no request.
            if(txt.isEmpty()){
                //shake
                YoYo.with(Techniques.Shake)
                    .duration(400)
                    .playOn(requireView().findViewById(R.id.etCouponValue))
                return@setOnClickListener
            }

            viewModel.useCoupon(UseCouponRequest(txt, true),reqUseCoupon)
        }
        requireView().findViewById<MaterialButton>(R.id.btnStartPurchase).setOnClickListener {
            // Stays 0 if no portal is selected, for example when the list is empty; the click
            // listener keeps at most one item flagged, so the loop matches one portal at most.
            var selectedPortal = 0
            //get selected portal
            for (i in 0 until portalsAdapter.itemCount) {
                if ((portalsAdapter.getItem(i) as PortalsAdapter).isPortalSelected) {
                    selectedPortal = (portalsAdapter.getItem(i) as PortalsAdapter).portal.id
                }
            }

            // Example: picker 3 sends NODE3.price 250000 while its button reads 25,000 تومان; each
            // price is ten times the amount shown.
            val price: Int = when (currentActivePickerValue) {
                1 -> PayNodes.NODE1.price
                2 -> PayNodes.NODE2.price
                3 -> PayNodes.NODE3.price
                4 -> PayNodes.NODE4.price
                else -> PayNodes.NODE5.price
            }

            // The returned URL is opened in onSuccess under reqGetPurchaseLink.
            viewModel.requestPayment(RequestPayment(selectedPortal,price), reqGetPurchaseLink)
        }
    }


    private fun initMain() {
        // The stored credit is divided by 10 before formatting, the same factor as the PayNodes
        // prices, so credit 250000 displays as the 25,000 amount.
        viewModel.user.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.tvCurrentCredit).text =
                (it.credit / 10).toString().toCurrencyFormat() + " " + "تومان"
        })

        requireView().findViewById<MaterialButton>(R.id.btnPicker1).text = PayNodes.NODE1.title
        requireView().findViewById<MaterialButton>(R.id.btnPicker2).text =
            PayNodes.NODE2.title
        requireView().findViewById<MaterialButton>(R.id.btnPicker3).text =
            PayNodes.NODE3.title
        requireView().findViewById<MaterialButton>(R.id.btnPicker4).text =
            PayNodes.NODE4.title
        requireView().findViewById<MaterialButton>(R.id.btnPicker5).text =
            PayNodes.NODE5.title

        // Defaults: first amount selected and portal panel visible.
        updatePickers(1)
        updatePanelType(1)

        requireView().findViewById<LinearLayout>(R.id.btnSelectPortal)
            .setOnClickListener { updatePanelType(1) }
        requireView().findViewById<LinearLayout>(R.id.btnSelectCoupon)
            .setOnClickListener { updatePanelType(2) }

        //init adapter
        requireView().findViewById<RecyclerView>(R.id.rcDialogPortals).adapter = portalsAdapter

        // Each emission clears the list and re-adds it. Only portals with id above 0 are kept, and
        // the first one added starts selected, because itemCount is 0 only before the first add.
        // For ids [0, 3, 5], portal 3 is preselected.
        viewModel.appConfig.observe(this, Observer {
            portalsAdapter.clear()

            for (portal in it.portals) {
                if (portal.id > 0) {
                    portalsAdapter.add(PortalsAdapter(portal, portalsAdapter.itemCount == 0))
                }
            }

        })

        // Clearing every flag before setting the clicked one keeps a single selection;
        // notifyDataSetChanged redraws all rows so each one shows its new flag.
        portalsAdapter.setOnItemClickListener { item, _ ->
            // uncheck everything
            for (i in 0 until portalsAdapter.itemCount) {
                (portalsAdapter.getItem(i) as PortalsAdapter).isPortalSelected = false
            }
            (item as PortalsAdapter).isPortalSelected = true
            portalsAdapter.notifyDataSetChanged()
        }

    }


    //update content based on current selected price pickers
    private fun updatePickers(current: Int) {
        // Stored before any styling, so the purchase handler reads the latest choice.
        currentActivePickerValue = current

        //set default colors
        requireView().findViewById<MaterialButton>(R.id.btnPicker1).setBackgroundColor(Color.WHITE)
        requireView().findViewById<MaterialButton>(R.id.btnPicker2).setBackgroundColor(Color.WHITE)
        requireView().findViewById<MaterialButton>(R.id.btnPicker3).setBackgroundColor(Color.WHITE)
        requireView().findViewById<MaterialButton>(R.id.btnPicker4).setBackgroundColor(Color.WHITE)
        requireView().findViewById<MaterialButton>(R.id.btnPicker5).setBackgroundColor(Color.WHITE)
        requireView().findViewById<MaterialButton>(R.id.btnPicker1).setTextColor(Color.BLACK)
        requireView().findViewById<MaterialButton>(R.id.btnPicker2).setTextColor(Color.BLACK)
        requireView().findViewById<MaterialButton>(R.id.btnPicker3).setTextColor(Color.BLACK)
        requireView().findViewById<MaterialButton>(R.id.btnPicker4).setTextColor(Color.BLACK)
        requireView().findViewById<MaterialButton>(R.id.btnPicker5).setTextColor(Color.BLACK)

        // All five buttons were reset to white with black text, so only the chosen one is
        // highlighted. A value outside 1–5 leaves none highlighted but is still stored. The
        // context of btnPicker1 is used in every branch to resolve the same primary color.
        when (current) {
            1 -> {
                requireView().findViewById<MaterialButton>(R.id.btnPicker1).setBackgroundColor(
                    ContextCompat.getColor(
                        requireView().findViewById<MaterialButton>(R.id.btnPicker1).context,
                        R.color.colorPrimary
                    )
                )
                requireView().findViewById<MaterialButton>(R.id.btnPicker1).setTextColor(Color.WHITE)
            }
            2 -> {
                requireView().findViewById<MaterialButton>(R.id.btnPicker2).setBackgroundColor(
                    ContextCompat.getColor(
                        requireView().findViewById<MaterialButton>(R.id.btnPicker1).context,
                        R.color.colorPrimary
                    )
                )
                requireView().findViewById<MaterialButton>(R.id.btnPicker2).setTextColor(Color.WHITE)
            }
            3 -> {
                requireView().findViewById<MaterialButton>(R.id.btnPicker3).setBackgroundColor(
                    ContextCompat.getColor(
                        requireView().findViewById<MaterialButton>(R.id.btnPicker1).context,
                        R.color.colorPrimary
                    )
                )
                requireView().findViewById<MaterialButton>(R.id.btnPicker3).setTextColor(Color.WHITE)
            }
            4 -> {
                requireView().findViewById<MaterialButton>(R.id.btnPicker4).setBackgroundColor(
                    ContextCompat.getColor(
                        requireView().findViewById<MaterialButton>(R.id.btnPicker1).context,
                        R.color.colorPrimary
                    )
                )
                requireView().findViewById<MaterialButton>(R.id.btnPicker4).setTextColor(Color.WHITE)
            }
            5 -> {
                requireView().findViewById<MaterialButton>(R.id.btnPicker5).setBackgroundColor(
                    ContextCompat.getColor(
                        requireView().findViewById<MaterialButton>(R.id.btnPicker1).context,
                        R.color.colorPrimary
                    )
                )
                requireView().findViewById<MaterialButton>(R.id.btnPicker5).setTextColor(Color.WHITE)
            }
        }
    }


    //update type of panel
    private fun updatePanelType(current: Int) {
        // Both tabs are first reset to grey. Value 1 shows the portal panel with a red tab; any
        // other value shows the coupon panel with a green tab.
        currentActivePanel = current
        requireView().findViewById<TextView>(R.id.tvPortalTitle)
            .setTextColor(Color.parseColor("#bcbebf"))
        requireView().findViewById<View>(R.id.vPortalSelector)
            .setBackgroundColor(Color.parseColor("#bcbebf"))
        requireView().findViewById<TextView>(R.id.tvCouponTitle)
            .setTextColor(Color.parseColor("#bcbebf"))
        requireView().findViewById<View>(R.id.vCouponSelector)
            .setBackgroundColor(Color.parseColor("#bcbebf"))

        if (current == 1) {
            requireView().findViewById<TextView>(R.id.tvPortalTitle)
                .setTextColor(Color.parseColor("#E53935"))
            requireView().findViewById<View>(R.id.vPortalSelector)
                .setBackgroundColor(Color.parseColor("#E53935"))

            requireView().findViewById<LinearLayout>(R.id.clCouponPanel).gone()
            requireView().findViewById<LinearLayout>(R.id.clPortalPanel).show()

        } else {
            requireView().findViewById<TextView>(R.id.tvCouponTitle)
                .setTextColor(Color.parseColor("#15bf97"))
            requireView().findViewById<View>(R.id.vCouponSelector)
                .setBackgroundColor(Color.parseColor("#15bf97"))

            requireView().findViewById<LinearLayout>(R.id.clCouponPanel).show()
            requireView().findViewById<LinearLayout>(R.id.clPortalPanel).gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cache is cleared before getMe, so the user observer gets fresh credit each time the
        // dialog resumes. Id -1 matches neither branch in onSuccess, so the only effect there is
        // hiding the spinner.
        viewModel.invalidateCache()
        viewModel.getMe(-1)
    }


    /**
     * The title is shown on the picker buttons and the price is sent in RequestPayment, with each
     * price ten times its title. A new node also needs a button, a branch in updatePickers and a
     * case in the purchase handler.
     */
    enum class PayNodes(val title: String, val price: Int) {
        NODE1("10,000 تومان", 100000),
        NODE2("20,000 تومان", 200000),
        NODE3("25,000 تومان", 250000),
        NODE4("50,000 تومان", 500000),
        NODE5("100,000 تومان", 1000000)
    }
}
