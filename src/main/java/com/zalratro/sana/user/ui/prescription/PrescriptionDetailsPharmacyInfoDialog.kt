/*
 * Shows one pharmacy's answer to a prescription in an expandable bottom sheet, built from a
 * prescription and a pharmacy passed in as JSON arguments. onCreateView inflates the data-bound
 * layout, gets the view model from the injected factory and registers this dialog as its network
 * listener, whose callbacks only show or hide the loading panel. onViewCreated then calls
 * initMain, which parses the arguments, dismisses the sheet when no pharmacy could be read, and
 * otherwise calls updateUI and wires the map navigation button. updateUI fills the contact fields
 * and the status card from the view model's app config, then reveals only the section that matches
 * the pharmacy status code. For statuses 2 and 10 with more than one shift entry, it builds a
 * three-day, two-shift timetable through isPharmacyOpen and isOpenDay.
 */
package com.zalratro.sana.user.ui.prescription

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogPrescriptionDetailsPharmacyInfoBinding
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse.PrescriptionItem
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse.PrescriptionItem.PrescriptionPharmacy
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse.PrescriptionItem.PrescriptionPharmacy.Meta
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
import com.zalratro.sana.user.util.toPersianDate

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.delay

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

import saman.zamani.persiandate.PersianDate

/**
 * Implementing NetworkListener lets the view model report its calls back to this sheet. Being
 * KodeinAware lets the factory below be resolved from the dependency container.
 */
