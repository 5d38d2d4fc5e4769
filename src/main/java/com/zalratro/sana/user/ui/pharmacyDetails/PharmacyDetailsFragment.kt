/*
 * Shows the details of one pharmacy whose ID comes in the fragment arguments. It loads the record
 * through the view model and fills the views from it. onCreateView registers the fragment as the
 * view model's network listener, and only after that does onViewCreated start the request. The
 * result comes back through onSuccess or onFailure, keyed by the request id that was passed in. A
 * successful load is stored in activeDetailsPharmacy and rendered by refreshUI. refreshUI then
 * reveals the hidden layout with a flip animation and starts a Handler loop that blinks the title
 * image while the pharmacy is open. The route, dial and send actions all read the stored record,
 * so they only carry real data once a load has succeeded.
 */
package com.zalratro.sana.user.ui.pharmacyDetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentPharmacyDetailsBinding
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import java.text.MessageFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.delay

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class PharmacyDetailsFragment : Fragment(),
    NetworkListener, KodeinAware {

    /**
     * Kodein resolves the nearest container lazily, so the injected factory below is first looked
     * up when onCreateView uses it, not at construction.
     */
    override val kodein by closestKodein()
    private val factoryDetails: PharmacyDetailsViewModelFactory by instance()

    /**
     * Null until the first successful details request; the click handlers and the blink loop read
     * it at event time rather than capturing it.
     */
    internal var activeDetailsPharmacy: DetailsPharmacy? = null
    private lateinit var detailsViewModel: PharmacyDetailsViewModel
    /**
     * The request ids are handed to the view model with each call and come back unchanged in
     * onSuccess, where they pick the branch to run.
     */
    private val getDetailsPharmacyReqId = 1
    private val getDistanceToPharmacyReqId = 3
    private val canSubmitSpecialPrescriptionReqId = 5
    var pharmacyId: String = ""
    var userLocation: String = ""
    var userLocationLat: String? = ""
    var userLocationLng: String? = ""
    /**
     * The adapters live as long as the fragment and are cleared before refilling, so a repeated
     * refreshUI replaces tags instead of appending duplicates.
     */
    private val insAdapter = GroupAdapter<ViewHolder>()
    private val tagsAdapter = GroupAdapter<ViewHolder>()
    /**
     * US locale fixes grouping to commas and Latin digits, e.g. 12345 received prescriptions
     * display as "12,345".
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.US)

    override fun onStarted(RequestID: Int) {
        showLoadingPanel()
    }

    /**
     * The item is cast without checking, so each request id must be answered with the matching
     * type.
     */
    override fun <T> onSuccess(item: T, RequestID: Int, meta: Any?) {
        when (RequestID) {
            getDetailsPharmacyReqId -> {
                activeDetailsPharmacy = item as DetailsPharmacy
                // Any exception while rendering shows an error message and leaves the screen. The
                // loading panel is hidden afterwards in either case.
                try {
                    refreshUI()
                } catch (e: Exception) {
                    MessageAlert.showMessage("خطا در دریافت اطلاعات، لطفا با پشتیبانی تماس بگیرید.")
                    findNavController().popBackStack()
                }
                hideLoadingPanel()
            }
            getDistanceToPharmacyReqId -> {
            }
            canSubmitSpecialPrescriptionReqId -> {
                hideLoadingPanel()
            }
        }
    }

    /**
     * The message is not shown. Any failed request simply closes the screen.
     */
    override fun onFailure(RequestID: Int, message: String) {
        hideLoadingPanel()
        findNavController().popBackStack()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPharmacyDetailsBinding>(
            inflater,
            R.layout.fragment_pharmacy_details,
            container,
            false
        )
        // The factory supplies the view model's dependencies. The listener must be set here,
        // before onViewCreated triggers fetchData, or the first request's callbacks would have
        // nowhere to go.
        detailsViewModel = ViewModelProvider(this, factoryDetails)
            .get(PharmacyDetailsViewModel::class.java)
        binding.viewmodel = detailsViewModel
        binding.lifecycleOwner = this
        detailsViewModel.networkListener = this
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
    }

    /**
     * Listeners are attached before the data arrives, so they must tolerate activeDetailsPharmacy
     * still being null.
     */
    private fun initMain() {
        initListeners()
        fetchData()
        initObservers()
    }

    private fun initObservers() {

    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.activity_detail_pharmacy_img_back)
            .setOnClickListener { findNavController().popBackStack() }
        requireView().findViewById<AppCompatImageView>(R.id.activity_detail_pharmacy_img_route)
            .setOnClickListener {

            // Each coordinate passes through its string form to a Float. Locale.ENGLISH keeps a
            // dot decimal separator, and %f prints six decimals, e.g. 35.7 becomes "35.700000",
            // giving "geo:35.700000,51.400000?q=35.700000,51.400000(name)".
            val uri = String.format(
                Locale.ENGLISH, "geo:%f,%f?q=%f,%f(%s)",
                activeDetailsPharmacy?.latitude.toString().toFloat(),
                activeDetailsPharmacy?.longitude.toString().toFloat(),
                activeDetailsPharmacy?.latitude.toString().toFloat(),
                activeDetailsPharmacy?.longitude.toString().toFloat(),
                activeDetailsPharmacy?.name
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

        }
        // Both send buttons pass the same arguments and differ only in their destination.
        // initialPharmacyId is null if the details have not loaded yet.
        requireView().findViewById<MaterialButton>(R.id.btnSend).setOnClickListener {

            findNavController().navigate(
                R.id.sendFragment,
                bundleOf(
                    "ignoreReferralPharmacy" to true,
                    "initialPharmacyId" to activeDetailsPharmacy?.id,
                    "ignoreSmartMode" to false,
                    "ACTIVE_TAG" to 8
                )
            )
        }
        requireView().findViewById<MaterialButton>(R.id.btnSend2).setOnClickListener {
            findNavController().navigate(
                R.id.sendPickModeFragment,
                bundleOf(
                    "ignoreReferralPharmacy" to true,
                    "initialPharmacyId" to activeDetailsPharmacy?.id,
                    "ignoreSmartMode" to false,
                    "ACTIVE_TAG" to 8
                )
            )
        }

    }

    private fun fetchData() {

        // Missing keys fall back to empty strings, so with no "ID" the request is sent with an
        // empty id.
        arguments?.let {
            pharmacyId = it.getString("ID", "")
            userLocation = it.getString("userLocation", "")
            if (userLocation.isNotEmpty()) {
                // userLocation is expected as "lat lng" separated by one space, e.g. "35.7 51.4"
                // gives "35.7" and "51.4". Extra parts are ignored, and fewer than two parts make
                // the destructuring throw.
                val (userLocationLat, userLocationLng) = userLocation.split(" ".toRegex())
                this.userLocationLat = userLocationLat
                this.userLocationLng = userLocationLng
            }
        }

        // The content stays hidden until refreshUI's final coroutine shows it, so an unfinished
        // screen is never visible.
        val cl = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout)
        cl.hide()
        // The request is only started here; the results arrive later through the listener
        // callbacks, not by waiting on these delays.
        Coroutines.main {
            initGetPharmacyDetails()
            delay(100)

            delay(100)
        }
    }

    private fun initGetPharmacyDetails() {
        detailsViewModel.getDetailsPharmacy(pharmacyId, getDetailsPharmacyReqId)
    }

    private fun refreshUI() {
        // All view filling is skipped when no record is stored, but the handler and blink setup
        // after this block still run.
        activeDetailsPharmacy?.let { activeDetailsPharmacy ->
            requireView().findViewById<AppCompatTextView>(R.id.TvDoctorName).setText(
                MessageFormat.format(
                    "داروخانه {0}",
                    activeDetailsPharmacy.name
                )
            )
            requireView().findViewById<AppCompatTextView>(R.id.TvTypePharamcy).setText(
                activeDetailsPharmacy.pharmacyType
            )
            requireView().findViewById<AppCompatTextView>(R.id.TvTimeOpen).setText(
                activeDetailsPharmacy.pharmacyService
            )

            requireView().findViewById<AppCompatTextView>(R.id.TvVisitProfile).setText(
                activeDetailsPharmacy.referralCode
            )

            requireView().findViewById<AppCompatTextView>(R.id.TvRecivePrescription)
                .setText(
                    numberFormat.format(activeDetailsPharmacy.receivedPrescriptions)
                )

            // In the open branch the time-to-close text is shown and filled first, then hidden
            // again when the pharmacy is open around the clock. The closed branch always hides it.
            if (activeDetailsPharmacy.pharmacyMetaInfo.isOpen) {

                requireView().findViewById<AppCompatTextView>(R.id.TvPharamcyStatus)
                    .setText("داروخانه باز است")
                requireView().findViewById<AppCompatTextView>(R.id.TvTimToClosePharamcy)
                    .show()
                requireView().findViewById<AppCompatTextView>(R.id.TvTimToClosePharamcy)
                    .setText(
                        activeDetailsPharmacy.pharmacyMetaInfo.timeLeftToClose
                    )
                if (activeDetailsPharmacy.pharmacyMetaInfo.isAllTimeOpen) {
                    requireView().findViewById<AppCompatTextView>(R.id.TvTimToClosePharamcy)
                        .gone()
                }

                requireView().findViewById<AppCompatTextView>(R.id.TvPharamcyStatus)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )

                requireView().findViewById<AppCompatImageView>(R.id.ImgTitle)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.img_detail_pharmecy_active
                        )
                    )

                requireView().findViewById<AppCompatImageView>(R.id.ImgStatus)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_circle_check_green
                        )
                    )

            } else {

                requireView().findViewById<AppCompatTextView>(R.id.TvPharamcyStatus)
                    .setText("داروخانه بسته است")
                requireView().findViewById<AppCompatTextView>(R.id.TvTimToClosePharamcy).gone()
                requireView().findViewById<AppCompatTextView>(R.id.TvPharamcyStatus)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorRed
                        )
                    )
                requireView().findViewById<AppCompatImageView>(R.id.ImgTitle)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.img_detail_phamacy_deactive
                        )
                    )

                requireView().findViewById<AppCompatImageView>(R.id.ImgStatus)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_cancel_24
                        )
                    )
            }
            requireView().findViewById<AppCompatTextView>(R.id.TvAddress)
                .setText("آدرس: " + activeDetailsPharmacy.address)

            requireView().findViewById<AppCompatTextView>(R.id.TvPharmacyNumber)
                .setText("شماره تماس: " + activeDetailsPharmacy.phone1)
            // The dial intent reads the phone number of this rendered record, and only opens the
            // dialer with the number filled in, without placing the call.
            requireView().findViewById<AppCompatTextView>(R.id.TvPharmacyNumber)
                .setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + activeDetailsPharmacy.phone1)
                    startActivity(intent)
                }

            requireView().findViewById<TextView>(R.id.tvRate).text =
                activeDetailsPharmacy.rate.toString()
            // A null rateCount is rendered as 0 here.
            requireView().findViewById<TextView>(R.id.tvTotalRateCount).text =
                (activeDetailsPharmacy.rateCount ?: 0).toString() + " نظر "
            // The rating card is toggled only when rateCount is non-null. With null it keeps
            // whatever visibility it already had.
            activeDetailsPharmacy.rateCount?.let { rateCount ->
                if (rateCount > 0) {
                    requireView().findViewById<MaterialCardView>(R.id.clRateParent).show()

                } else {
                    requireView().findViewById<MaterialCardView>(R.id.clRateParent).gone()
                }
            }

            // Fresh Flexbox managers are created on each call, so tags flow in rows and wrap onto
            // new lines instead of scrolling.
            val flexboxLayoutManager1 = FlexboxLayoutManager(context)
            flexboxLayoutManager1.flexDirection = FlexDirection.ROW
            flexboxLayoutManager1.flexWrap = FlexWrap.WRAP
            requireView().findViewById<RecyclerView>(R.id.rcvInsurances).layoutManager =
                flexboxLayoutManager1

            requireView().findViewById<RecyclerView>(R.id.rcvInsurances).adapter = insAdapter

            val flexboxLayoutManager2 = FlexboxLayoutManager(context)
            flexboxLayoutManager2.flexDirection = FlexDirection.ROW
            flexboxLayoutManager2.flexWrap = FlexWrap.WRAP
            requireView().findViewById<RecyclerView>(R.id.rcvCatTags).layoutManager =
                flexboxLayoutManager2
            requireView().findViewById<RecyclerView>(R.id.rcvCatTags).adapter = tagsAdapter
            insAdapter.clear()
            tagsAdapter.clear()
            for (i in activeDetailsPharmacy.insurances) {
                insAdapter.add(InsuranceTagAdapter(i))
            }
            if (activeDetailsPharmacy.insurances.isNotEmpty()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.clInsTags).show()
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.clInsTags).gone()
            }
            for (j in activeDetailsPharmacy.tags) {
                tagsAdapter.add(CategoryTagAdapter(j))
            }
            if (activeDetailsPharmacy.tags.isNotEmpty()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.clCatTags).show()
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.clCatTags).gone()
            }
            // When an icon URL exists it replaces the open or closed drawable set above, in both
            // the title image and its blink overlay.
            if (!activeDetailsPharmacy.pharmacyIcon.isNullOrEmpty()) {
                Picasso.get().load(activeDetailsPharmacy.pharmacyIcon)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.ImgTitle))
                Picasso.get().load(activeDetailsPharmacy.pharmacyIcon)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.ImgTitleBlink))
            }

        }

        // Each refreshUI call builds its own handler and runnable, so a second successful load
        // starts a second independent blink loop.
        val handler = Handler(Looper.getMainLooper())
        // Briefly blinks the title image while the pharmacy is open, then reschedules itself at a random interval
        val animator: Runnable = object : Runnable {
            override fun run() {
                try {
                    activeDetailsPharmacy?.let {

                        // The blink is a 110 ms show-then-hide of the overlay image, run in a
                        // coroutine so the handler thread is not blocked during the pause.
                        if (it.pharmacyMetaInfo?.isOpen == true) {

                            Coroutines.main {
                                // Once the screen is left its view is null and the blink stops.
                                if (view?.findViewById<AppCompatImageView>(R.id.ImgTitleBlink) == null)
                                    return@main

                                requireView().findViewById<AppCompatImageView>(R.id.ImgTitleBlink)
                                    .show()
                                delay(110)

                                if (view?.findViewById<AppCompatImageView>(R.id.ImgTitleBlink) == null)
                                    return@main
                                requireView().findViewById<AppCompatImageView>(R.id.ImgTitleBlink)
                                    .hide()
                            }

                        }
                    }

                    // The next run is scheduled nextInt(15) * 1000 + 7 ms later, which gives 7 ms
                    // up to 14,007 ms; e.g. a draw of 3 gives 3,007 ms. Once the view is
                    // destroyed, requireView throws, the catch prints the stack trace, and nothing
                    // is rescheduled, which ends the loop.
                    if (requireView().findViewById<AppCompatImageView>(R.id.ImgTitleBlink) != null)
                        handler.postDelayed(this, (Random().nextInt(15) * 1000 + 7).toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Coroutines.main {
            // The title starts fully transparent just before the layout appears, and the FlipInY
            // animation then brings it into view.
            requireView().findViewById<AppCompatImageView>(R.id.ImgTitle).alpha = 0.0f
            requireView().findViewById<ConstraintLayout>(R.id.constraintLayout).show()
            YoYo.with(Techniques.FlipInY).playOn(requireView().findViewById(R.id.ImgTitle))
            // The first blink waits (nextInt(4) + 1) * 1000 ms, i.e. one to four whole seconds,
            // e.g. a draw of 2 gives 3,000 ms.
            delay((Random().nextInt(4) + 1).toLong() * 1000)
            try {
                handler.post(animator)
            } catch (e: Exception) {

            }
        }
    }

}
