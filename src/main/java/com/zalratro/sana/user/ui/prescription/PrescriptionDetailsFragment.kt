/*
 * Shows one prescription's details and runs the actions on it, for either a patient or a pharmacy
 * user. initMain reads the numeric id from the "ID" argument. onStart then asks the view model for
 * the details, and each request reports back through the NetworkListener callbacks with its req*
 * code, so onSuccess branches on that code; several successful actions fetch the details again.
 * updatePrescriptionUi rebuilds every section from the returned item plus the cached app config
 * and user LiveData values. isPharmacy, taken from the cached user, picks between the patient
 * panels (pharmacy list, pay panel, QR code) and the pharmacy panels (actions menu, deposit chips,
 * patient contact, visits).
 */
package com.zalratro.sana.user.ui.prescription

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentPrescriptionDetailsBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.PrescriptionPayment
import com.zalratro.sana.user.model.PrescriptionPaymentResult
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse
import com.zalratro.sana.user.model.prescription.PrescriptionOtcResponse
import com.zalratro.sana.user.util.CircularReveal
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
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
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlinx.coroutines.delay

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

import saman.zamani.persiandate.PersianDate

import smartdevelop.ir.eram.showcaseviewlib.GuideView

/**
 * Implements NetworkListener so the view model can report request progress here (onCreateView
 * assigns viewModel.networkListener = this), and KodeinAware so the view model factory can be
 * injected through the kodein property.
 */
class PrescriptionDetailsFragment : Fragment(), NetworkListener, KodeinAware {

    /**
     * Request codes travel with each view-model call and come back in onStarted, onSuccess and
     * onFailure; the when in onSuccess can only tell the requests apart while these five values
     * stay distinct.
     */
    private var reqGetPrescriptionDetails = 1
    internal var reqCancelByUser = 2
    private var reqConfirmPrescription = 3
    private var reqAcceptConditions = 4
    private var reqPrescriptionPayment = 5
    /**
     * Zero means no prescription; initMain leaves the screen when the "ID" argument is missing or
     * 0, since getInt falls back to 0.
     */
    internal var activePrescriptionId = 0
    override val kodein by kodein()
    /**
     * Resolved lazily by Kodein on first access, which happens in onCreateView when the view model
     * is created.
     */
    private val factory: PrescriptionViewModelFactory by instance()
    internal lateinit var viewModel: PrescriptionViewModel
    /**
     * The last item delivered by a details request; it stays null until the first one succeeds, so
     * the refund, fast-delivery and pay handlers check it before use.
     */
    private var activePrescription: PrescriptionListResponse.PrescriptionItem? = null
    /**
     * One Groupie adapter per list. initMain or initPharmacyBaseConfig attaches each one to its
     * RecyclerView, and each refresh rebuilds it with clear followed by add.
     */
    private val adpPharmacies = GroupAdapter<ViewHolder>()
    private val adpImages = GroupAdapter<ViewHolder>()
    private val depositAdapter = GroupAdapter<ViewHolder>()
    private val conditionsAdapter = GroupAdapter<ViewHolder>()
    private val depositsRulesAdapter = GroupAdapter<ViewHolder>()
    private val depositPortals = GroupAdapter<ViewHolder>()
    private val adpBadges = GroupAdapter<ViewHolder>()
    private val adpVisists = GroupAdapter<ViewHolder>()
    /**
     * Refills the deposit rules and payment portals from the config. Only the first portal is
     * created selected (index == 0), so a pay tap with no other choice uses that portal's id. It
     * is a single field, so repeated observe calls with the same owner pass the same instance, and
     * LiveData does not register it twice.
     */
    private val depositConfigObserver = Observer<ConfigResponse> { config ->
        depositsRulesAdapter.clear()
        config.depositRoles.forEach { d ->
            depositsRulesAdapter.add(DepositRulesAdapter(d))
        }
        depositPortals.clear()
        config.portals.forEachIndexed { index, portal ->
            depositPortals.add(PortalsAdapter(portal, index == 0))
        }
    }
    /**
     * Read only in handleBack, which reports a back press as allowed only while no guide is
     * showing.
     */
    private var showCase: GuideView? = null
    /**
     * Armed by the first tap on accept and cleared again after three seconds by
     * startAcceptPrescription.
     */
    private var acceptClickedOnce = false

    /**
     * Set in initMain from the cached user's pharmacyId; initPharmacyBaseConfig and
     * updatePrescriptionUi read it, so initMain must run first.
     */
    private var isPharmacy = false

    /**
     * Created only for pharmacy users in initMain. Reading the lateinit before that throws, which
     * is why onDestroy wraps stop in a try.
     */
    lateinit var hubConnection: HubConnection