class PrescriptionDetailsPharmacyInfoDialog : BottomSheetDialogFragment(), KodeinAware,
    NetworkListener {

    /**
     * The container comes from the fragment's context through the delegate, so the factory can
     * only be read once the fragment is attached. That happens by the time onCreateView runs.
     */
    override val kodein: Kodein by kodein()
    private val factory: PrescriptionViewModelFactory by instance()
    /**
     * Assigned in onCreateView. updateUI reads appConfig from it, which is safe because
     * onViewCreated, and so updateUI, always runs after onCreateView.
     */
    private lateinit var viewModel: PrescriptionViewModel

    /**
     * Stays null until the dialog's show listener runs. It then holds the Material sheet container
     * whose behavior is changed.
     */
    var bottomSheetInternal: View? = null

    /**
     * Only status 3 reads this, for its deliverDate. Everything else on screen comes from
     * activePh.
     */
    private var activePrescription: PrescriptionItem? = null
    /**
     * Parsed once in initMain. updateUI and every listener dereference it with !!, which relies on
     * initMain dismissing the sheet before any of them run when this is null.
     */
    private var activePh: PrescriptionPharmacy? = null
    /**
     * The response, code and meta are ignored. A finished call only removes the loading panel.
     */
    override fun <T> onSuccess(response: T, apiCodes: Int, meta: Any?) {
        hideLoadingPanel()
    }

    /**
     * Paired with onSuccess and onFailure, so each started call shows the panel until one of those
     * hides it.
     */
    override fun onStarted(apiCodes: Int) {
        showLoadingPanel()
    }

    override fun onFailure(apiCodes: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach leaves adding the root to the dialog's container, since the
        // root is returned below.
        val binding: DialogPrescriptionDetailsPharmacyInfoBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_prescription_details_pharmacy_info,
                container,
                false
            )

        // The provider is scoped to this fragment, so the view model lives as long as this
        // dialog's view model store.
        viewModel =
            ViewModelProvider(this, factory)[PrescriptionViewModel::class.java]
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // With this set, the view model's network calls drive the loading panel through the three
        // callbacks above.
        viewModel.networkListener = this

        // A DialogFragment creates its dialog before onCreateView runs, so dialog is available
        // here. The listener runs each time the dialog is shown.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the id Material gives the frame that holds the sheet content.
            bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null)
                BottomSheetBehavior.from(bottomSheetInternal!!).isHideable = true
            // Forcing STATE_EXPANDED opens the sheet at full height instead of stopping at its
            // peek height.
            BottomSheetBehavior.from((bottomSheetInternal as FrameLayout?)!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initMain must run after the view exists, because it and updateUI look up views through
        // requireView.
        initMain()
        initListeners()
    }

    private fun initMain() {


        // Expects two string arguments, "prescriptionData" and "pharmacyData", each holding JSON
        // for the model classes. With no arguments at all, both fields stay null.
        val bundle = arguments
        if (bundle != null) {
            // Gson returns null for empty input, so a missing key leaves the field null rather
            // than throwing. Malformed JSON throws instead.
            activePrescription = Gson().fromJson<PrescriptionItem>(bundle.getString("prescriptionData",""), PrescriptionItem::class.java)
            activePh = Gson().fromJson(bundle.getString("pharmacyData",""), PrescriptionPharmacy::class.java)
        }
        // Dismissing and returning here keeps updateUI and the button listener from running
        // without a pharmacy.
        if(activePh == null){
            MessageAlert.showMessage("Invalid Ph Data")
            dismiss()
            return
        }
        updateUI()
        requireView().findViewById<MaterialButton>(R.id.btnNavigate).setOnClickListener {
            try {
                // Locale.ENGLISH keeps %f using a '.' decimal separator and ASCII digits. Under a
                // Persian default locale the geo URI would carry localized digits. Only the first
                // meta entry is read for the location, and each coordinate is turned into a Float
                // through its string form. A geo URI takes the latitude first.
                val gmmIntentUri = Uri.parse(
                    String.format(
                        Locale.ENGLISH,
                        "geo:%f,%f?q=%f,%f(%s)",
                        activePh!!.meta.get(0).locationLat.toString().toFloat(),
                        activePh!!.meta.get(0).locationLng.toString().toFloat(),
                        activePh!!.meta.get(0).locationLat.toString().toFloat(),
                        activePh!!.meta.get(0).locationLng.toString().toFloat(),
                        activePh?.name)
                )
                // ACTION_VIEW with a geo URI lets any installed map app open the point labeled
                // with the pharmacy name. Several failures end in the catch below with nothing
                // shown to the user: no app to handle it, an empty meta list, or a coordinate that
                // is not a number.
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Needs the view and viewModel to be ready, and meta to hold at least one entry, because the
     * address reads meta[0] without a guard.
     */
    private fun updateUI() {
        if(activePh != null){
            requireView().findViewById<TextView>(R.id.tvPhName).text = activePh!!.name
            // The address and phone lines each get a fixed Persian prefix.
            requireView().findViewById<TextView>(R.id.tvAddress).text = "آدرس: " + activePh!!.meta[0].address
            requireView().findViewById<TextView>(R.id.tvPhone).text = "شماره تماس: " + activePh!!.phone1

            // Picks the first status config whose code equals the pharmacy status. If the config
            // is not loaded yet or no code matches, the status card keeps its layout defaults.
            val config = viewModel.appConfig.value?.statusConfigs?.firstOrNull { it.code == activePh?.status }
            if(config != null){
                requireView().findViewById<AppCompatTextView>(R.id.statuesTitle).text = config.title
                // fgColorUser must be a string Color.parseColor accepts, such as "#RRGGBB". This
                // call sits outside the try below.
                requireView().findViewById<MaterialCardView>(R.id.cardStatusParent).setCardBackgroundColor(Color.parseColor(config.fgColorUser))
                try {
                    // The icon is looked up by name among this package's drawables, so
                    // androidIconUser must match a drawable resource name. If no drawable matches
                    // or the set throws, the error icon is shown instead.
                    val iconId = requireContext().resources.getIdentifier(config.androidIconUser, "drawable", "com.zalratro.sana.user")
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).setImageResource(if (iconId != 0) iconId else R.drawable.ic_baseline_error_24)
                }catch (e: Exception){
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).setImageResource(R.drawable.ic_baseline_error_24)
                }

                // The explicit == true comparison treats a null flag the same as false.
                if(config.contentShimmerAnimation == true){
                    // The highlight sweeps right to left every 2200 ms, dimming the fully opaque
                    // content to 30% alpha as it passes.
                    val shimmer = Shimmer.AlphaHighlightBuilder()
                        .setDirection(Shimmer.Direction.RIGHT_TO_LEFT)
                        .setBaseAlpha(1f)
                        .setHighlightAlpha(0.3f)
                        .setDuration(2200)
                        .build()
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerStatus).setShimmer(shimmer)
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerStatus).startShimmer()
                }else{
                    // Clearing the shimmer leaves the status content drawn plainly.
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerStatus).setShimmer(null)
                }

                if(config.iconRotateAnimation == true){
                    Coroutines.main {
                        delay(30)
                        // The rotation turns about the icon's center from 0 to -180 degrees, which
                        // is counterclockwise. It takes 3000 ms per pass, repeats forever and runs
                        // at constant speed.
                        val rotate = RotateAnimation(0F, -180F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        rotate.duration = 3000
                        rotate.repeatCount = Animation.INFINITE
                        rotate.interpolator = LinearInterpolator()
                        requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).startAnimation(rotate)
                    }
                }else{
                    // Resets any rotation the icon already has, so a non-rotating status shows the
                    // icon upright.
                    requireView().findViewById<AppCompatImageView>(R.id.statuesIcon).rotation = 0F
                }
            }
            // ACTION_DIAL only fills in the dialer with phone1 and does not place the call, so no
            // call permission is needed.
            requireView().findViewById<LinearLayout>(R.id.clMainInfo).setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + activePh!!.phone1)
                startActivity(intent)
            }

            // All status sections are hidden first so that only the branch below can show one.
            // Status codes with no branch, such as 6 or 9, show none of them.
            requireView().findViewById<TextView>(R.id.clStatus1).gone()
            requireView().findViewById<LinearLayout>(R.id.clStatus_3).gone()
            requireView().findViewById<LinearLayout>(R.id.clStatus_2_10).gone()
            requireView().findViewById<LinearLayout>(R.id.clStatus_4_8).gone()
            requireView().findViewById<LinearLayout>(R.id.clStatus_5).gone()
            requireView().findViewById<LinearLayout>(R.id.clStatus_7).gone()

            when(activePh!!.status){
                1 ->{
                    requireView().findViewById<TextView>(R.id.clStatus1).show()
                    // Time parts are joined as raw integers, so 9 hours and 5 minutes reads "9:5".
                    val date = activePh!!.pharmacyAnswerExpireDate?.toPersianDate()
                    val spantext = Spannable {
                        normal("درخواست شما برای داروخانه ارسال شده و حداکثر تا ") +
                                bold(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorBlack), date?.dayName() + date?.shDay + date?.monthName() +date?.shYear)) +
                                normal(" ساعت ") +
                                normal(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorBlack),date?.hour.toString() + ":" + date?.minute.toString())) +
                                normal(" پاسخ داده خواهد شد ")
                    }
                    requireView().findViewById<TextView>(R.id.clStatus1).text = spantext
                }
                2,10 ->{
                    // Statuses 2 and 10 share one layout. Its pickup deadline comes from the
                    // pharmacy's deliverExpireTime.
                    val date: PersianDate? = activePh!!.deliverExpireTime?.toPersianDate()
                    val spantext = Spannable {
                        normal("نسخه توسط داروخانه تایید شده و شما تا تاریخ ") +
                                bold(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorBlack), date?.dayName() + " " + date?.shDay + " " + date?.monthName() + " " + date?.shYear)) +
                                normal(" ساعت ") +
                                normal(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorBlack),date?.hour.toString() + ":" + date?.minute.toString())) +
                                normal(" مهلت دارید تا به صورت حضوری نسخه خود را دریافت کنید ")
                    }

                    requireView().findViewById<LinearLayout>(R.id.clStatus_2_10).show()
                    requireView().findViewById<TextView>(R.id.tvPharmacyAcceptTime).text = spantext

                    // A single meta entry shows the all-time-open label. Otherwise the timetable
                    // reads only meta[0] and meta[1], so any entries past index 1 are ignored and
                    // two entries are required.
                    if(activePh!!.meta.size == 1){
                        requireView().findViewById<TextView>(R.id.tvIsAllTimeOpen).show()
                        requireView().findViewById<LinearLayout>(R.id.clMultipleShift).gone()
                    }else{
                        requireView().findViewById<TextView>(R.id.tvIsAllTimeOpen).gone()
                        requireView().findViewById<LinearLayout>(R.id.clMultipleShift).show()

                        // Starts at today. Each later addDay(1) must stay in step with the day
                        // offset passed to isPharmacyOpen, so that each date label and its shifts
                        // describe the same day.
                        val dateTool = PersianDate()

                        requireView().findViewById<TextView>(R.id.tvTodayDate).text =
                            (dateTool.dayName() + " " + dateTool.shDay + " " + dateTool.monthName() + dateTool.shYear)
                        // Day offset 0 is today and shift 0 is meta[0]. substringBeforeLast(":")
                        // drops the seconds, so "08:00:00" shows as "08:00". A time with no colon
                        // is kept whole.
                        if(isPharmacyOpen(0, 0)){
                            requireView().findViewById<TextView>(R.id.shift1Day1).text = activePh!!.meta[0].fromTime.substringBeforeLast(":") + " تا " + activePh!!.meta[0].toTime.substringBeforeLast(":")
                            requireView().findViewById<MaterialCardView>(R.id.parentShift1Day1).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            requireView().findViewById<TextView>(R.id.shift1Day1).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
                        }else{
                            // A closed shift shows the Persian closed label in red on a light red
                            // card, instead of its hours.
                            requireView().findViewById<TextView>(R.id.shift1Day1).text = "تعطیل"
                            requireView().findViewById<MaterialCardView>(R.id.parentShift1Day1).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedLighter))
                            requireView().findViewById<TextView>(R.id.shift1Day1).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }

                        // The second shift uses meta[1] for both its open check and its hours.
                        if(isPharmacyOpen(0, 1)){
                            requireView().findViewById<TextView>(R.id.shift2Day1).text = activePh!!.meta[1].fromTime.substringBeforeLast(":") + " تا " + activePh!!.meta[1].toTime.substringBeforeLast(":")
                            requireView().findViewById<MaterialCardView>(R.id.parentShift2Day1).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            requireView().findViewById<TextView>(R.id.shift2Day1).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
                        }else{
                            requireView().findViewById<TextView>(R.id.shift2Day1).text = "تعطیل"
                            requireView().findViewById<MaterialCardView>(R.id.parentShift2Day1).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedLighter))
                            requireView().findViewById<TextView>(R.id.shift2Day1).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }

                        // The date now reads tomorrow, matching offset 1 in the next two checks.
                        dateTool.addDay(1)


                        requireView().findViewById<TextView>(R.id.tvTomorrowDate).text =
                            (dateTool.dayName() + " " + dateTool.shDay + " " + dateTool.monthName() + dateTool.shYear)
                        if(isPharmacyOpen(1, 0)){
                            requireView().findViewById<TextView>(R.id.shift1Day2).text = activePh!!.meta[0].fromTime.substringBeforeLast(":") + " تا " + activePh!!.meta[0].toTime.substringBeforeLast(":")
                            requireView().findViewById<MaterialCardView>(R.id.parentShift1Day2).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            requireView().findViewById<TextView>(R.id.shift1Day2).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
                        }else{
                            requireView().findViewById<TextView>(R.id.shift1Day2).text = "تعطیل"
                            requireView().findViewById<MaterialCardView>(R.id.parentShift1Day2).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedLighter))
                            requireView().findViewById<TextView>(R.id.shift1Day2).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }

                        if(isPharmacyOpen(1, 1)){
                            requireView().findViewById<TextView>(R.id.shift2Day2).text = activePh!!.meta[1].fromTime.substringBeforeLast(":") + " تا " + activePh!!.meta[1].toTime.substringBeforeLast(":")
                            requireView().findViewById<MaterialCardView>(R.id.parentShift2Day2).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            requireView().findViewById<TextView>(R.id.shift2Day2).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
                        }else{
                            requireView().findViewById<TextView>(R.id.shift2Day2).text = "تعطیل"
                            requireView().findViewById<MaterialCardView>(R.id.parentShift2Day2).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedLighter))
                            requireView().findViewById<TextView>(R.id.shift2Day2).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }

                        // Advances to the day after tomorrow, matching offset 2 below.
                        dateTool.addDay(1)


                        requireView().findViewById<TextView>(R.id.tvAfterTomorrowDate).text =
                            (dateTool.dayName() + " " + dateTool.shDay + " " + dateTool.monthName() + dateTool.shYear)
                        if(isPharmacyOpen(2, 0)){
                            requireView().findViewById<TextView>(R.id.shift1Day3).text = activePh!!.meta[0].fromTime.substringBeforeLast(":") + " تا " + activePh!!.meta[0].toTime.substringBeforeLast(":")
                            requireView().findViewById<MaterialCardView>(R.id.parentShift1Day3).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            requireView().findViewById<TextView>(R.id.shift1Day3).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
                        }else{
                            requireView().findViewById<TextView>(R.id.shift1Day3).text = "تعطیل"
                            requireView().findViewById<MaterialCardView>(R.id.parentShift1Day3).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedLighter))
                            requireView().findViewById<TextView>(R.id.shift1Day3).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }

                        if(isPharmacyOpen(2, 1)){
                            requireView().findViewById<TextView>(R.id.shift2Day3).text = activePh!!.meta[1].fromTime.substringBeforeLast(":") + " تا " + activePh!!.meta[1].toTime.substringBeforeLast(":")
                            requireView().findViewById<MaterialCardView>(R.id.parentShift2Day3).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                            requireView().findViewById<TextView>(R.id.shift2Day3).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray300))
                        }else{
                            requireView().findViewById<TextView>(R.id.shift2Day3).text = "تعطیل"
                            requireView().findViewById<MaterialCardView>(R.id.parentShift2Day3).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedLighter))
                            requireView().findViewById<TextView>(R.id.shift2Day3).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
                        }
                    }

                }
                3 ->{
                    // Unlike the other statuses, the delivery time comes from the prescription,
                    // not from the pharmacy.
                    val date: PersianDate? = activePrescription?.deliverDate?.toPersianDate()
                    val spantext = Spannable {
                        normal(" داروخانه نسخه یا کالای شما را ") +
                                bold(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorBlack), date?.dayName() + " " + date?.shDay + " " + date?.monthName() + " " + date?.shYear)) +
                                normal(" ساعت ") +
                                normal(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorBlack),date?.hour.toString() + ":" + date?.minute.toString())) +
                                normal(" تحویل داده است. ")
                    }

                    requireView().findViewById<LinearLayout>(R.id.clStatus_3).show()
                    requireView().findViewById<TextView>(R.id.tvDeliverTime).text = spantext
                }
                4,8 ->{
                    requireView().findViewById<LinearLayout>(R.id.clStatus_4_8).show()
                    var rejectReason = ""
                    // The comma-separated reasons become one bulleted line each, so "a,b" becomes
                    // "◯  a" and "◯  b" on two lines. An empty string still yields one bare
                    // bullet, since split returns a single empty item.
                    activePh!!.insuranceReason.split(",").forEach {
                        if (rejectReason.isNotEmpty()) rejectReason += "\n"
                        rejectReason += "◯  $it"
                    }

                    // The description view is hidden when the description is null or empty. Its
                    // text is still set on the next lines.
                    if(activePh!!.rejectDescription.isNullOrEmpty()){
                        requireView().findViewById<TextView>(R.id.tvRejectDescription).hide()
                    }
                    requireView().findViewById<TextView>(R.id.tvRejectReasons).text = rejectReason
                    requireView().findViewById<TextView>(R.id.tvRejectDescription).text= activePh!!.rejectDescription
                }
                5 ->{
                    requireView().findViewById<LinearLayout>(R.id.clStatus_5).show()
                }
                7 ->{
                    requireView().findViewById<LinearLayout>(R.id.clStatus_7).show()
                    // Status 7 shows the deadline for the user's reply, taken from
                    // userAnswerExpireDate, with a red closing warning.
                    val date = activePh?.userAnswerExpireDate?.toPersianDate()

                    val spantext = Spannable {
                        normal("شما تا ") +
                                bold(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorDarkGray),date?.dayName() + " " + date?.shDay + " " + date?.monthName() + " " + date?.shYear)) +
                                normal(" ساعت ") +
                                normal(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorDarkGray),date?.hour.toString() + ":" + date?.minute.toString())) +
                                normal("  مهلت دارید به شرایط پاسخ دهید در غیر اینصورت درخواست شما") +
                                bold(color(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.clStatus1).context,R.color.colorRed)," رد خواهد شد."))
                    }
                    requireView().findViewById<TextView>(R.id.tvExpireTime).text = spantext
                }
            }

        }
    }

    // Checks whether the given shift is open on the weekday that lies `day` days from today
    private fun isPharmacyOpen(day: Int, shift: Int): Boolean {
        // Uses the device's default time zone. English day names from Locale.US match the strings
        // isOpenDay expects. For example, on a Friday, day 1 gives "Saturday", which reads
        // meta[shift].saturday.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, day)
        return isOpenDay(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US), activePh!!.meta[shift] )
    }
    /**
     * Maps an English weekday name to the matching flag of one shift entry. Any other string,
     * including null, counts as closed.
     */
    private fun isOpenDay(s: String?, timeSheets: Meta): Boolean {
        when (s) {
            "Saturday" -> return timeSheets.saturday
            "Monday" -> return timeSheets.monday
            "Tuesday" -> return timeSheets.tuesday
            "Wednesday" -> return timeSheets.wednesday
            "Thursday" -> return timeSheets.thursday
            "Friday" -> return timeSheets.friday
            "Sunday" -> return timeSheets.sunday
            else -> return false
        }
    }

    private fun initListeners() {

    }

}
