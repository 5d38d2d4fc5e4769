/*
 * Runs a three-step screen for sending a prescription request. Step 1 collects images, typed item
 * names or electronic-prescription fields, depending on the "mode" argument. Step 2 collects
 * pharmacies, picked by hand or found from a location chosen on a map, and step 3 shows a locked
 * summary with delivery options before submitting. currentStep and smartSelectedMode decide what
 * updateStep shows; btnNext checks input and moves forward, while btnStepBack and handleBack move
 * back. Three Groupie adapters hold the image, item and pharmacy slots, filled by the view model's
 * config observer and by LiveEventBus events from picker screens, and network results come back
 * through the NetworkListener callbacks, told apart by the req ids.
 */
package com.zalratro.sana.user.ui.prescription

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentSendBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.model.prescription.PrescriptionOtcResponse
import com.zalratro.sana.user.model.user.CanSendResponse
import com.zalratro.sana.user.util.*
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import java.io.File
import java.math.BigInteger

/**
 * Gives itself to the view model as networkListener in onCreateView, so every request the view
 * model runs for this screen reports its start, success and failure here. KodeinAware supplies the
 * factory that builds that view model.
 */
class SendFragment : Fragment(), NetworkListener, KodeinAware {

    override val kodein: Kodein by kodein()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * Because the provider is scoped to this fragment, the same instance survives a view being
     * destroyed and recreated.
     */
    internal lateinit var viewModel: PrescriptionViewModel
    private val factory: PrescriptionViewModelFactory by instance()
    /**
     * Ranges over 1 to 3. updateStep is the only place that writes it, and btnNext, btnStepBack,
     * the title taps and handleBack all branch on it.
     */
    private var currentStep: Int = 1

    /**
     * Stays null until the appConfig observer in initMain fires. While it is null, the handlers of
     * btnAddMoreOtc and pickPharmacy do nothing because they run inside a let or also on it.
     */
    private var prescriptionConfig: ConfigResponse.SendPrescription? = null
    /**
     * Holds one ListImageInfoAdapter slot per allowed image, created from prescMaxImageCount. A
     * slot counts as filled when its photo is non-null.
     */
    private var adapterImagePickers = GroupAdapter<ViewHolder>()
    /**
     * Holds ListOtcAdapter rows whose data is the typed text. Empty rows are skipped when items
     * are checked and submitted.
     */
    private var adapterOtcPickers = GroupAdapter<ViewHolder>()
    /**
     * Holds prescMaxPharmacyCount ListPharmacyAdapter slots. A slot is picked when its phData is
     * non-null, and every pharmacy routine here scans all slots in adapter order.
     */
    internal var adapterPharmacyPickers = GroupAdapter<ViewHolder>()
    /**
     * onStarted and onSuccess route results by these ids, so the four values must stay distinct.
     */
    private var reqSubmitNewPrescription = 1
    private var reqCanSend = 2
    private var reqGetReferralPharmacy = 3
    private var reqGetInitialPharmacy = 4

    /**
     * Set once per fragment instance and observed with the fragment as owner, not the view. A
     * recreated view therefore does not add a second observer, which would place each picked file
     * twice.
     */
    var pickEventListener: Observable<File>? = null
    /**
     * Same once-per-instance guard for the PICKED_PHARMACY_IDS observer registered in initMain.
     */
    private var liveEventPickInitialized: Boolean = false

    /**
     * Holds 0 while no pharmacy-picking method is chosen, which shows the chooser. It holds 1 for
     * manual picking and 2 for the map-based smart pick started by btnSmartMode. The
     * ignoreSmartMode argument starts it at 1.
     */
    private var smartSelectedMode = 0

    /**
     * When true, step 3 shows the custom delivery location container instead of the pharmacy one.
     * submitPrescription then requires DeliverSelectedLat and a non-empty address. It starts
     * false.
     */
    internal var deliverRequested: Boolean = false

    /**
     * Forwarded unchanged to the pharmacy pickers as ACTIVE_TAG.
     */
    private var activeTag: Int? = null

    /**
     * These prefixes end mid-sentence. showHint appends the configured maximum and a closing
     * phrase to them, and initCustomMode swaps them per mode.
     */
    private var imagePickHint: String =
        "جهت اضافه کردن تصویر نسخه، یکی از کادر‌های زیر را انتخاب کنید. شما میتوانید حداکثر "
    private var otcPickHint: String =
        "جهت اضافه کردن اقلام نسخه، نام دارو را در یکی از کادرهای زیر وارد کنید. شما میتوانید حداکثر "
    private var otcPickBtnHint: String = "لطفا نام دارو را در کادر خالی وارد کنید"
    private var btnNextHint: String =
        "حداقل یک تصویر یا نام دارو را وارد کنید"


    /**
     * These coordinates live in the companion, so they outlive this fragment and are shared by
     * every instance. They are cleared after a successful submit, when stepping back from step 3
     * and when the screen is closed, so a later request does not reuse them. A non-null
     * selectedLat is what counts as "a location was picked".
     */
    companion object SendPrescSmartData {
        /**
         * Read by updateStep to jump past step 2 in smart mode, by btnNext's step-2 check, by
         * initReferralPharmacy to skip the referral lookup, and by submitPrescription as the
         * request location.
         */
        var selectedLat: Double? = null
        var selectedLng: Double? = null

        /**
         * Only used when deliverRequested is true. submitPrescription refuses to send while
         * DeliverSelectedLat is null, and both values are passed to sendPrescription as they are.
         */
        var DeliverSelectedLat: Double? = null
        var DeliverSelectedLng: Double? = null
    }

    /**
     * Only the submit request shows the loading panel. The can-send and pharmacy lookups run
     * without it.
     */
    override fun onStarted(requestId: Int) {
        if (requestId == reqSubmitNewPrescription)
            showLoadingPanel()
    }

    /**
     * The generic response is cast by requestId. A response whose type does not match its id would
     * throw ClassCastException here.
     */
    override fun <T> onSuccess(response: T, requestId: Int, meta: Any?) {
        if (requestId == reqSubmitNewPrescription) {
            hideLoadingPanel()
            // The shared coordinates are cleared before navigating away, so the next request
            // opened from any instance starts with no location.
            selectedLat = null
            selectedLng = null
            DeliverSelectedLat = null
            DeliverSelectedLng = null

            MessageAlert.showMessage(
                "درخواست با موفقیت ثبت شد",
                MessageAlert.Companion.Status.I
            )
            // popBackStack with inclusive true removes homeFragment and everything above it before
            // the list is opened. If either call throws, the catch only navigates to the list from
            // wherever the stack stands.
            try {
                findNavController().popBackStack(R.id.homeFragment, true)
                findNavController().navigate(R.id.prescriptionListFragment)
            }catch (e:Exception){
                findNavController().navigate(R.id.prescriptionListFragment)
            }
        } else if (requestId == reqCanSend) {
            // The can-send result toggles the warning card without changing any step.
            handleCanSendUi(response as CanSendResponse)
        } else if (requestId == reqGetReferralPharmacy || requestId == reqGetInitialPharmacy) {
            // The referral lookup and the initial-pharmacy lookup both go through the same
            // slot-filling routine, so duplicates and full slots are handled the same way.
            addPharmacyToList(response as DetailsPharmacy)
        }

    }