    /**
     * Shown for every request. Only a successful details request or a failure hides it, so the
     * actions that fetch again rely on that fetch to clear it.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * t is cast to the type that belongs to requestId: a PrescriptionItem for details, a
     * PrescriptionPaymentResult for payment. The other codes do not read it.
     */
    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        when (requestId) {
            reqGetPrescriptionDetails -> {
                updatePrescriptionUi(t as PrescriptionListResponse.PrescriptionItem)
                hideLoadingPanel()
            }
            reqCancelByUser -> {
                // After a cancel the details are fetched again, so the new statuses show up on
                // this screen.
                viewModel.getPrescriptionDetails(activePrescriptionId, reqGetPrescriptionDetails)
            }
            reqConfirmPrescription -> {
                MessageAlert.showMessage("نسخه با موفقیت تایید شد.", MessageAlert.Companion.Status.I)
                // A confirmed prescription closes the screen instead of refreshing it.
                findNavController().popBackStack()

            }
            reqAcceptConditions -> {
                MessageAlert.showMessage("شرایط با موفقیت تایید شد.", MessageAlert.Companion.Status.I)
                viewModel.getPrescriptionDetails(activePrescriptionId, reqGetPrescriptionDetails)
            }
            reqPrescriptionPayment -> {
                val response = t as PrescriptionPaymentResult
                // An empty url counts as paid already, so the details are fetched again. Otherwise
                // the url is opened through ACTION_VIEW, which hands it to whatever app handles
                // it, usually a browser.
                if (response.url.isEmpty()) {
                    MessageAlert.showMessage("بیعانه با موفقیت پرداخت شد", MessageAlert.Companion.Status.I)
                    viewModel.getPrescriptionDetails(activePrescriptionId, reqGetPrescriptionDetails)

                } else {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(response.url)
                    startActivity(i)
                }
            }

        }

    }


    /**
     * The message is ignored; a failed request only removes the loading panel.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through data binding so the layout's viewmodel variable can be bound. Setting
        // lifecycleOwner lets the bound LiveData update the views.
        val binding: FragmentPrescriptionDetailsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_prescription_details, container, false
        )
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(this, factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // The listener must be in place before onStart issues the first details request; otherwise
        // its result would not reach onSuccess.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initMain sets activePrescriptionId and isPharmacy, and
        // initPharmacyBaseConfig branches on isPharmacy.
        initMain()
        initPharmacyBaseConfig()

    }

    /**
     * For pharmacy users, fills the deposit chips from config.deposits. When depositActive is set,
     * the deposit container is shown and the first deposit is dropped. Example: deposits A, B, C
     * with depositActive give chips B and C with B preselected; without it, A, B and C with A
     * preselected. Patients only lose the actions button.
     */
    private fun initPharmacyBaseConfig() {

        if (isPharmacy) {
            requireView().findViewById<RecyclerView>(R.id.rcDeposit).adapter = depositAdapter
            depositAdapter.clear()
            // Reads the current value once with no observer, so a config that loads later leaves
            // the chip list empty for this view.
            val config: ConfigResponse? = viewModel.appConfig.value
            if (config != null) {
                val deposits = ArrayList<ConfigResponse.Deposit>()
                deposits.addAll(config.deposits)
                if (config.depositActive) {
                    requireView().findViewById<LinearLayout>(R.id.containerShowDeposit).show()
                    deposits.removeAt(0)
                }
                // keeps exactly one deposit chip selected
                val listener = object : DepositCheckListener {
                    // Marks the chip at pos as selected and clears every other one, unchecking
                    // their chip views too. The tapped chip's own checked state is left to its
                    // view. chp is nullable, so chips whose view is not bound only get the flag
                    // changed.
                    override fun clicked(pos: Int) {
                        for (index in 0 until depositAdapter.itemCount) {
                            val depositAdapter = depositAdapter.getItem(index) as DepositAdapter
                            if (index != pos) {
                                depositAdapter.isChipSelected = false
                                depositAdapter.chp?.isChecked = false
                            } else {
                                depositAdapter.isChipSelected = true
                            }
                        }
                    }

                }
                // index == 0 makes the first remaining deposit the preselected chip, so a confirm
                // without any tap still sends a deposit id.
                deposits.forEachIndexed { index, deposit ->
                    depositAdapter.add(
                        DepositAdapter(
                            deposit,
                            index == 0,
                            listener
                        )
                    )
                }
            }
        } else {
            // Patients never see the pharmacy actions menu.
            requireView().findViewById<MaterialButton>(R.id.btnPharmacyActions).gone()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initMain() {
        val args = arguments
        if (args != null) {
            activePrescriptionId = args.getInt("ID", 0)
        }

        // Without a valid id there is nothing to load, so the screen closes before any view setup.
        if (activePrescriptionId == 0) {
            MessageAlert.showMessage("Invalid Prescription Id")
            findNavController().popBackStack()
            return
        }

        // Taken from the cached LiveData value; if the user has not loaded yet, isPharmacy stays
        // false and the patient layout is used.
        val user: MeResponseModel? = viewModel.user.value
        if (user != null) {
            isPharmacy = user.pharmacyId != null
        }




        requireView().findViewById<AppCompatTextView>(R.id.TvNumberPrescription).text =
            "نسخه $activePrescriptionId"

        initListeners()
        requireView().findViewById<RecyclerView>(R.id.rcPharmacies).adapter = adpPharmacies
        requireView().findViewById<RecyclerView>(R.id.rcImages).adapter = adpImages
        requireView().findViewById<RecyclerView>(R.id.rcPharmaciesConditions).adapter =
            conditionsAdapter
        requireView().findViewById<RecyclerView>(R.id.rcDepositRules).adapter =
            depositsRulesAdapter
        requireView().findViewById<RecyclerView>(R.id.rcDepositPortals).adapter =
            depositPortals
        requireView().findViewById<RecyclerView>(R.id.rcBadges).adapter =
            adpBadges
        requireView().findViewById<RecyclerView>(R.id.rcPharmacyVisits).adapter =
            adpVisists


        // Any failure while building or starting the hub is caught and ignored; the screen then
        // works without live updates.
        try {
            if (isPharmacy) {
                // The fragment instance can outlive its view, so initMain may run again for a new
                // view. The old connection is stopped before it is replaced.
                if (::hubConnection.isInitialized) hubConnection.stop()
                hubConnection =
                    HubConnectionBuilder.create(Constant.BASE_URL_API_NEW_SERVER + "presc-hub")
                        .build()
                // A freshly built connection starts DISCONNECTED, so this branch runs every time a
                // hub is created. The handler listens on "<pharmacyId>_PRESC_DETAILS" with one
                // String argument; for pharmacyId 42 the event is "42_PRESC_DETAILS".
                if (hubConnection.connectionState == HubConnectionState.DISCONNECTED) {
                    hubConnection.start()

                    hubConnection.on(
                        viewModel.user.value?.pharmacyId.toString() + "_PRESC_DETAILS",
                        {
                            // The String payload is not read: any message on this event shows a
                            // notice with the current id and closes the screen.
                            Coroutines.main {
                                MessageAlert.showMessage(
                                    "وضعیت نسخه: $activePrescriptionId تغییر کرد است.",
                                    MessageAlert.Companion.Status.I
                                )
                                findNavController().popBackStack()
                            }
                        },
                        String::class.java
                    )
                }
            }
        } catch (e: Exception) {
        }


        // Kept hidden until the first details arrive; updatePrescriptionUi shows it again.
        requireView().findViewById<NestedScrollView>(R.id.clMainContainer).hide()


    }

    /**
     * Wires the click handlers once per view. They read activePrescription and the adapters when
     * tapped, so they always see the latest loaded data.
     */
    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<MaterialButton>(R.id.btnSupport).setOnClickListener {
            findNavController().navigate(R.id.supportFragment)
        }
        // A tap on the full-screen image closes it the same way a back press does.
        requireView().findViewById<PhotoView>(R.id.imgFullScreen)
            .setOnClickListener {
                handleBack()
            }

        // Toggles the pharmacy actions menu, opening it with a circular reveal relative to
        // parentActions and simply hiding it when it is already visible.
        requireView().findViewById<MaterialButton>(R.id.btnPharmacyActions)
            .setOnClickListener {
                val circularRevealLayout =
                    requireView().findViewById<CircularRevealLinearLayout>(R.id.containerActions)
                if (circularRevealLayout.visibility == View.VISIBLE) {
                    circularRevealLayout.hide()
                } else {
                    val parent = requireView().findViewById<LinearLayout>(R.id.parentActions)
                    CircularReveal.circularReveal(circularRevealLayout, parent)
                    circularRevealLayout.show()
                }
            }

        requireView().findViewById<LinearLayout>(R.id.btnActionsReject)
            .setOnClickListener {
                showRejectDialog()
            }
        // Sends the id and deposit of the first pharmacy entry to the refund dialog; nothing
        // happens before the details have loaded.
        requireView().findViewById<LinearLayout>(R.id.btnActionsRefund)
            .setOnClickListener {
                activePrescription?.let { pre ->
                    findNavController().navigate(
                        R.id.prescriptionRefundDialog,
                        bundleOf(
                            "prescriptionPharmacyId" to pre.prescriptionPharmacies[0].id,
                            "amount" to pre.prescriptionPharmacies[0].deposit,
                        )
                    )
                }
            }



        // Passes the prescription id under the "qr" key to the pharmacies dashboard.
        requireView().findViewById<TextView>(R.id.tvBtnFastDeliver)
            .setOnClickListener {

                if (activePrescription != null) {
                    findNavController().navigate(
                        R.id.pharmaciesDashboardFragment,
                        bundleOf(
                            "qr" to activePrescriptionId
                        )
                    )
                }

            }


        // Finds the selected deposit chip; if more than one is flagged the last one wins, and 0 is
        // sent when none is. Opens the conditional-confirm dialog with that id.
        requireView().findViewById<LinearLayout>(R.id.btnActionsAcceptCondition)
            .setOnClickListener {
                var selectedDepositId = 0
                for (index in 0 until depositAdapter.itemCount) {
                    if ((depositAdapter.getItem(index) as DepositAdapter).isChipSelected) {
                        selectedDepositId = (depositAdapter.getItem(index) as DepositAdapter).depo.id
                    }
                }


                findNavController().navigate(
                    R.id.prescriptionConditionalConfirmDialog,
                    bundleOf(
                        "prescriptionId" to activePrescriptionId,
                        "depositId" to selectedDepositId,
                    )
                )

            }

        requireView().findViewById<LinearLayout>(R.id.btnActionsAccept)
            .setOnClickListener {
                startAcceptPrescription()
            }


        // Payment is offered only for overall status 2 or 10. ePayId is the selected portal's id,
        // or 0 when none is selected, and 0 means paying from credit (isCredit = ePayId == 0). The
        // target is the first pharmacy entry in status 2 or 10 with a positive, unpaid deposit.
        // The elvis binds tighter than >, so a null deposit counts as 0.
        requireView().findViewById<MaterialButton>(R.id.btnStartPay)
            .setOnClickListener {

                if (activePrescription != null) {
                    if (activePrescription!!.status == 2 || activePrescription!!.status == 10) {
                        var ePayId = 0
                        for (index in 0 until depositPortals.itemCount) {
                            if ((depositPortals.getItem(index) as PortalsAdapter).isPortalSelected) {
                                ePayId =
                                    (depositPortals.getItem(index) as PortalsAdapter).portal.id
                            }
                        }
                        val pharmacyItem =
                            activePrescription!!.prescriptionPharmacies.firstOrNull { it.deposit ?: 0 > 0 && !it.isDepositPaid && (it.status == 2 || it.status == 10) }


                        // paying from wallet credit needs enough balance (a pharmacy entry's
                        // deposit is only read once one was found)
                        if (pharmacyItem != null && ePayId == 0 && (viewModel.user.value as MeResponseModel).credit < pharmacyItem.deposit!!) {
                            MessageAlert.showMessage("موجودی کیف پول شما ناکافی می‌باشد.")
                            return@setOnClickListener
                        }
                        // When no entry qualifies, nothing is sent and no message is shown.
                        // Example for the credit check above: credit 50000 against a deposit of
                        // 80000 with no portal chosen shows the wallet message and stops.
                        if (pharmacyItem != null) {
                            viewModel.prescriptionPayment(
                                PrescriptionPayment(

                                    depositCode = ePayId,
                                    isCredit = ePayId == 0,
                                    pharmacyId = pharmacyItem.id,

                                    ), reqPrescriptionPayment
                            )
                        }
                    }
                }


            }


        // Other screens can close this one by posting to this bus key. The observer is tied to the
        // view's lifecycle.
        LiveEventBus.get<Any>("CLOSE_PRESCRIPTION_DETAILS").observe(viewLifecycleOwner, {
            findNavController().popBackStack()
        })

        requireView().findViewById<TextView>(R.id.tvPrescDistance).setOnClickListener {
        }

        // Passes 0 as the pharmacy id, unlike cancelByUser below, which sends one pharmacy's id.
        requireView().findViewById<MaterialButton>(R.id.btnCancelAll).setOnClickListener {
            viewModel.cancelByUser(activePrescriptionId, 0, reqCancelByUser)
        }
        requireView().findViewById<MaterialButton>(R.id.btnCancelAll2).setOnClickListener {
            // The second button forwards to the first through callOnClick, so both share one
            // handler.
            requireView().findViewById<MaterialButton>(R.id.btnCancelAll).callOnClick()
        }

    }




    /**
     * Rebuilds every section from pData, roughly in this order: status card, pharmacy list and
     * smart panel, dates and info texts, QR code, pharmacy-only panels, pay and paid panels,
     * badges, conditions, distance and visits. It stores pData first so the click handlers see it.
     * Most sections are shown or hidden here on each call.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePrescriptionUi(pData: PrescriptionListResponse.PrescriptionItem) {
        activePrescription = pData
        requireView().findViewById<NestedScrollView>(R.id.clMainContainer).show()
        requireView().findViewById<PhotoView>(R.id.imgFullScreen).gone()
        // For pharmacy users the status of their own entry, not the overall one, drives the status
        // card and the action buttons.
        var finalStatus = pData.status
        if (isPharmacy) {
            val user = viewModel.user.value
            if (user != null) {
                if (user.pharmacyId != null) {
                    finalStatus =
                        pData.prescriptionPharmacies.firstOrNull { it.pharmacyId == user.pharmacyId }!!.status
                }
            }
        }

        (viewModel.appConfig.value)?.let { config ->
            val status = config.statusConfigs?.firstOrNull { it.code == finalStatus }
            // When no status config matches the code, the card keeps whatever title, colour and
            // icon it already had.
            if (status != null) {
                requireView().findViewById<AppCompatTextView>(R.id.statuesTitle).text =
                    status.title
                requireView().findViewById<MaterialCardView>(R.id.cardStatusParent)
                    .setCardBackgroundColor(Color.parseColor(status.fgColorUser))
                try {
                    // The icon is looked up by name under the literal package name. getIdentifier
                    // returns 0 for an unknown name rather than throwing; the error icon stands in.
                    val icon = requireContext().resources.getIdentifier(
                        status.androidIconUser,
                        "drawable",
                        "com.zalratro.sana.user"
                    )
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon)
                        .setImageResource(if (icon != 0) icon else R.drawable.ic_baseline_error_24)
                } catch (ex: Exception) {
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon)
                        .setImageResource(R.drawable.ic_baseline_error_24)
                }
                // The shimmer is an alpha highlight sweeping right to left: base alpha 1,
                // highlight 0.3, 2200 ms per pass.
                if (status.contentShimmerAnimation) {
                    val shimmer = Shimmer.AlphaHighlightBuilder()
                        .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                        .setBaseAlpha(1f)
                        .setHighlightAlpha(.3f)
                        .setDuration(2200)
                        .build()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerStatus)
                        .setShimmer(shimmer)
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerStatus)
                        .startShimmer()
                } else {
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerStatus)
                        .setShimmer(null)
                }

                requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).invalidate()

                // A rotating status turns the icon a full 360 degrees around its centre every 4900
                // ms, linearly and forever. Other statuses clear the animation and reset the
                // rotation, so an icon left spinning by an earlier status ends up upright.
                var rotate: RotateAnimation? = null
                if (status.iconRotateAnimation) {
                    Coroutines.main {
                        rotate = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotate?.fillAfter = true
                        rotate?.duration = 4900
                        rotate?.interpolator = LinearInterpolator()
                        rotate?.repeatCount = Animation.INFINITE
                        if (rotate?.hasStarted() == false) {
                            requireView().findViewById<AppCompatImageView>(R.id.statuesIcon)
                                .startAnimation(rotate)
                        }
                    }

                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon)
                        .clearAnimation()
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).rotation = 0f
                }

            }

        }

        // Pharmacy users never see the list of other pharmacies.
        if (isPharmacy) {
            requireView().findViewById<LinearLayout>(R.id.clPharmacies).gone()
        } else {
            requireView().findViewById<LinearLayout>(R.id.clPharmacies).show()
            adpPharmacies.clear()
            requireView().findViewById<TextView>(R.id.tvTotalPharmaciesCount).text =
                pData.pharmaciesCount.toString() + " " + "داروخانه"

            // Only entries with status 1, 8, 4 or 2 are listed. The club flag is true when the user
            // subscribes to a club of that pharmacy.
            pData.prescriptionPharmacies.forEach {
                // Only entries with these four statuses are candidates for the list.
                if (it.status == 1 || it.status == 8 || it.status == 4 || it.status == 2) {
                    if ((it.status == 2 && !it.isDepositPaid)
                    ) {
                        // accepted pharmacies are listed only once the deposit is paid
                    } else {
                        val config: ConfigResponse? = viewModel.appConfig.value
                        var status: ConfigResponse.StatusConfig? = null
                        if (config != null) {
                            status = config.statusConfigs?.firstOrNull { c -> c.code == it.status }
                        }

                        val user: MeResponseModel? = viewModel.user.value
                        var club: MeResponseModel.SubscribedClub? = null
                        if (user?.subscribedClubs != null) {
                            club = user.subscribedClubs.firstOrNull { club -> club.pharmacyId == it.pharmacyId }
                        }

                        // Each row gets its status config, the entry, a club flag, the fragment
                        // itself and the pharmacy flag.
                        adpPharmacies.add(
                            PharmacyAdapter(
                                status,
                                it,
                                club != null,
                                this,
                                isPharmacy
                            )
                        )
                    }


                }
            }
            adpPharmacies.notifyDataSetChanged()
            // Cancel-all appears only in overall status 1 or 7 with more than one pharmacy.
            // Example: status 1 with 3 pharmacies shows it; status 1 with 1 pharmacy hides it.
            if (pData.status == 1 || pData.status == 7) {
                if (pData.pharmaciesCount > 1) {
                    requireView().findViewById<MaterialButton>(R.id.btnCancelAll).show()
                } else {
                    requireView().findViewById<MaterialButton>(R.id.btnCancelAll).gone()
                }
            } else {
                requireView().findViewById<MaterialButton>(R.id.btnCancelAll).gone()

            }
            // The smart panel needs addMorePharmaciesAfter to be set and the status to be none of
            // 2, 3, 5, 6 or 10. It is filled only when smartData is present; otherwise this branch
            // leaves the panels as they are.
            if (pData.addMorePharmaciesAfter != null
                && pData.status != 6
                && pData.status != 2
                && pData.status != 10
                && pData.status != 3
                && pData.status != 5
            ) {

                if (pData.smartData != null) {

                    requireView().findViewById<TextView>(R.id.tvHintPharmacies).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.clSmartData).show()
                    // The hint puts the config's loop minutes and pharmacies-per-loop count, bold
                    // and in blue, between plain text parts.
                    val hint = Spannable {
                        normal("درخواست شما به صورت هوشمند ثبت شده و در صورتی که داروخانه\u200cایی درخواست شما را تایید نکند هر ")
                            .plus(
                                bold(
                                    color(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorBlue
                                        ),
                                        "${(viewModel.appConfig.value)?.smartPrescriptionNextLoopMinutes} دقیقه"
                                    )
                                )
                            )
                            .plus(
                                normal(
                                    " تعداد "
                                )
                            )
                            .plus(
                                bold(
                                    color(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorBlue
                                        ),
                                        "${(viewModel.appConfig.value)?.smartPrescrptionPharmaciesCount} داروخانه"
                                    )
                                )
                            ).plus(normal(" جدید به لیست اضافه خواهند شد."))

                    }
                    requireView().findViewById<TextView>(R.id.tvHintSmart).text = hint
                    requireView().findViewById<TextView>(R.id.tvSmartPhCount).text =
                        pData.smartData.waitingCount.toString() + " داروخانه"
                    requireView().findViewById<TextView>(R.id.tvSmartVisitCount).text =
                        pData.smartData.visitedCount.toString() + " مرتبه"
                    requireView().findViewById<TextView>(R.id.tvSmartRejectCount).text =
                        pData.smartData.rejectedCount.toString() + " داروخانه"

                    requireView().findViewById<TextView>(R.id.tvSmartPhCount)
                        .setOnClickListener {
                        }

                    requireView().findViewById<TextView>(R.id.tvSmartVisitCount)
                        .setOnClickListener {
                        }

                    requireView().findViewById<TextView>(R.id.tvSmartRejectCount)
                        .setOnClickListener {
                        }


                    requireView().findViewById<LottieAnimationView>(R.id.animationView)
                        .setAnimation("scan2.json")
                    // A very large repeat count keeps the scan animation looping for as long as
                    // the panel is open.
                    requireView().findViewById<LottieAnimationView>(R.id.animationView).repeatCount =
                        99999999
                    requireView().findViewById<LottieAnimationView>(R.id.animationView)
                        .playAnimation()
                    // post defers the zoom-in until after the next layout pass, so the view has
                    // its size when YoYo animates it.
                    requireView().findViewById<LottieAnimationView>(R.id.animationView).post {
                        YoYo.with(Techniques.ZoomIn)
                            .playOn(requireView().findViewById<LottieAnimationView>(R.id.animationView));
                    }
                }
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.clSmartData).gone()
            }
        }
        // The date reads "dayName day monthName year - hour:minute". Minutes below 10 get a
        // leading zero, so 9:5 shows as 9:05; the hour is not padded.
        val pd: PersianDate? = pData.createDate?.toPersianDate()
        // Hidden first and shown again only when the date parses, so a missing date leaves no
        // stale text.
        requireView().findViewById<TextView>(R.id.tvCreateDate).gone()
        if (pd != null) {
            requireView().findViewById<TextView>(R.id.tvCreateDate).show()
            requireView().findViewById<TextView>(R.id.tvCreateDate).text =
                "" + pd.dayName() + " " + pd.shDay + " " + pd.monthName() + " " + pd.shYear + " - " + "ساعت " + pd.hour + ":" + (if (pd.minute < 10) "0${pd.minute}" else pd.minute.toString())
        }


        // The first entry with a respondedBy value; only pharmacy users see it.
        val respondedByPharmacyItem =
            pData.prescriptionPharmacies.firstOrNull { it.respondedBy != null }

        if (isPharmacy && respondedByPharmacyItem != null) {
            requireView().findViewById<LinearLayout>(R.id.clRespondedBy).show()
            requireView().findViewById<TextView>(R.id.tvPharmacyUserInfo).text =
                respondedByPharmacyItem.respondedBy
        } else {
            requireView().findViewById<LinearLayout>(R.id.clRespondedBy).gone()
        }
        // The type label is the image word alone, "OTC" alone, both joined with " / ", or empty
        // when there are neither images nor OTC items.
        var tempType = ""

        if (pData.prescriptionImages.isNotEmpty()) {
            tempType = "تصویر"
        }
        if (pData.otc != null) {
            if (pData.otc.isNotEmpty()) {
                if (tempType.isNotEmpty()) {
                    tempType += " / "
                }
                tempType += "OTC"
            }
        }

        requireView().findViewById<TextView>(R.id.tvPrescriptionType).text = tempType
        // The description section is hidden when the description is null or empty.
        if (pData.description == null || pData.description.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.clDescriptionParent).gone()
        }
        requireView().findViewById<TextView>(R.id.TvDescription).text = pData.description

        val writer = MultiFormatWriter()
        val qrCode = pData.qrCode
        // Set when any pharmacy entry has its deposit paid; the QR code below depends on it.
        val depositPaid =
            pData.prescriptionPharmacies.firstOrNull {
                it.isDepositPaid
            }


        // The delivery section appears only when delivery was requested; prescriptionMeta may be
        // null, and then it stays hidden.
        if (pData.prescriptionMeta?.deliverRequested == true) {
            requireView().findViewById<LinearLayout>(R.id.clDeliverRequestInfo).show()
            requireView().findViewById<TextView>(R.id.TvDeliverAddress).text =
                pData.prescriptionMeta?.deliverAddress
        }


        // The QR code is shown to patients only, and only when a code exists, the status is 2 or
        // 10 and some deposit is paid. ZXing encodes it into a 200 by 200 bitmap. A
        // WriterException is logged and the image is left unchanged.
        if (qrCode != null && !isPharmacy && (pData.status == 2 || pData.status == 10) && depositPaid != null) {
            requireView().findViewById<LinearLayout>(R.id.clQrCode).show()
            requireView().findViewById<TextView>(R.id.tvQrValue).text = qrCode

            try {
                val bitMatrix = writer.encode(
                    qrCode,
                    BarcodeFormat.QR_CODE, 200, 200
                )
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                requireView().findViewById<AppCompatImageView>(R.id.imgPrescriptionQrCode)
                    .setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }

        } else {
            requireView().findViewById<LinearLayout>(R.id.clQrCode).gone()

        }

        // Pharmacy users get the patient's name, number and national code. userName is used as the
        // phone number. ACTION_DIAL only opens the dialer with the number filled in, so no call
        // permission is needed.
        if (isPharmacy) {
            requireView().findViewById<LinearLayout>(R.id.clUserDetails).show()
            requireView().findViewById<MaterialButton>(R.id.btnCallPatient).show()
            requireView().findViewById<MaterialButton>(R.id.btnCallPatient).setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${pData.userName}")
                startActivity(intent)
            }
            requireView().findViewById<TextView>(R.id.tvUserName).text =
                pData.firstName + " " + pData.lastName
            requireView().findViewById<TextView>(R.id.tvPhoneNumber).text =
                pData.userName

            requireView().findViewById<TextView>(R.id.tvNationalCode).text =
                pData.nationalCode

            // The refund panel follows the first pharmacy entry only.
            if (pData.prescriptionPharmacies[0].refunded) {
                requireView().findViewById<LinearLayout>(R.id.clRefundedBy).show()
                requireView().findViewById<TextView>(R.id.tvRefundInfo).text =
                    pData.prescriptionPharmacies[0].refundedBy
            }


        } else {
            requireView().findViewById<LinearLayout>(R.id.clUserDetails).gone()

        }

        // otc is a JSON string. Gson parses it into PrescriptionOtcResponse, which is iterated,
        // and the drug names are joined one per line with a trailing newline.
        if (pData.otc == null || pData.otc.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.clOtcParent).gone()
        } else {
            val otcData = Gson().fromJson(pData.otc, PrescriptionOtcResponse::class.java)
            var str = ""
            otcData.forEach {
                str += it.drugName + "\n"
            }
            requireView().findViewById<TextView>(R.id.tvOtcInfo).text = str
        }



        // Each image URL is the base URL plus "prescriptions/images/<id>/<name>"; prescription 15
        // with image a.jpg gives ".../prescriptions/images/15/a.jpg".
        if (pData.prescriptionImages.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.clImages).gone()
        }
        requireView().findViewById<TextView>(R.id.tvImagesCount).text =
            pData.prescriptionImages.size.toString() + " " + "تصویر"
        adpImages.clear()
        pData.prescriptionImages.forEach {
            adpImages.add(
                ImagesAdapter(
                    Constant.BASE_URL_API_NEW_SERVER + "prescriptions/images/$activePrescriptionId/$it"
                )
            )
        }

        // Opening an image hides the scroll container, shows the PhotoView and slides it in over
        // 300 ms. Glide starts loading when the animation starts. Exceptions are swallowed, and
        // handleBack reverses the slide.
        adpImages.setOnItemClickListener { item, view ->
            val adp = (item as ImagesAdapter)
            requireView().findViewById<NestedScrollView>(R.id.clMainContainer).gone()
            try {
                requireView().findViewById<PhotoView>(R.id.imgFullScreen).show()
                YoYo.with(Techniques.SlideInRight).duration(300)
                    .onStart {
                        Glide.with(requireContext())
                            .load(adp.data)
                            .into(requireView().findViewById<PhotoView>(R.id.imgFullScreen))
                    }
                    .playOn(
                        requireView().findViewById<PhotoView>(R.id.imgFullScreen)
                    )
            } catch (e: Exception) {
            }
        }

        // The action buttons follow the flags in the status config for the user's own entry, and
        // this code only ever shows them. first throws when no entry matches, and nothing here
        // catches it.
        if (isPharmacy) {
            val config: ConfigResponse? = viewModel.appConfig.value
            if (config != null) {
                val userPharmacyId = viewModel.user.value?.pharmacyId
                config.statusConfigs?.firstOrNull { c ->
                    pData.prescriptionPharmacies.first { it.pharmacyId == userPharmacyId }.status == c.code
                }?.let {
                    if (it.actions.reject)
                        requireView().findViewById<LinearLayout>(R.id.btnActionsReject).show()
                    if (it.actions.conditionalAccept)
                        requireView().findViewById<LinearLayout>(R.id.btnActionsAcceptCondition)
                            .show()
                    if (it.actions.accept)
                        requireView().findViewById<LinearLayout>(R.id.btnActionsAccept).show()
                    // Refund also needs the first entry to be paid and not yet refunded; showing
                    // it hides the deposit chooser.
                    if (it.actions.refundByPharmacy && pData.prescriptionPharmacies[0].isDepositPaid && !pData.prescriptionPharmacies[0].refunded) {
                        requireView().findViewById<LinearLayout>(R.id.btnActionsRefund).show()
                        requireView().findViewById<LinearLayout>(R.id.containerShowDeposit).gone()
                    }
                    // Fast delivery appears once the first entry is paid and in status 2 or 10,
                    // and it also hides the deposit chooser.
                    if (pData.prescriptionPharmacies[0].isDepositPaid && (pData.prescriptionPharmacies[0].status == 2 || pData.prescriptionPharmacies[0].status == 10)) {
                        requireView().findViewById<LinearLayout>(R.id.btnActionsFastDeliver).show()
                        requireView().findViewById<LinearLayout>(R.id.containerShowDeposit).gone()

                    }
                }


            }

            // The menu button stays visible only while at least one of the five action rows is
            // visible, so the menu is never opened empty.
            val pharmacyActionsVisible: Boolean = listOf(
                R.id.btnActionsReject,
                R.id.btnActionsAcceptCondition,
                R.id.btnActionsAccept,
                R.id.btnActionsRefund,
                R.id.btnActionsFastDeliver,
            ).any {
                requireView().findViewById<View>(it).visibility == View.VISIBLE
            }
            if (pharmacyActionsVisible) {
                requireView().findViewById<MaterialButton>(R.id.btnPharmacyActions).show()
            } else {
                requireView().findViewById<MaterialButton>(R.id.btnPharmacyActions).gone()
            }
        }


        // The condition hint changes text for more than one condition, and again for status 10,
        // which wins. It is then hidden unless the viewer is a patient and the status is 7 or 10.
        // Example: a patient in status 7 with 2 conditions sees the several-pharmacies text.
        if (pData.pharmaciesConditions.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.clPharmaciesConditions).gone()
        }
        if (pData.pharmaciesConditions.size > 1) {
            requireView().findViewById<MaterialTextView>(R.id.tvConditionHint).text =
                "داروخانه‌(ها) شرایطی را مشخص کرده‌اند. در صورت تایید یکی از شرایط، نسخه شما تایید نهایی خواهد شد."

        }
        if (pData.status == 10) {
            requireView().findViewById<MaterialTextView>(R.id.tvConditionHint).text =
                "شرایط زیر تایید شده است."
        }
        if ((pData.status != 7 && pData.status != 10) || isPharmacy) {
            requireView().findViewById<MaterialTextView>(R.id.tvConditionHint).gone()

        }
        // Matches the same unpaid-deposit rule as the pay button, so the panel appears exactly
        // when a pay tap has an entry to pay.
        val depositNotPaid =
            pData.prescriptionPharmacies.firstOrNull {
                it.deposit ?: 0 > 0 && !it.isDepositPaid && (it.status == 2 || it.status == 10)
            }
        // Amounts are divided by 10000 and shown as thousands, while credit is divided by 10.
        // Example: a deposit of 250000 shows as 25.0 thousand, and a credit of 250000 shows as
        // 25000, the same scale. toString of 25.0f gives "25.0" before toCurrencyFormat runs.
        if (!isPharmacy && depositNotPaid != null && (pData.status == 2 || pData.status == 10)) {
            requireView().findViewById<ConstraintLayout>(R.id.clPayPanel).show()
            requireView().findViewById<LinearLayout>(R.id.clDepositNotPaid).show()
            val dHint = Spannable {
                color(
                    ContextCompat.getColor(
                        requireView().findViewById<ConstraintLayout>(R.id.ColRoot).context,
                        R.color.colorDarkGray
                    ), bold("کاربر عزیز،")
                )
                    .plus(normal(" نسخه / محصول شما توسط داروخانه "))
                    .plus(normal(" تایید گردیده است، لطفا جهت تایید نهایی و مشاهده اطلاعات داروخانه مبلغ "))
                    .plus(
                        color(
                            ContextCompat.getColor(
                                requireView().findViewById<ConstraintLayout>(R.id.ColRoot).context,
                                R.color.colorPrimary
                            ), bold(
                                (depositNotPaid.deposit!!.toFloat() / 10000).toString()
                                    .toCurrencyFormat() + " هزار تومان "
                            )
                        )
                    )
                    .plus(normal("بعنوان بیعانه پرداخت نمایید."))
            }
            requireView().findViewById<TextView>(R.id.tvDepositNotPaidHint).text =
                dHint


            // Registering fills the portals and rules right away if the config already has a
            // value, and again on every later change.
            viewModel.appConfig.observe(this, depositConfigObserver)

            val user: MeResponseModel? = viewModel.user.value

            requireView().findViewById<TextView>(R.id.tvCurrentBalance).text =
                "اعتبار فعلی شما " + ((user?.credit ?: 0) / 10).toString()
                    .toCurrencyFormat() + " تومان"
            requireView().findViewById<TextView>(R.id.tvDepositPayValue).text =
                "مبلغ قابل پرداخت " + (depositNotPaid.deposit!!.toFloat() / 10000).toString()
                    .toCurrencyFormat() + " هزار تومان "


            // Portal choice is single-select: every flag is cleared, the tapped portal is set, and
            // notifyDataSetChanged rebinds the rows. The pay handler reads these flags when
            // tapped.
            depositPortals.setOnItemClickListener { item, view ->

                for (pos in 0 until depositPortals.itemCount) {
                    (depositPortals.getItem(pos) as PortalsAdapter).isPortalSelected = false
                }
                (item as PortalsAdapter).isPortalSelected = true
                depositPortals.notifyDataSetChanged()
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clPayPanel).gone()
            requireView().findViewById<LinearLayout>(R.id.clDepositNotPaid).gone()
        }


        // The first entry with a positive deposit that is paid; both the panel and its button open
        // the info dialog for that pharmacy.
        val isPaidPharmacy =
            pData.prescriptionPharmacies.firstOrNull { it.deposit ?: 0 > 0 && it.isDepositPaid }
        if (isPaidPharmacy != null) {
            requireView().findViewById<LinearLayout>(R.id.clDepositPaid).show()
            requireView().findViewById<LinearLayout>(R.id.clDepositPaid)
                .setOnClickListener {
                    showDetailsPharmacy(isPaidPharmacy)
                }
            requireView().findViewById<MaterialButton>(R.id.btnShowPharmacyDetails)
                .setOnClickListener {
                    showDetailsPharmacy(isPaidPharmacy)
                }

            val pHint = Spannable {
                normal(" مبلغ ")
                    .plus(
                        color(
                            ContextCompat.getColor(
                                requireView().findViewById<ConstraintLayout>(R.id.ColRoot).context,
                                R.color.colorPrimary
                            ), bold(
                                (isPaidPharmacy.deposit!!.toFloat() / 10000).toString()
                                    .toCurrencyFormat() + " هزار تومان "
                            )
                        )
                    )
                    .plus(normal(" به عنوان بیعانه به "))
                    .plus(normal("\n"))
                    .plus(
                        normal("داروخانه ")
                    )
                    .plus(normal(isPaidPharmacy.name))
                    .plus(normal(" پرداخت شده است."))

            }
            requireView().findViewById<TextView>(R.id.tvDepositPaidHint).text =
                pHint
        } else {
            requireView().findViewById<LinearLayout>(R.id.clDepositPaid).gone()
        }

        // badges can be null or empty, and either case hides the section.
        if (pData.badges == null || pData.badges!!.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.clBadges).gone()
        } else {
            requireView().findViewById<LinearLayout>(R.id.clBadges).show()
            adpBadges.clear()
            pData.badges!!.forEach {
                adpBadges.add(
                    BadgesAdapter(
                        it, pData
                    )
                )
            }
        }

        // Each condition is paired with the pharmacy entry whose id equals its
        // prescriptionPharmacyId, or with null when none matches. The view model and the current
        // item are passed along.
        requireView().findViewById<TextView>(R.id.tvTotalPharmaciesConditionsCount).text =
            pData.pharmaciesConditions.size.toString() + " " + "داروخانه"
        conditionsAdapter.clear()
        pData.pharmaciesConditions.forEach {
            val ph = pData.prescriptionPharmacies.firstOrNull { p -> p.id == it.prescriptionPharmacyId }
            conditionsAdapter.add(ConditionsAdapter(it, isPharmacy, ph, viewModel, activePrescription))
        }

        // "%,d" groups digits by the default locale, so 12500 metres shows as 12,500 in an English
        // locale. The line shows only for a positive distance.
        if (pData.overallDistanceMeter > 0) {
            requireView().findViewById<TextView>(R.id.tvPrescDistance).show()
            val pHint = Spannable {
                normal("شما با دواجو مسافت ")
                    .plus(
                        bold(
                            color(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary
                                ),
                                String.format(
                                    "%,d",
                                    pData.overallDistanceMeter
                                ) + " متر "
                            )
                        )
                    )
                    .plus(normal(" را بین داروخانه\u200cها طی کرده و "))
                    .plus(
                        bold(
                            color(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary
                                ),
                                String.format(
                                    "%,d",
                                    pData.overallDistanceMinute
                                ) + " دقیقه "
                            )
                        )
                    )
                    .plus(normal(" در زمان خود صرفه\u200cجویی کرده\u200cاید."))

            }
            requireView().findViewById<TextView>(R.id.tvPrescDistance).text =
                pHint
        } else {
            requireView().findViewById<TextView>(R.id.tvPrescDistance).gone()

        }

        // Visits are listed only for pharmacy users, and only when there are any.
        if (isPharmacy && pData.pharmacyVisits.isNotEmpty()) {
            adpVisists.clear()
            pData.pharmacyVisits.forEach {
                adpVisists.add(
                    VisitsAdapter(
                        it
                    )
                )
            }
            requireView().findViewById<LinearLayout>(R.id.clPharmacyVisits).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.clPharmacyVisits).gone()
        }

    }

    /**
     * Asks through a Snackbar anchored to the status card before cancelling at one pharmacy; the
     * yes action sends the cancel with that pharmacy's id, and success fetches the details again.
     * It is public so other code can trigger it.
     */
    fun cancelByUser(pharmacyId: Int, pName: String) {
        Snackbar.make(
            requireView().findViewById<MaterialCardView>(R.id.cardStatusParent),
            " آیا از لغو نسخه در داروخانه ${pName} اطمینان دارید؟ ",
            Snackbar.LENGTH_LONG
        )
            .setAction("بله") {
                viewModel.cancelByUser(activePrescriptionId, pharmacyId, reqCancelByUser)

            }.apply {
                // The Snackbar view is forced right-to-left so its text and action follow the
                // right-to-left order of the Persian text.
                ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL)
            }
            .show()
    }

    /**
     * Both objects go to the info dialog as Gson JSON strings. A navigation failure, for example
     * when the current destination has no route to the dialog, is swallowed.
     */
    fun showDetailsPharmacy(pData: PrescriptionListResponse.PrescriptionItem.PrescriptionPharmacy) {
        try {
            findNavController().navigate(
                R.id.prescriptionDetailsPharmacyInfoDialog,
                bundleOf("pharmacyData" to Gson().toJson(pData), "prescriptionData" to Gson().toJson(activePrescription))
            )
        } catch (e: Exception) {
        }
    }


    private fun startShowCase() {
    }


    /**
     * Returns false when the press was used here to close the full-screen image. Otherwise it
     * returns true unless a guide is showing.
     */
    fun handleBack(): Boolean {
        if (requireView().findViewById<PhotoView>(R.id.imgFullScreen).visibility == View.VISIBLE) {
            try {
                YoYo.with(Techniques.TakingOff).duration(200)
                    .interpolate(AccelerateInterpolator())
                    .onEnd {
                        requireView().findViewById<PhotoView>(R.id.imgFullScreen).gone()
                    }.playOn(requireView().findViewById<PhotoView>(R.id.imgFullScreen))
            } catch (e: Exception) {
                requireView().findViewById<PhotoView>(R.id.imgFullScreen).gone()
            }
            // If the exit animation fails, the image is hidden at once; either way the press
            // counts as handled.
            return false
        }

        return showCase == null || !showCase!!.isShowing

    }

    /**
     * Opens the actions dialog in REJECT mode with the config's reject reasons as JSON; Gson turns
     * a null list into the text "null".
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRejectDialog() {

        findNavController().navigate(
            R.id.prescriptionActionsDialog,
            bundleOf(
                "mode" to "REJECT",
                "reject_reasons" to Gson().toJson((viewModel.appConfig.value)?.genericRejectReasons),
                "prescriptionId" to activePrescriptionId
            )
        )

    }


    // first tap asks for confirmation for three seconds, the second tap confirms
    private fun startAcceptPrescription() {
        // The second tap within three seconds confirms, using the selected deposit chip's id (0
        // when none). The delayed reset runs inside a try because requireView throws
        // IllegalStateException if the view is gone by then.
        if (!acceptClickedOnce) {
            acceptClickedOnce = !acceptClickedOnce
            requireView().findViewById<TextView>(R.id.tvBtnAccept).text = "آیا مطمئن هستید؟"
            Coroutines.main {
                delay(3000)
                try {
                    acceptClickedOnce = false
                    requireView().findViewById<TextView>(R.id.tvBtnAccept).text = "تایید نسخه"

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        } else {
            var selectedDepositId = 0
            for (index in 0 until depositAdapter.itemCount) {
                if ((depositAdapter.getItem(index) as DepositAdapter).isChipSelected) {
                    selectedDepositId = (depositAdapter.getItem(index) as DepositAdapter).depo.id
                }
            }


            viewModel.setConfirmPrescription(
                activePrescriptionId,
                selectedDepositId, reqConfirmPrescription
            )
        }

    }

    override fun onStart() {
        super.onStart()
        // Fetching on every start also refreshes the screen after returning from the dialogs it
        // opens.
        viewModel.getPrescriptionDetails(activePrescriptionId, reqGetPrescriptionDetails)

    }

    /**
     * Stops the hub when the fragment is destroyed; the try covers patients, for whom the
     * connection was never created.
     */
    override fun onDestroy() {
        try {
            hubConnection.stop()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }


}
