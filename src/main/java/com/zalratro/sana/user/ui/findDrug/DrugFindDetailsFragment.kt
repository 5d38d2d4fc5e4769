/*
 * Shows one drug-find request: the patient's view lists the pharmacies that answered, and a
 * pharmacy's view offers an accept form. After the id is read from the arguments, two calls are
 * chained through the view model: drug types first, then the request details, whose result fills
 * every view in updateUi. Each network result comes back to onSuccess tagged with one of three
 * integer request ids, which picks the next step. The status shown is matched against status
 * configs held by the view model, and those configs decide the colours, the icon animation and
 * which buttons appear.
 */
package com.zalratro.sana.user.ui.findDrug

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.Shimmer
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentDrugFindDetailsBinding
import com.zalratro.sana.user.model.drugFind.DrugFindAcceptByPharmacyRequest
import com.zalratro.sana.user.model.drugFind.DrugFindRequestDetails
import com.zalratro.sana.user.model.drugFind.DrugTypesResponse
import com.zalratro.sana.user.util.Coroutines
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
import com.zalratro.sana.user.util.toPersianDate
import com.zalratro.sana.user.util.Spannable
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.fragment_drug_find_details.*
import kotlinx.coroutines.delay
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class DrugFindDetailsFragment : Fragment(), NetworkListener, KodeinAware {

    override val kodein by kodein()
    private val factory by instance<DrugFindViewModelFactory>()

    /**
     * Request id from the fragment arguments. It stays 0 when the argument is missing, and the
     * fragment leaves at once in that case.
     */
    private var activeId = 0
    /**
     * Tags passed to the view model and echoed back to onSuccess. The three values must stay
     * distinct, because onSuccess picks its branch by them alone.
     */
    private var reqGetListDrugsType = 1
    private var reqGetDrugRequestInfo = 2
    private var reqCancelByUser = 3

    /**
     * True when the signed-in user has a pharmacy id. It is set in onViewCreated, before any data
     * is loaded, and it switches updateUi between the pharmacy layout and the patient layout.
     */
    private var isPharmacy = false
    /**
     * Drug type list from the first call. It must be filled before updateUi runs, because the type
     * name shown is looked up in it by id.
     */
    private var drugType: DrugTypesResponse = DrugTypesResponse()

    /**
     * Holds one row per pharmacy response. updateUi clears and refills it each time it runs.
     */
    private var listAdapter = GroupAdapter<ViewHolder>()

    /**
     * Drives the load chain. Drug types (id 1) trigger the details call (id 2), and the details
     * fill the UI and hide the loader. Id 3 shows any server message and pops back.
     */
    override fun <T> onSuccess(any: T, requestId: Int, meta: Any?) {
        if (requestId == reqGetListDrugsType) {
            drugType = any as DrugTypesResponse
            viewModel.getDrugsRequestDetails(activeId, reqGetDrugRequestInfo)
        } else if (requestId == reqGetDrugRequestInfo) {
            updateUi(any as DrugFindRequestDetails)
            hideLoadingPanel()
        } else if (requestId == reqCancelByUser) {
            if ((any as ErrorModel).message != null)
                MessageAlert.showMessage(any.message!!, MessageAlert.Companion.Status.I)
            findNavController().popBackStack()
        }
    }

    /**
     * Only hides the loader. No message is shown, and the chain stops at the call that failed.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Set in onCreateView, so it is ready before onViewCreated and any click listener touches it.
     */
    private lateinit var viewModel: DrugFindViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDrugFindDetailsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_drug_find_details, container, false
        )
        // The fragment registers itself as the network listener, so every view-model call reports
        // back through onSuccess, onFailure and onStarted.
        viewModel = ViewModelProvider(this, factory).get(DrugFindViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the current LiveData value once. If no user is loaded yet, the fragment treats the
        // viewer as a patient.
        isPharmacy = viewModel.user.value?.pharmacyId != null
        afterViewCreated()
    }

    private fun afterViewCreated() {
        val args: Bundle? = arguments
        // Bundle.getInt returns 0 when the key is absent, and a null bundle also gives 0, so both
        // cases land in the invalid-id branch.
        activeId = args?.getInt("requestId") ?: 0
        if (activeId == 0) {
            MessageAlert.showMessage("Invalid Id")
            findNavController().popBackStack()
            return
        }
        initMain()
        initListeners()
    }

    private fun updateUi(drugRequest: DrugFindRequestDetails) {
        tvId.text = "${drugRequest.id}"

        val date = drugRequest.createdDate.toPersianDate()
        tvCreateDate.text =
            "${date?.shDay} ${date?.monthName()} ${date?.shYear} - ساعت ${date?.hour}:${if (date!!.minute < 10) "0" + date.minute else date.minute}"

        tvDepositAmount.text =
            "مبلغ ${(drugRequest.depositAmount?.div(10000)).toString().toCurrencyFormat()} هزار تومان"

        tvDrugName.text = drugRequest.name
        tvDose.text = drugRequest.dose
        // Matches the request's drugType id against the list loaded by request 1, and shows the
        // Persian and English names joined by a dash.
        tvDrugType.text =
            "${drugType.find { it.id == drugRequest.drugType }?.faName} - ${drugType.find { it.id == drugRequest.drugType }?.enName}"
        tvDescription.text = drugRequest.description
        // Once hidden, the description block is not shown again by this method.
        if (drugRequest.description.isEmpty()) clDescriptionParent.gone()

        tvPharmaciesBasicInfo.text =
            if (drugRequest.pharmaciesResponses.isNotEmpty())
                "جهت نمایش اطلاعات تماس روی نام داروخانه کلیک کنید."
            else "هنوز هیچ داروخانه‌ای به درخواست شما پاسخ نداده است."

        tvTotalPharmaciesCount.text = "${drugRequest.pharmaciesResponses.size} داروخانه "

        // Clearing first keeps rows from doubling if the details are delivered again.
        listAdapter.clear()
        drugRequest.pharmaciesResponses.forEach {
            // Each row gets the referral of the user's subscribed club for that pharmacy, or null
            // when the user is not subscribed to it.
            listAdapter.add(
                ListPharmacyAdapter(
                    it,
                    viewModel.user.value?.subscribedClubs?.find { p -> p.pharmacyId == it.pharmacyID }?.referral
                )
            )
        }

        //load statues
        viewModel.config.value?.drugFindStatusConfigs?.find { it.code == drugRequest.status }
            ?.let { state ->
                tvExtraDesc.text = state.description
                statuesTitle.text = state.title
                // Color.parseColor throws on a malformed string, so fgColor must be a valid colour
                // such as "#RRGGBB".
                cardStatusParent.setCardBackgroundColor(Color.parseColor(state.fgColor))

                try {
                    // Looks the icon up by name at runtime. getIdentifier returns 0 when no
                    // drawable has that name, and the error icon is used in that case.
                    val resourceId = requireContext().resources.getIdentifier(
                        state.androidIconUser,
                        "drawable",
                        "com.zalratro.sana.user"
                    )
                    statuesIcon.setImageResource(if (resourceId != 0) resourceId else R.drawable.ic_baseline_error_24)
                } catch (ex: Exception) {
                    statuesIcon.setImageResource(R.drawable.ic_baseline_error_24)
                }

                if (state.contentShimmerAnimation) {
                    // Fades the content from right to left: it starts fully opaque, dips to 0.3
                    // alpha, and each pass takes 2200 ms.
                    val shimmer = Shimmer.AlphaHighlightBuilder()
                        .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                        .setBaseAlpha(1f)
                        .setHighlightAlpha(.3f)
                        .setDuration(2200)
                        .build()
                    shimmerStatus.setShimmer(shimmer)
                    shimmerStatus.startShimmer()
                } else {
                    // A null shimmer leaves the content without the highlight effect for statuses
                    // that don't ask for it.
                    shimmerStatus.setShimmer(null)
                }

                if (state.iconRotateAnimation) {
                    Coroutines.main {
                        delay(30)
                        // Turns the icon from 0 to -180 degrees about its centre in 3000 ms,
                        // linearly, repeating forever. It starts on the main coroutine after a 30
                        // ms delay.
                        val rotate = RotateAnimation(
                            0f,
                            -180f,
                            Animation.RELATIVE_TO_SELF,
                            .5f,
                            Animation.RELATIVE_TO_SELF,
                            .5f
                        )
                        rotate.duration = 3000
                        rotate.repeatCount = Animation.INFINITE
                        rotate.interpolator = LinearInterpolator()
                        statuesIcon.startAnimation(rotate)
                    }
                } else {
                    // Stops any running rotation and resets the angle, so a status without
                    // animation shows the icon upright.
                    statuesIcon.clearAnimation()
                    statuesIcon.rotation = 0f
                }

                if (isPharmacy) {
                    // Builds the accept notice from normal text plus the deposit amount in bold
                    // primary colour, using the same division by 10000 as above.
                    val ss = Spannable {
                        normal("پس از تایید شما یک نسخه جدید ثبت و مبلغ ") +
                                bold(
                                    color(
                                        ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                                        "${(drugRequest.depositAmount?.div(10000)).toString().toCurrencyFormat()} هزار تومان"
                                    )
                                ) +
                                normal(" به عنوان بیعانه به اعتبار داروخانه اضافه خواهد شد.")
                    }

                    tvAcceptInfo.text = ss
                    tvExtraDesc.gone()
                    clPatientInfo.show()
                    clPharmacies.gone()
                    btnDelete.gone()
                    tvUserName.text = drugRequest.patient.name
                    tvUserPhone.text = drugRequest.patient.cell

                    // True when any response in the list has this user's pharmacy id.
                    val answered =
                        drugRequest.pharmaciesResponses.firstOrNull { it.pharmacyID == viewModel.user.value?.pharmacyId } != null

                    //check user accept permission
                    if (state.actions.accept && !answered) btnPharmacyActions.show()

                    if (answered) {
                        tvExtraDesc.show()
                        tvExtraDesc.text = "شما به این درخواست پاسخ داده اید"
                    }
                } else {
                    clPatientInfo.gone()
                    clAcceptByPharmacy.gone()
                    btnPharmacyActions.gone()

                    //check user delete permission
                    if (!state.actions.cancelByUser) btnDelete.gone()
                }
            }

        // Hidden first, then shown only when a prescription id exists. Clicking it opens that
        // prescription, passing the id under "ID".
        tvNavigateToPrescription.hide()

        drugRequest.prescriptionId?.let {
            tvNavigateToPrescription.show()
            tvNavigateToPrescription.setOnClickListener {
                findNavController().navigate(
                    R.id.prescriptionDetailsFragment,
                    bundleOf("ID" to drugRequest.prescriptionId)
                )
            }
        }

        if (drugRequest.hasPrescription) {
            tvHasPrescriptionStatus.text = "نسخه پزشک موجود است"
            tvHasPrescriptionStatus.setBackgroundResource(R.drawable.bg_corner_all_primary_fill)
        } else {
            tvHasPrescriptionStatus.text = "بدون نسخه پزشک"
            tvHasPrescriptionStatus.setBackgroundResource(R.drawable.bg_corner_all_red_fill)
        }

        // The container was hidden in initMain, so nothing is shown until every field above is
        // filled.
        clMainContainer.show()
    }

    private fun initMain() {
        clMainContainer.hide()

        // The drug types are cleared before request 1 is sent, so the lookup never uses an earlier
        // list.
        rcPharmacies.adapter = listAdapter

        drugType.clear()
        viewModel.getDrugsType(reqGetListDrugsType)
    }

    private fun initListeners() {
        btnPharmacyActions.setOnClickListener {
            // Swaps the button for the accept form. The answer itself is sent from btnSubmit.
            btnPharmacyActions.gone()
            clAcceptByPharmacy.show()
        }

        btnClose.setOnClickListener { findNavController().popBackStack() }

        btnDelete.setOnClickListener {
            // Both actions ask for confirmation in a short Snackbar, and only tapping its action
            // runs the call.
            val snack = Snackbar.make(
                btnDelete,
                "آیا مطمئن هستید ؟",
                Snackbar.LENGTH_SHORT
            ).setAction("بله") {
                try {
                    Coroutines.io {
                        try {
                            FirebaseMessaging.getInstance().deleteToken()
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                    // The result comes back as request id 3, which shows the server message and
                    // leaves the screen.
                    viewModel.cancelByUser(activeId, reqCancelByUser)
                } catch (ex: java.lang.Exception) {
                }
            }
            // Lays the Snackbar out right to left to match its Persian text.
            snack.view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            snack.show()
        }

        btnSubmit.setOnClickListener {
            val snack = Snackbar.make(
                btnDelete,
                "آیا از موجود بودن این دارو یا کالا مطمئن هستید؟",
                Snackbar.LENGTH_SHORT
            ).setAction("بله") {
                val data = etPhAnswerDescription.text.toString()
                // The reply is tagged with reqCancelByUser, so on success it goes through the same
                // branch: the message is shown and the fragment pops back.
                viewModel.acceptByPharmacy(
                    activeId,
                    DrugFindAcceptByPharmacyRequest(data),
                    reqCancelByUser
                )
            }
            snack.view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            snack.show()
        }

        // Opens the pharmacy detail screen, passing the pharmacy id as a String under "ID".
        listAdapter.setOnItemClickListener { item, view ->
            findNavController().navigate(
                R.id.detailPharmacyFragment,
                bundleOf("ID" to (item as ListPharmacyAdapter).data.pharmacyID.toString())
            )
        }
    }


}