    /**
     * Hides the panel for any request id, including ones that never showed it. The message is not
     * shown here.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    /**
     * Builds the layout through data binding, links the view model and its listener, and returns
     * the root. All view lookups happen later, in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_send,
            container,
            false
        ) as FragmentSendBinding
        viewModel =
            ViewModelProvider(this, factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel
        // The fragment, not viewLifecycleOwner, is used as the binding's lifecycle owner.
        binding.lifecycleOwner = this
        viewModel.networkListener = this

        return binding.root
    }

    /**
     * Order matters here. initMain creates the adapters' first rows and the config observer that
     * creates the pharmacy slots, and the two pharmacy lookups then fill those slots when they
     * return. initCustomMode runs last so it can retitle the OTC row that initMain added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initReferralPharmacy()
        addPharmacyFromInitial()
        initListeners()
        initCustomMode()
    }

    /**
     * Picks the title, section labels, row hints and hint prefixes from the "mode" argument. Any
     * other value, including null, "electronic" and "electronic-2", keeps the layout's defaults
     * and the field initialisers.
     */
    private fun initCustomMode() {
        when (arguments?.getString("mode", null)) {
            "veterinary" -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvPageTitle).text =
                    "نسخه دامپزشکی"
            }
            "noPrescription" -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvPageTitle).text =
                    "درخواست داروی بدون نسخه"
                requireView().findViewById<TextView>(R.id.tvImageHint).text =
                    "تصویر(های) دارو"
                requireView().findViewById<TextView>(R.id.tvOtcHint).text =
                    "نام دارو یا کالا"

                // Only rows that exist now are relabelled. Rows added later by btnAddMoreOtc get a
                // mode hint again only in beauty mode.
                for (i in 0 until adapterOtcPickers.itemCount) {
                    (adapterOtcPickers.getItem(i) as ListOtcAdapter).hint = "نام دارو"
                }

                imagePickHint =
                    "جهت اضافه کردن تصویر دارو، یکی از کادر‌های زیر را انتخاب کنید. شما میتوانید حداکثر "
                otcPickHint =
                    "جهت اضافه کردن دارو، نام دارو را در یکی از کادرهای زیر وارد کنید. شما میتوانید حداکثر "
                otcPickBtnHint = "لطفا نام دارو را در کادر خالی وارد کنید"
                btnNextHint =
                    "حداقل یک تصویر یا نام دارو را وارد کنید"

            }
            "beauty" -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvPageTitle).text =
                    "درخواست آرایشی‌وبهداشتی"
                requireView().findViewById<TextView>(R.id.tvImageHint).text =
                    "تصویر(های) محصول"
                requireView().findViewById<TextView>(R.id.tvOtcHint).text =
                    "اقلام درخواستی"

                for (i in 0 until adapterOtcPickers.itemCount) {
                    (adapterOtcPickers.getItem(i) as ListOtcAdapter).hint =
                        "نام محصول آرایشی یا بهداشتی"
                }

                imagePickHint =
                    "جهت اضافه کردن تصویر محصول، یکی از کادر‌های زیر را انتخاب کنید. شما میتوانید حداکثر "
                otcPickHint =
                    "جهت اضافه کردن محصول آرایشی و بهداشتی، نام کالا را در یکی از کادرهای زیر وارد کنید. شما میتوانید حداکثر "
                otcPickBtnHint = "لطفا نام محصول را در کادر خالی وارد کنید"
                btnNextHint =
                    "حداقل یک تصویر یا نام محصول را وارد کنید"

            }
            "medical" -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvPageTitle).text =
                    "درخواست مکمل"
                requireView().findViewById<TextView>(R.id.tvImageHint).text =
                    "تصویر(های) کالا"
                requireView().findViewById<TextView>(R.id.tvOtcHint).text =
                    "اقلام درخواستی"

                for (i in 0 until adapterOtcPickers.itemCount) {
                    (adapterOtcPickers.getItem(i) as ListOtcAdapter).hint = "نام کالای پزشکی"
                }

                imagePickHint =
                    "جهت اضافه کردن تصویر کالا، یکی از کادر‌های زیر را انتخاب کنید. شما میتوانید حداکثر "
                otcPickHint =
                    "جهت اضافه کردن کالای پزشکی، نام کالا را در یکی از کادرهای زیر وارد کنید. شما میتوانید حداکثر "
                otcPickBtnHint = "لطفا نام کالا را در کادر خالی وارد کنید"
                btnNextHint =
                    "حداقل یک تصویر یا نام کالا را وارد کنید"

            }
        }

    }

    /**
     * Wires every click and text handler on the current view. It runs once per view creation,
     * after initMain, so the adapters already exist.
     */
    private fun initListeners() {
        // Copies the signed-in user's stored national code into etNationalCode and hides the
        // button that was tapped.
        requireView().findViewById<MaterialButton>(R.id.tvPickNationalCode).setOnClickListener {
            // Get national code of user
            requireView().findViewById<MaterialButton>(R.id.tvPickNationalCode).apply {
                gone()
            }

            // A missing code or a stored zero counts as no code. The code is numeric, so leading
            // zeros are lost and up to two are put back: 12345678 has 8 digits, 10 - 8 = 2, so
            // "00" is prefixed to give "0012345678", while a 9-digit value gets a single "0".
            val nationalCode = (viewModel.user.value as MeResponseModel?)?.nationalCode
            if (nationalCode != null && nationalCode != BigInteger.valueOf(0)) {
                val temp = StringBuilder()
                if (nationalCode.toString().length < 10) {
                    temp.append(if ((10 - nationalCode.toString().length) == 1) "0" else "00")
                }
                temp.append(nationalCode)
                requireView().findViewById<TextInputEditText>(R.id.etNationalCode)
                    .apply {

                        setText(temp.toString())

                    }
            }

        }
        // The only handler that does anything is onTextChanged, whose last parameter is the number
        // of characters inserted.
        requireView().findViewById<TextInputEditText>(R.id.etNationalCode)
            .apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // A change that inserts nothing, such as a deletion, brings the pick
                        // button back, so the user can fill the stored code again after editing
                        // it.
                        if (p3 == 0) {
                            requireView().findViewById<MaterialButton>(R.id.tvPickNationalCode)
                                .apply {
                                    show()
                                }
                        }
                    }

                })
            }
        requireView().findViewById<TextInputEditText>(R.id.etDate)
            .apply {
                setOnClickListener(DateClickListener(this@SendFragment))
            }


        // Pops only this screen after clearing the shared coordinates.
        requireView().findViewById<AppCompatImageView>(R.id.btnClose).apply {
            setOnClickListener {
                selectedLat = null
                selectedLng = null
                DeliverSelectedLat = null
                DeliverSelectedLng = null
                findNavController().popBackStack()
            }
        }

        // Adds another item row only when the configured maximum is not reached and no row is
        // still empty. hasEmpty keeps the index of the last empty row, but only whether it is -1
        // matters.
        requireView().findViewById<Button>(R.id.btnAddMoreOtc).apply {
            setOnClickListener {
                prescriptionConfig?.let { config ->
                    var hasEmpty = -1

                    for (i in 0 until adapterOtcPickers.itemCount) {
                        if ((adapterOtcPickers.getItem(i) as ListOtcAdapter).data.isEmpty()
                        ) {
                            hasEmpty = i
                        }
                    }
                    // Example: with prescMaxOtcCount 5 and 3 rows, one of them empty, the
                    // empty-row hint is shown and no row is added. With no empty row, a fourth row
                    // is inserted.
                    if (config.prescMaxOtcCount > adapterOtcPickers.itemCount) {

                        if (hasEmpty != -1) {
                            MessageAlert.showMessage(
                                otcPickBtnHint,
                                MessageAlert.Companion.Status.H
                            )
                        } else {
                            // The new row goes in at index 0, so it appears first and the older
                            // rows move down.
                            adapterOtcPickers.add(
                                0, ListOtcAdapter(
                                    adapterOtcPickers,
                                    ""
                                )
                            )
                            // Only beauty mode reapplies its hint after the insert, and it does so
                            // to every row. The new row keeps its constructor hint in other modes.
                            when (arguments?.getString("mode", null)) {
                                "beauty" -> {
                                    for (i in 0 until adapterOtcPickers.itemCount) {
                                        (adapterOtcPickers.getItem(i) as ListOtcAdapter).hint =
                                            "نام محصول آرایشی یا بهداشتی"
                                    }
                                }
                            }
                        }

                    } else {
                        MessageAlert.showMessage(
                            "شما میتوانید حداکثر ${prescriptionConfig?.prescMaxOtcCount} مورد را وارد کنید.",
                            MessageAlert.Companion.Status.H
                        )
                    }
                }
            }
        }

        // The section titles explain their limits only on step 1. On the other steps the taps are
        // ignored.
        requireView().findViewById<LinearLayout>(R.id.clTitlePickImage).setOnClickListener {
            if (currentStep == 1) {
                showHint(1)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.clTitlePickOtc).setOnClickListener {
            if (currentStep == 1) {
                showHint(2)
            }
        }

        // Each step checks its own input and returns early with a message, leaving currentStep
        // unchanged. Only a passing check calls updateStep.
        requireView().findViewById<MaterialButton>(R.id.btnNext).apply {
            setOnClickListener { view ->
                KeyboardUtils.hideSoftInput(view)
                when (currentStep) {
                    1 -> {
                        // Both electronic modes first need a national code that
                        // NationalCodeChecker accepts after trimming. Other modes skip this.
                        when (arguments?.getString("mode", null)) {
                            "electronic-2", "electronic" -> {
                                // check national code
                                if (requireView().findViewById<TextInputEditText>(R.id.etNationalCode).text.isNullOrEmpty()) {
                                    MessageAlert.showMessage("کدملی را وارد کنید.")
                                    return@setOnClickListener
                                }
                                val nationalCodeValidator = NationalCodeChecker()
                                val nationalCode =
                                    requireView().findViewById<TextInputEditText>(R.id.etNationalCode).text.toString()
                                if (!nationalCodeValidator.validate(nationalCode.trim())) {
                                    MessageAlert.showMessage("کدملی اشتباه است.")
                                    return@setOnClickListener
                                }
                            }
                        }

                        // After the shared check, electronic-2 needs a track code and electronic
                        // needs a date. Both skip the image and item check, which applies to every
                        // other mode.
                        when (arguments?.getString("mode", null)) {
                            "electronic-2" -> {
                                if (requireView().findViewById<TextInputEditText>(R.id.etElectronicTrackCode).text.isNullOrEmpty()) {
                                    MessageAlert.showMessage("کد رهگیری نسخه وارد نشده است.")
                                    return@setOnClickListener
                                }
                            }
                            "electronic" -> {
                                if (requireView().findViewById<TextInputEditText>(R.id.etDate).text.isNullOrEmpty()) {
                                    MessageAlert.showMessage("تاریخ ارسال نسخه وارد نشده است.")
                                    return@setOnClickListener
                                }
                            }
                            else -> {
                                // check image or otc is filled
                                var imageFlag = false
                                // imageFlag is only ever set to true, so it ends true when any
                                // slot holds a photo. otcFlag below does the same for rows with
                                // non-empty text.
                                for (i in 0 until adapterImagePickers.itemCount) {
                                    if ((adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo != null) {
                                        imageFlag =
                                            (adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo != null
                                    }
                                }
                                var otcFlag = false
                                for (i in 0 until adapterOtcPickers.itemCount) {
                                    if ((adapterOtcPickers.getItem(i) as ListOtcAdapter).data.isNotEmpty()
                                    ) {
                                        otcFlag = true
                                    }
                                }
                                if (!(imageFlag || otcFlag)) {
                                    MessageAlert.showMessage(
                                        btnNextHint
                                    )

                                    return@setOnClickListener
                                }
                            }
                        }
                        // Leaving step 1 drops an earlier smart pick, so step 2 opens on the
                        // method chooser instead of jumping straight to step 3.
                        if (smartSelectedMode == 2) {
                            smartSelectedMode = 0
                        }
                        updateStep(currentStep + 1)
                    }
                    2 -> {
                        // Step 2 cannot advance without a location in the shared selectedLat,
                        // unless the pharmacies are picked by hand (mode 1).
                        if (smartSelectedMode != 1 && SendPrescSmartData.selectedLat == null) {
                            MessageAlert.showMessage(
                                "موقعیت مکانی خود را انتخاب کنید.",
                                MessageAlert.Companion.Status.H
                            )
                            YoYo.with(Techniques.Shake).playOn(
                                requireView().findViewById<LinearLayout>(
                                    R.id.btnSmartMode
                                )
                            )
                            return@setOnClickListener
                        }
                        // Counts how many picked pharmacies report as not open, and whether any
                        // slot is picked at all. At least one picked slot is required even when a
                        // location was set.
                        var flagPharmacy = false
                        var disabledRefPharmacyCounter = 0
                        for (i in 0 until adapterPharmacyPickers.itemCount) {
                            (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData?.let {
                                if (!it.pharmacyMetaInfo.isOpen) {
                                    disabledRefPharmacyCounter++
                                }
                                flagPharmacy = true
                            }
                        }
                        if (!flagPharmacy) {
                            MessageAlert.showMessage("حداقل یک داروخانه را انتخاب کنید")
                            return@setOnClickListener
                        }
                        // The step changes before the closed-pharmacy message, so the message
                        // appears over the summary. Example: 2 of 3 picked pharmacies closed gives
                        // a message with the number 2.
                        updateStep(currentStep + 1)
                        if (disabledRefPharmacyCounter > 0) {
                            MessageAlert.showMessage(
                                "کاربر عزیز تعداد $disabledRefPharmacyCounter داروخانه هم اکنون بسته هستند، و پاسخگویی این داروخانه (ها) به درخواست شما پس از بازگشایی انجام خواهد شد.",
                                MessageAlert.Companion.Status.H
                            )
                        }
                        // The summary shows the image panel again, so its counter is refreshed
                        // here.
                        updatePickedImageCounter()
                    }
                    3 -> {
                        submitPrescription()
                    }
                }
            }
        }
        // Moves back one step, with one exception on step 2: after a manual pick it returns to the
        // method chooser inside step 2 instead of going back to step 1.
        requireView().findViewById<AppCompatImageView>(R.id.btnStepBack).apply {
            setOnClickListener {
                when (currentStep) {
                    2 -> {
                        // The exception applies only when the ignoreSmartMode argument is
                        // explicitly false or absent from a non-null bundle. With ignoreSmartMode
                        // true, or with no arguments, the tap goes back to step 1.
                        if (smartSelectedMode == 1 && arguments?.getBoolean(
                                "ignoreSmartMode",
                                false
                            ) == false
                        ) {

                            smartSelectedMode = 0

                            requireView().findViewById<LinearLayout>(R.id.clPickSendMode).show()
                            // Rebuilding the slots discards every picked pharmacy. It needs
                            // appConfig to hold a value, otherwise the !! throws. Example:
                            // prescMaxPharmacyCount 3 gives three empty slots.
                            adapterPharmacyPickers.clear()
                            for (i in 0 until viewModel.appConfig.value!!.sendPrescription.prescMaxPharmacyCount) {
                                adapterPharmacyPickers.add(
                                    ListPharmacyAdapter(
                                        this@SendFragment,
                                        adapterPharmacyPickers
                                    )
                                )
                            }
                            updatePickedPharmacyCounter()
                            return@setOnClickListener
                        } else {
                            updateStep(currentStep - 1)
                        }
                    }
                    3 -> {
                        // The location has to be cleared before updateStep(2). With
                        // smartSelectedMode still 2 and selectedLat set, step 2 would jump
                        // straight back to step 3; with it cleared, the mode drops to 0 and the
                        // chooser is shown.
                        SendPrescSmartData
                            .apply {
                                this.selectedLat = null
                                this.selectedLng = null
                                this.DeliverSelectedLng = null
                                this.DeliverSelectedLat = null
                            }
                        updateStep(currentStep - 1)
                    }
                }
                // Runs after every branch except the chooser reset, which already called it before
                // returning. It hides the pharmacy wrapper once no slot is filled.
                updatePickedPharmacyCounter()
            }
        }

        // The second delivery buttons forward their taps to the first ones with callOnClick, so
        // each pair shares one listener.
        requireView().findViewById<MaterialButton>(R.id.btnDeliverAtPlace1).setOnClickListener(
            DeliverAtPlace1ClickListener(this)
        )
        requireView().findViewById<MaterialButton>(R.id.btnDeliverAtPlace2)
            .apply {
                setOnClickListener {
                    requireView().findViewById<MaterialButton>(R.id.btnDeliverAtPlace1)
                        .callOnClick()
                }
            }

        requireView().findViewById<MaterialButton>(R.id.btnDeliverAtPharmacy1).setOnClickListener(
            DeliverAtPharmacy1ClickListener(
                this
            )
        )
        requireView().findViewById<MaterialButton>(R.id.btnDeliverAtPharmacy2)
            .apply {
                setOnClickListener {
                    requireView().findViewById<MaterialButton>(R.id.btnDeliverAtPharmacy1)
                        .callOnClick()
                }
            }

        // Opens the map with DELIVER_REQUEST. submitPrescription later reads the delivery
        // coordinates from the companion, not from any result of this navigation.
        requireView().findViewById<LinearLayout>(R.id.btnPickDeliverLocation).apply {
            setOnClickListener {
                findNavController().navigate(
                    R.id.mapFragment,
                    bundleOf("DELIVER_REQUEST" to true)
                )
            }
        }

        adapterPharmacyPickers.setOnItemClickListener(PharmacyItemClickListener)
    }

    /**
     * Applies the arguments, draws the current step, attaches the adapters and registers the
     * observers. The adapters are fields of the fragment, so their contents outlive a recreated
     * view.
     */
    private fun initMain() {
        // getInt returns 0 when the key is missing, so activeTag is null only when there are no
        // arguments at all.
        activeTag = arguments?.getInt("ACTIVE_TAG")

        if (arguments?.getString("mode", null) == "electronic") {
            requireView().findViewById<TextInputEditText>(R.id.etNationalCode).apply {
                imeOptions = EditorInfo.IME_ACTION_DONE

            }
        }
        // Starting in manual mode makes step 2 hide the method chooser and show btnNext at once.
        if (arguments?.getBoolean("ignoreSmartMode", false) == true) {
            smartSelectedMode = 1
        }
        // currentStep is 1 for a new instance. When the view is recreated, for example on return
        // from a picker screen, it keeps its last value and that step is redrawn.
        updateStep(currentStep)

        requireView().findViewById<RecyclerView>(R.id.rcImagePicker).apply {
            adapter = adapterImagePickers
        }
        requireView().findViewById<RecyclerView>(R.id.rcOtcPicker).apply {
            adapter = adapterOtcPickers
        }
        requireView().findViewById<RecyclerView>(R.id.rcPharmacyPicker).apply {
            adapter = adapterPharmacyPickers
        }

        // The can-send answer arrives in onSuccess under reqCanSend and is shown by
        // handleCanSendUi.
        viewModel.getCanSend(reqCanSend)
        val txtDesc = Spannable {
            normal("کاربر گرامی، برای ") +
                    bold(color(ContextCompat.getColor(requireContext(), R.color.colorBlack), "انتخاب داروخانه ")) +
                    normal("یکی از گزینه‌های زیر را انتخاب نمایید")
        }

        // Any tap on the image list opens the picker, but only while some slot has no photo and is
        // not in disableMode. In the step-3 summary, filled slots are disabled, so taps there do
        // nothing.
        adapterImagePickers.setOnItemClickListener { _, _ ->
            var flag = false
            for (i in 0 until adapterImagePickers.itemCount) {
                (adapterImagePickers.getItem(i) as ListImageInfoAdapter).apply {
                    if ((photo == null) && !disableMode) {
                        flag = true
                    }
                }
            }
            if (flag) {
                pickImage()
            }
        }

        // Each file from the picker goes into the first empty slot, in adapter order. When every
        // slot is full the file is dropped, but the counter is still refreshed.
        if (pickEventListener == null) {
            pickEventListener =
                LiveEventBus.get("IMAGE_PICKED_FILE", File::class.java)
            pickEventListener?.observe(this, Observer { file ->
                for (i in 0 until adapterImagePickers.itemCount) {
                    if ((adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo == null) {
                        (adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo = file
                        adapterImagePickers.notifyDataSetChanged()
                        break
                    }
                }
                updatePickedImageCounter()
            })
        }

        // Observed with viewLifecycleOwner and so registered again on each view. Slots are only
        // created while an adapter is empty, which keeps earlier picks across new emissions and
        // recreated views. Example: prescMaxImageCount 3 gives three empty image slots.
        viewModel.appConfig.observe(viewLifecycleOwner, Observer { response ->
            prescriptionConfig = response.sendPrescription
            updatePickedPharmacyCounter()
            if (adapterImagePickers.itemCount == 0) {
                for (i in 0 until response.sendPrescription.prescMaxImageCount)
                    adapterImagePickers.add(
                        ListImageInfoAdapter(
                            this,
                            adapterImagePickers
                        )
                    )
            }
            if (adapterPharmacyPickers.itemCount == 0) {
                for (i in 0 until response.sendPrescription.prescMaxPharmacyCount)
                    adapterPharmacyPickers.add(
                        ListPharmacyAdapter(
                            this,
                            adapterPharmacyPickers
                        )
                    )
            }
        })

        if (!liveEventPickInitialized) {
            liveEventPickInitialized = true
            // PickedPharmacyObserver receives this fragment and is registered only once per
            // instance, by the flag above.
            LiveEventBus.get("PICKED_PHARMACY_IDS", String::class.java).observe(
                this,
                PickedPharmacyObserver(this)
            )
        }

        // Starts with one empty item row. The guard keeps typed rows when the view is recreated.
        if (adapterOtcPickers.itemCount == 0) {
            adapterOtcPickers.add(
                ListOtcAdapter(
                    adapterOtcPickers,
                    ""
                )
            )
        }

    }

    /**
     * The return inside let leaves the whole function, skipping the lookup when
     * ignoreReferralPharmacy is set or a location was already picked. It also does nothing while
     * the user value is not loaded or has no subscribed clubs.
     */
    private fun initReferralPharmacy() {
        arguments?.let {
            if (it.getBoolean("ignoreReferralPharmacy", false) || selectedLat != null) {
                return
            }
        }
        (viewModel.user.value as MeResponseModel?)?.let { user ->
            // Check user referral pharmacy
            user.subscribedClubs?.firstOrNull()?.let { club ->
                viewModel.getSinglePharmacyInfo(club.pharmacyId, reqGetReferralPharmacy)
            }
        }
    }

    /**
     * An absent argument and an explicit 0 both mean no initial pharmacy.
     */
    private fun addPharmacyFromInitial() {
        val pharId = arguments?.getInt("initialPharmacyId", 0) ?: 0
        if (pharId != 0) {
            viewModel.getSinglePharmacyInfo(pharId, reqGetInitialPharmacy)
        }
    }

    /**
     * Skips a pharmacy whose id is already in a slot, and otherwise places it in the first empty
     * slot. With no empty slot it is dropped. The wrapper is shown at the end after the counter
     * check, so it is visible after every call.
     */
    internal fun addPharmacyToList(ph: DetailsPharmacy) {
        var duplicate = false
        for (i in 0 until adapterPharmacyPickers.itemCount) {
            (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData?.let {
                if (it.id == ph.id) {
                    duplicate = true
                }
            }

        }
        if (!duplicate) {
            for (i in 0 until adapterPharmacyPickers.itemCount) {
                if ((adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData == null) {
                    (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData =
                        ph
                    break
                }
            }
        }

        updatePickedPharmacyCounter()

        requireView().findViewById<LinearLayout>(R.id.clRefWrapper).show()

        adapterPharmacyPickers.notifyDataSetChanged()

    }

    /**
     * Any exception from navigate is swallowed, so a failed navigation leaves the screen
     * unchanged.
     */
    private fun pickImage() {
        val args = bundleOf("type" to "PICKER")
        try {
            findNavController().navigate(R.id.chooseImageFragment, args)
        } catch (e: Exception) {
        }
    }


    /**
     * Every call first resets both step icons and all connector bars to gray and the next button
     * to the arrow icon. It then colours and shows only what the target step needs, so moving
     * backwards clears the colours of later steps.
     */
    private fun updateStep(step: Int) {
        currentStep = step

        val txtGray = ContextCompat.getColor(requireContext(), R.color.colorGray150)
        val iconGray = ContextCompat.getColor(requireContext(), R.color.colorGray200)
        val orange = ContextCompat.getColor(requireContext(), R.color.colorOrange)
        val white = ContextCompat.getColor(requireContext(), R.color.colorWhite)

        requireView().findViewById<ImageView>(R.id.imgStep2).setBackgroundColor(txtGray)
        requireView().findViewById<ImageView>(R.id.imgStep3).setBackgroundColor(txtGray)
        requireView().findViewById<ImageView>(R.id.imgStep2)
            .setColorFilter(iconGray, PorterDuff.Mode.SRC_IN)
        requireView().findViewById<ImageView>(R.id.imgStep3)
            .setColorFilter(iconGray, PorterDuff.Mode.SRC_IN)

        requireView().findViewById<View>(R.id.barStep1Right).setBackgroundColor(txtGray)

        requireView().findViewById<View>(R.id.barStep2Right).setBackgroundColor(txtGray)
        requireView().findViewById<View>(R.id.barStep2Left).setBackgroundColor(txtGray)

        requireView().findViewById<View>(R.id.barStep3Left).setBackgroundColor(txtGray)

        requireView().findViewById<MaterialButton>(R.id.btnNext)
            .setIconResource(R.drawable.ic_arrow_left)

        requireView().findViewById<AppCompatImageView>(R.id.btnStepBack).show()

        when (step) {
            1 -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.tvClPhRootContainer).gone()
                requireView().findViewById<ConstraintLayout>(R.id.panelExtraDescription).gone()
                requireView().findViewById<ConstraintLayout>(R.id.panelDeliverRequest).gone()

                // Step 1 has no back arrow. handleBack also reports step 1 as the point where the
                // screen's own back handling ends.
                requireView().findViewById<AppCompatImageView>(R.id.btnStepBack).hide()

                when (arguments?.getString("mode", null)) {
                    "electronic-2" -> {
                        requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).gone()
                        requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).gone()
                        requireView().findViewById<ConstraintLayout>(R.id.panelElectronicData)
                            .show()
                        requireView().findViewById<MaterialCardView>(R.id.inputElectronicTrackCode)
                            .show()
                        requireView().findViewById<MaterialCardView>(R.id.inputDate)
                            .gone()
                    }
                    "electronic" -> {
                        requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).gone()
                        requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).gone()
                        requireView().findViewById<ConstraintLayout>(R.id.panelElectronicData)
                            .show()
                        requireView().findViewById<MaterialCardView>(R.id.inputElectronicTrackCode)
                            .gone()
                        requireView().findViewById<MaterialCardView>(R.id.inputDate)
                            .show()
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.imgHintPickOtc).show()
                        requireView().findViewById<ImageView>(R.id.imgHintPickImage).show()
                        requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).show()
                        requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).show()
                        requireView().findViewById<Button>(R.id.btnAddMoreOtc).show()
                        requireView().findViewById<ConstraintLayout>(R.id.panelElectronicData)
                            .gone()
                    }
                }



                requireView().findViewById<MaterialButton>(R.id.btnNext).apply {
                    show()
                    text = "بعدی"
                }
            }
            2 -> {

                requireView().findViewById<ConstraintLayout>(R.id.panelElectronicData).gone()
                requireView().findViewById<LinearLayout>(R.id.clPickSendMode).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.tvClPhRootContainer).show()


                // The step-2 handlers are set each time step 2 is drawn. Each one records the
                // chosen mode before leaving for its picker.
                requireView().findViewById<LinearLayout>(R.id.btnSmartMode).setOnClickListener {
                    smartSelectedMode = 2
                    pickPharmacy(3)
                }
                // Picking by hand, on the map (1) or from the pharmacies list (2), is the manual
                // mode (1).
                requireView().findViewById<LinearLayout>(R.id.clPickManual).show()
                requireView().findViewById<MaterialButton>(R.id.btnPickFromMap).setOnClickListener {
                    smartSelectedMode = 1
                    pickPharmacy(1)
                }
                requireView().findViewById<MaterialButton>(R.id.btnPickFromList).setOnClickListener {
                    smartSelectedMode = 1
                    pickPharmacy(2)
                }

                // In smart mode, a location already set moves straight on to step 3, and the
                // return skips the rest of step 2's drawing because the nested call has drawn step
                // 3. Without a location the mode falls back to 0, so the chooser is shown below.
                if (smartSelectedMode == 2) {
                    if (selectedLat != null) {
                        updateStep(currentStep + 1)

                        requireView().findViewById<MaterialButton>(R.id.btnNext).show()


                        updatePickedImageCounter()
                        return
                    } else {
                        smartSelectedMode = 0
                    }
                }

                if (smartSelectedMode == 0) {
                    requireView().findViewById<LinearLayout>(R.id.clPickSendMode).show()
                }
                if (smartSelectedMode == 1) {
                    requireView().findViewById<LinearLayout>(R.id.clPickSendMode).gone()

                    requireView().findViewById<MaterialButton>(R.id.btnNext).show()


                }



                requireView().findViewById<ConstraintLayout>(R.id.panelExtraDescription).gone()
                requireView().findViewById<ConstraintLayout>(R.id.panelDeliverRequest).gone()
                requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).gone()
                requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).gone()
                requireView().findViewById<Button>(R.id.btnAddMoreOtc).hide()
                requireView().findViewById<MaterialButton>(R.id.btnNext).text = "بعدی"

                requireView().findViewById<View>(R.id.barStep2Left).setBackgroundColor(orange)
                requireView().findViewById<View>(R.id.barStep1Right).setBackgroundColor(orange)

                requireView().findViewById<ImageView>(R.id.imgStep2).apply {
                    setBackgroundColor(orange)
                }
                requireView().findViewById<ImageView>(R.id.imgStep2)
                    .setColorFilter(white, PorterDuff.Mode.SRC_IN)

                // Step 2 unlocks every image, item and pharmacy slot that the step-3 summary
                // locked.
                handleOverview(true)
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.imgHintPickOtc).gone()
                requireView().findViewById<ImageView>(R.id.imgHintPickImage).gone()
                requireView().findViewById<ConstraintLayout>(R.id.panelElectronicData).gone()
                requireView().findViewById<LinearLayout>(R.id.clPickSendMode).gone()
                requireView().findViewById<LinearLayout>(R.id.clPickManual).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.tvClPhRootContainer).show()

                requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).show()
                requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).show()
                requireView().findViewById<ConstraintLayout>(R.id.panelExtraDescription).show()
                requireView().findViewById<ConstraintLayout>(R.id.panelDeliverRequest).show()

                requireView().findViewById<ConstraintLayout>(R.id.panelDeliverRequest)
                    .post(PanelPostRunnable(this))

                // deliverRequested decides which of the two delivery containers step 3 shows.
                if (deliverRequested) {
                    requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation)
                        .show()
                    requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy)
                        .gone()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation)
                        .gone()
                    requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy)
                        .show()

                }
                requireView().findViewById<Button>(R.id.btnAddMoreOtc).hide()

                requireView().findViewById<View>(R.id.barStep1Right).setBackgroundColor(orange)

                requireView().findViewById<ImageView>(R.id.imgStep2).apply {
                    setBackgroundColor(orange)
                }
                requireView().findViewById<ImageView>(R.id.imgStep3).apply {
                    setBackgroundColor(orange)
                }

                requireView().findViewById<View>(R.id.barStep2Left).setBackgroundColor(orange)
                requireView().findViewById<View>(R.id.barStep2Right).setBackgroundColor(orange)

                requireView().findViewById<View>(R.id.barStep3Left).setBackgroundColor(orange)

                requireView().findViewById<ImageView>(R.id.imgStep2)
                    .setColorFilter(white, PorterDuff.Mode.SRC_IN)
                requireView().findViewById<ImageView>(R.id.imgStep3)
                    .setColorFilter(white, PorterDuff.Mode.SRC_IN)

                requireView().findViewById<MaterialButton>(R.id.btnNext).text = "ارسال"
                requireView().findViewById<MaterialButton>(R.id.btnNext)
                    .setIconResource(R.drawable.ic_done)

                // Locks the slots and shrinks the item list to the filled rows for the summary.
                handleOverview()
            }
        }

        // Each panel is made transparent and then animated in on a posted runnable, which runs
        // after the pending layout so the animation has measured sizes. Panels hidden for this
        // step get the same treatment but are not seen.
        requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).apply { alpha = 0f }
        requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).apply { alpha = 0f }
        requireView().findViewById<ConstraintLayout>(R.id.panelExtraDescription).apply { alpha = 0f }


        requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).post {
            YoYo.with(Techniques.Landing)
                .duration(350)
                .interpolate(AccelerateDecelerateInterpolator())
                .playOn(requireView().findViewById<ConstraintLayout>(R.id.panelPickImage))
        }
        requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).post {
            YoYo.with(Techniques.Landing)
                .duration(350)
                .interpolate(AccelerateDecelerateInterpolator())
                .playOn(requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc))
        }
        requireView().findViewById<ConstraintLayout>(R.id.panelExtraDescription).post {
            YoYo.with(Techniques.Landing)
                .duration(350)
                .interpolate(AccelerateDecelerateInterpolator())
                .playOn(requireView().findViewById<ConstraintLayout>(R.id.panelExtraDescription))
        }
    }

    /**
     * With invalid true it only unlocks every slot in all three adapters. Otherwise it builds the
     * summary: blank rows are removed, panels with nothing picked are hidden, and the remaining
     * slots are locked.
     */
    private fun handleOverview(invalid: Boolean = false) {
        if (invalid) {
            for (i in 0 until adapterImagePickers.itemCount) {
                (adapterImagePickers.getItem(i) as ListImageInfoAdapter)
                    .apply {
                        this.disableMode = false
                    }
            }
            adapterImagePickers.notifyDataSetChanged()
            for (i in 0 until adapterOtcPickers.itemCount) {
                (adapterOtcPickers.getItem(i) as ListOtcAdapter)
                    .apply {
                        this.disableMode = false
                    }
            }
            adapterOtcPickers.notifyDataSetChanged()
            for (i in 0 until adapterPharmacyPickers.itemCount) {
                (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter)
                    .apply {
                        this.disableMode = false
                    }
            }
            adapterPharmacyPickers.notifyDataSetChanged()

            return
        }

        // Rows are kept when their text is not blank. Example: rows "", "A" and "  " leave a
        // single row "A". lastHint is the hint of the last kept row, or "" when none is kept.
        var lastHint: String? = ""
        val oldOtcData = ArrayList<String>()
        for (i in 0 until adapterOtcPickers.itemCount) {
            if ((adapterOtcPickers.getItem(i) as ListOtcAdapter).data.isNotBlank()) {
                oldOtcData.add((adapterOtcPickers.getItem(i) as ListOtcAdapter).data)
                lastHint =
                    (adapterOtcPickers.getItem(i) as ListOtcAdapter).hint
            }
        }
        try {
            // The rows are recreated from their text, with true and lastHint passed as the extra
            // constructor arguments. If every row was blank, the adapter is left empty. Any
            // exception during the rebuild is swallowed.
            adapterOtcPickers.clear()
            for (otcData in oldOtcData) {

                adapterOtcPickers.add(
                    ListOtcAdapter(
                        adapterOtcPickers,
                        otcData,
                        true,
                        lastHint
                    )
                )
            }
            adapterOtcPickers.notifyDataSetChanged()
        } catch (e: Exception) {
        }
        var imageFlag = false
        for (i in 0 until adapterImagePickers.itemCount) {
            if ((adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo != null) {
                imageFlag =
                    (adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo != null
            }
        }
        var otcFlag = false
        for (i in 0 until adapterOtcPickers.itemCount) {
            if ((adapterOtcPickers.getItem(i) as ListOtcAdapter).data.isNotEmpty()
            ) {
                otcFlag = true
            }
        }

        // Without a photo the image panel is hidden. Otherwise every image slot is locked,
        // including the empty ones.
        if (!imageFlag) {
            requireView().findViewById<ConstraintLayout>(R.id.panelPickImage).gone()
        } else {
            for (i in 0 until adapterImagePickers.itemCount) {
                (adapterImagePickers.getItem(i) as ListImageInfoAdapter)
                    .apply {
                        this.disableMode = true
                    }
            }
            adapterImagePickers.notifyDataSetChanged()
        }
        if (!otcFlag) {
            requireView().findViewById<ConstraintLayout>(R.id.panelPickOtc).gone()
        } else {
            for (i in 0 until adapterOtcPickers.itemCount) {
                (adapterOtcPickers.getItem(i) as ListOtcAdapter)
                    .apply {
                        this.disableMode = true
                    }
            }
            adapterOtcPickers.notifyDataSetChanged()
        }

        // Pharmacy slots are locked whether or not any is picked.
        for (i in 0 until adapterPharmacyPickers.itemCount) {
            (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter)
                .apply {
                    this.disableMode = true
                }
        }
        adapterPharmacyPickers.notifyDataSetChanged()

    }

    /**
     * Shows the card with the server's message and shakes it after layout when sending is not
     * allowed, and hides it otherwise.
     */
    private fun handleCanSendUi(canSendResponse: CanSendResponse) {
        if (!canSendResponse.allowToSend) {
            requireView().findViewById<MaterialCardView>(R.id.cardCanSend).show()
            requireView().findViewById<MaterialCardView>(R.id.cardCanSend).post {
                YoYo.with(
                    Techniques.Shake
                )
                    .playOn(requireView().findViewById<MaterialCardView>(R.id.cardCanSend))
            }
            requireView().findViewById<TextView>(R.id.tvCanSendResponse).apply {
                text = canSendResponse.message
            }
        } else {
            requireView().findViewById<MaterialCardView>(R.id.cardCanSend).gone()
        }
    }

    /**
     * Each hint is the mode-specific prefix, followed by the configured maximum from
     * prescriptionConfig and a closing phrase.
     */
    private fun showHint(id: Int) {
        when (id) {
            1 ->
                MessageAlert.showMessage(
                    buildString {
                        append(imagePickHint)
                        append(prescriptionConfig?.prescMaxImageCount)
                        append(" تصویر را انتخاب کنید.")
                    },
                    MessageAlert.Companion.Status.H
                )
            2 ->
                MessageAlert.showMessage(
                    buildString {
                        append(otcPickHint)
                        append(prescriptionConfig?.prescMaxOtcCount)
                        append(" مورد را وارد کنید.")
                    },
                    MessageAlert.Companion.Status.H
                )
            3 ->
                MessageAlert.showMessage(
                    buildString {
                        append("جهت اضافه کردن داروخانه، یکی از روش‌های زیر را انتخاب کنید. شما میتوانید حداکثر ")
                        append(prescriptionConfig?.prescMaxPharmacyCount)
                        append(" مورد را انتخاب کنید.")
                    },
                    MessageAlert.Companion.Status.H
                )
        }
    }

    /**
     * Mode 3 opens the map for a smart pick and needs no config. Modes 1 and 2 open the map or the
     * search list with the remaining capacity and the ids already picked, so those are not offered
     * again.
     */
    private fun pickPharmacy(mode: Int) {

        if (mode == 3) {
            findNavController().navigate(
                R.id.mapFragment,
                bundleOf("SMART" to true)
            )
            return
        }

        // Example: prescMaxPharmacyCount 3 with one picked pharmacy of id 12 sends MAX_PICK_COUNT
        // 2 and EXCLUDE "[12]". With 3 already picked, the limit message is shown instead.
        val exclude = ArrayList<Int>()
        for (i in 0 until adapterPharmacyPickers.itemCount) {
            (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData?.let { pharmacy ->
                exclude.add((adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData!!.id)
            }
        }
        prescriptionConfig?.also { config ->
            if (config.prescMaxPharmacyCount > exclude.size) {


                val args = bundleOf(
                    "PICKER" to true
                    , "MAX_PICK_COUNT" to (config.prescMaxPharmacyCount - exclude.size)
                    , "EXCLUDE" to Gson().toJson(exclude)
                    , "ACTIVE_TAG" to activeTag
                )

                // A navigation exception is swallowed, leaving the user on step 2.
                try {
                    if (mode == 1) {
                        findNavController().navigate(R.id.mapFragment, args)
                    } else if (mode == 2) {
                        findNavController().navigate(R.id.searchPharmacyFragment, args)
                    }
                } catch (e: Exception) {
                }


            } else {
                MessageAlert.showMessage("شما به حد مجاز انتخاب داروخانه رسیده اید")
            }
        }


    }

    /**
     * Checks delivery input, gathers pharmacy ids, item texts, electronic fields and photos,
     * checks that something is being sent, and then hands everything to the view model under
     * reqSubmitNewPrescription.
     */
    private fun submitPrescription() {
        var selectedPh = ""

        val deliverAddress =
            requireView().findViewById<TextInputEditText>(R.id.etDeliverAddress).text.toString()

        // The delivery location is checked before the address, so a missing location is reported
        // first.
        if (deliverRequested) {
            if (SendPrescSmartData.DeliverSelectedLat == null) {
                MessageAlert.showMessage("موقعیت مکانی خود را انتخاب کنید.", MessageAlert.Companion.Status.H)
                YoYo.with(Techniques.Shake).playOn(
                    requireView().findViewById<LinearLayout>(R.id.btnPickDeliverLocation)
                )
                return
            }
            if (deliverAddress.isEmpty()) {
                MessageAlert.showMessage(
                    "آدرس دقیق محل تحویل را وارد کنید.",
                    MessageAlert.Companion.Status.H
                )
                YoYo.with(Techniques.Shake).playOn(
                    requireView().findViewById<ConstraintLayout>(R.id.addressPick)
                )
                return
            }
        }
        // Picked ids are joined with commas, skipping id 0. Example: ids 5 and 9 give "5,9," and
        // substringBeforeLast trims it to "5,9". With no ids the string stays "", because
        // substringBeforeLast returns the whole string when the comma is missing.
        for (i in 0 until adapterPharmacyPickers.itemCount) {
            (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData?.let {
                if (it.id != 0)
                    selectedPh += "${(adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData!!.id},"
            }
        }
        selectedPh = selectedPh.substringBeforeLast(",")

        // Each row with non-empty text becomes one item, in adapter order.
        val otcResponse = PrescriptionOtcResponse()
        for (i in 0 until adapterOtcPickers.itemCount) {
            (adapterOtcPickers.getItem(i) as ListOtcAdapter).data.let {
                if (it != "") {
                    otcResponse.add(
                        PrescriptionOtcResponse.OtcItem(
                            it
                        )
                    )
                }
            }
        }

        // check Electrronic Prescription Type 1
        if (!requireView().findViewById<TextInputEditText>(R.id.etDate).text.isNullOrEmpty()) {
            otcResponse.add(PrescriptionOtcResponse.OtcItem("نسخه الکترونیکی"))

            val nationalCode =
                "کد ملی : ${requireView().findViewById<TextInputEditText>(R.id.etNationalCode).text}"
            otcResponse.add(PrescriptionOtcResponse.OtcItem(nationalCode))

            otcResponse.add(PrescriptionOtcResponse.OtcItem("بیمه تامین اجتماعی"))

            val dateSent = "تاریخ ثبت نسخه : ${
                requireView().findViewById<TextInputEditText>(R.id.etDate).text
            }"
            otcResponse.add(PrescriptionOtcResponse.OtcItem(dateSent))
        }

        // check Electrronic Prescription Type 2
        if (!requireView().findViewById<TextInputEditText>(R.id.etElectronicTrackCode).text.isNullOrEmpty()) {
            otcResponse.add(PrescriptionOtcResponse.OtcItem("نسخه الکترونیکی"))

            val nationalCode =
                "کد ملی : ${requireView().findViewById<TextInputEditText>(R.id.etNationalCode).text}"
            otcResponse.add(
                PrescriptionOtcResponse.OtcItem(
                    nationalCode
                )
            )


            otcResponse.add(PrescriptionOtcResponse.OtcItem("بیمه سلامت"))

            val trackCode =
                "کد رهگیری : ${requireView().findViewById<TextInputEditText>(R.id.etElectronicTrackCode).text}"
            otcResponse.add(
                PrescriptionOtcResponse.OtcItem(
                    trackCode
                )
            )
        }
        val otcJson = Gson().toJson(otcResponse)

        val images = ArrayList<File>()
        for (i in 0 until adapterImagePickers.itemCount) {
            (adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo?.let { photo ->
                images.add(photo)
            }
        }

        // A picked location alone is enough to pass this check. With neither a location nor a
        // pharmacy, the screen goes back to step 2.
        if (selectedPh == "" && selectedLat == null) {
            MessageAlert.showMessage(
                "حداقل یک داروخانه جهت ارسال انتخاب کنید"
            )
            updateStep(2)
            return
        }
        // Electronic entries count as items here, so an electronic request passes without photos.
        // With nothing to send, the screen goes back to step 1.
        if (otcResponse.isEmpty() && images.isEmpty()) {
            MessageAlert.showMessage(
                "حداقل یک تصویر یا یک کالا جهت ارسال انتخاب کنید"
            )
            updateStep(1)
            return
        }
        val desc = requireView().findViewById<TextInputEditText>(R.id.etDescValue)
            .text.toString()

        // On success, onSuccess clears the shared coordinates and opens the prescription list. On
        // failure, only the loading panel is hidden.
        viewModel.sendPrescription(
            images,
            selectedPh,
            desc,
            otcJson,
            selectedLat,
            selectedLng,
            DeliverSelectedLat,
            DeliverSelectedLng,
            deliverAddress,
            reqSubmitNewPrescription
        )

    }

    /**
     * Counts slots holding a photo and shows them against the configured maximum. Example: 2
     * photos with prescMaxImageCount 3 shows 2/3.
     */
    fun updatePickedImageCounter() {
        val pickedImageCount = run {
            var count = 0

            for (i in 0 until adapterImagePickers.itemCount) {
                (adapterImagePickers.getItem(i) as ListImageInfoAdapter).photo?.let {
                    count++
                }
            }
            count
        }
        requireView().findViewById<TextView>(R.id.tvImagePickedCounter).apply {
            text = "$pickedImageCount/${prescriptionConfig?.prescMaxImageCount} تصویر"
        }
    }

    /**
     * Counts filled pharmacy slots but only acts on zero, hiding clRefWrapper. Showing the wrapper
     * is done in addPharmacyToList.
     */
    fun updatePickedPharmacyCounter() {
        val pickedImageCount = run {
            var count = 0

            for (i in 0 until adapterPharmacyPickers.itemCount) {
                (adapterPharmacyPickers.getItem(i) as ListPharmacyAdapter).phData?.let {
                    count++
                }
            }
            count
        }
        if (pickedImageCount == 0) {
            requireView().findViewById<LinearLayout>(R.id.clRefWrapper).gone()
        }
    }

    /**
     * Returns true only on step 1. On the other steps it taps btnStepBack and returns false, so
     * the back key behaves exactly like the on-screen arrow, including the return to the method
     * chooser and the clearing of coordinates from step 3.
     */
    fun handleBack(): Boolean {
        if (currentStep == 1) {
            return true
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.btnStepBack).callOnClick()
            return false
        }
    }

}
