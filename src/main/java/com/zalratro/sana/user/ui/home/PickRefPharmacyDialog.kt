/*
 * Shows a bottom-sheet dialog where the user picks a pharmacy from a list loaded through
 * HomeViewModel, filters it by typed text and submits the chosen pharmacy's referral code. Results
 * arrive through the NetworkListener callbacks and are told apart by request id. A successful list
 * load fills the Groupie adapter and keeps a copy for filtering. A successful referral submission
 * triggers a user refresh, whose success closes the dialog. Rows call back into setPickPharmacy,
 * which wires the confirm button, so the view model must exist in onCreateView before initMain and
 * the listeners use it in onViewCreated.
 */
package com.zalratro.sana.user.ui.home

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogPickRefPharmacyBinding
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.MessageAlert
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import kotlinx.android.synthetic.main.dialog_pick_ref_pharmacy.view.*

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class PickRefPharmacyDialog : BottomSheetDialogFragment(), NetworkListener, KodeinAware {
    override val kodein: Kodein by kodein()
    private val factory: HomeViewModelFactory by instance()

    private lateinit var viewModel: HomeViewModel
    lateinit var mContext: Context
    /**
     * These three ids are how onSuccess tells the calls apart, so they must stay distinct from
     * each other.
     */
    private val initSearchApiReqId = 1

    private val reqSubmitRefer = 2
    private val reqRefreshMe = 3
    /**
     * Unfiltered list from the last successful load; every search filters from this copy. It is
     * null until the load succeeds, so typing before then leaves the list empty.
     */
    private var initialList: PharmacyDetailsListResponse? = null
    private var searchAdapter = GroupAdapter<ViewHolder>()
    var bottomSheetInternal: View? = null

    override fun onFailure(requestId: Int, message: String) {

    }

    override fun onStarted(requestId: Int) {

    }

    /**
     * Success chains as submitRefer, then refreshMe, then dismiss, so the dialog closes only after
     * the user data has been reloaded; the cast below assumes this id always carries a
     * PharmacyDetailsListResponse.
     */
    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if (requestId == initSearchApiReqId) {
            t as PharmacyDetailsListResponse
            handlePharmaciesLoaded(t)
        } else if (requestId == reqSubmitRefer) {
            MessageAlert.showMessage(
                "داروخانه محبوب با موفقیت اضافه شد.",
                MessageAlert.Companion.Status.I
            )
            viewModel.refreshMe(reqRefreshMe)
        } else if (requestId == reqRefreshMe) {
            this.dismiss()
        }
    }

    private fun handlePharmaciesLoaded(data: PharmacyDetailsListResponse) {
        initialList = data
        searchAdapter.clear()
        data.forEach {
            searchAdapter.add(SearchAdapter(it, this))
        }
        YoYo.with(Techniques.TakingOff).playOn(requireView().clLoading)
        requireView().clLoading.gone()
        requireView().clSearch.show()
        requireView().rcPharmacyList.show()
        // The count reflects the full loaded list and is not updated when the search filter
        // narrows the rows.
        requireView().tvPhCount.text = data.size.toString() + " " +"داروخانه "
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil
            .inflate<DialogPickRefPharmacyBinding>(
                inflater,
                R.layout.dialog_pick_ref_pharmacy,
                container,
                false
            )
        // The provider is owned by this fragment, so the dialog gets its own HomeViewModel
        // instance; registering as networkListener routes that instance's results to the callbacks
        // above.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        // The sheet container and the laid-out view are only available once the dialog shows. The
        // list height is fixed to half the screen, e.g. a 1920 px screen gives 960 px. The
        // container is kept so setPickPharmacy can expand the sheet.
        this.dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet)
            val params: ViewGroup.LayoutParams = requireView().rcPharmacyList.getLayoutParams()
            params.height = ScreenUtils.getScreenHeight() / 2
            requireView().rcPharmacyList.setLayoutParams(params)
            bottomSheetInternal
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initMain() {
        arguments
        // The list request is sent only if a user is already present in the view model; otherwise
        // no request goes out and the loading panel stays.
        viewModel.user.value?.let {
            viewModel.getListPharmacies(it.countryDivisionID.toString(), null, initSearchApiReqId)

        }
        requireView().rcPharmacyList.apply {
            this.adapter = searchAdapter
            // Rows are laid out in a two-column grid.
            this.layoutManager = GridLayoutManager(this@PickRefPharmacyDialog.context, 2)
        }

    }

    private fun initListeners() {
        requireView().TvDetailTop.setOnClickListener {
            dismiss()
        }
        requireView().etValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke rebuilds the rows from initialList: empty text restores all of them,
            // otherwise a pharmacy is kept when its address or name contains the text
            // case-sensitively, so "Park" matches "Parkside" but not "parkside".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    searchAdapter.clear()
                    if (s.isEmpty()) {
                        initialList?.forEach {
                            searchAdapter.add(SearchAdapter(it, this@PickRefPharmacyDialog))
                        }
                    } else {
                        initialList?.forEach {
                            if (it.address.contains(s) || it.name.contains(s))
                                searchAdapter.add(SearchAdapter(it, this@PickRefPharmacyDialog))
                        }
                    }
                    searchAdapter.notifyDataSetChanged()
                }


            }
        })
    }

    /**
     * Called when a row is tapped. It reveals the confirm button, pulses it after layout via post,
     * hides the keyboard and expands the sheet so the button is visible. Each tap replaces the
     * click listener, so only the last picked pharmacy is submitted, and nothing is sent while the
     * user has no user name.
     */
    fun setPickPharmacy(d: DetailsPharmacy) {
        requireView().finalPickPharmacy.show()
        requireView().finalPickPharmacy.post {
            YoYo
                .with(Techniques.Pulse)
                .playOn(requireView().finalPickPharmacy)
        }
        KeyboardUtils.hideSoftInput(requireView().etValue)

        requireView().finalPickPharmacy.text = "انتخاب داروخانه " + d.name
        requireView().finalPickPharmacy.setOnClickListener {
            viewModel.user.value?.userName?.let { userName ->
                viewModel.submitRefer(d.referralCode, userName, reqSubmitRefer)

            }
        }
        bottomSheetInternal?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }

    }

    fun handleBack(): Boolean = true

}
