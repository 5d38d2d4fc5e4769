/*
 * Shows the signed-in user's prescriptions, or the pharmacy's prescriptions when the user has a
 * pharmacyId, in a paged list split into an active tab and an archive tab, with a numeric ID
 * search. Tab switches, pull-to-refresh, searches, the "RefreshPrescription" bus event and closing
 * the search all call fetchPrescriptionList(true), which resets paging and clears the adapter.
 * Scrolling to the bottom requests the next page instead. The view model reports each request back
 * through the NetworkListener callbacks, and onSuccess merges the returned page into the adapter.
 * requestInProgress, currentPage and reachedLastPage are shared by those callbacks, the scroll
 * listener and updateTabUi, and they keep a second request from starting while one is running.
 */
package com.zalratro.sana.user.ui.prescription

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentPrescriptionListBinding
import com.zalratro.sana.user.model.prescription.PrescriptionList
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import java.math.BigInteger

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * Implements NetworkListener so the view model can call back into this fragment; onCreateView
 * registers it as the view model's listener before any request is made.
 */
class PrescriptionListFragment : Fragment(), NetworkListener, KodeinAware,
    SwipeRefreshLayout.OnRefreshListener {

    private var currentTab = 1 // 0 : archive , 1 : active
    private val listAdapter = GroupAdapter<ViewHolder>()
    private lateinit var viewModel: PrescriptionViewModel
    /**
     * Passed as the request ID with every list request; none of the callbacks below check it, so
     * every response is treated as a PrescriptionList.
     */
    private val reqGetPrescription = 1

    /**
     * Paging state: requestInProgress is true between onStarted and onSuccess/onFailure;
     * currentPage is the zero-based page index sent to the view model; reachedLastPage is set once
     * a page comes back empty.
     */
    private var requestInProgress = false
    private var reachedLastPage = false
    private var currentPage = 0
    /**
     * True while the search panel replaces the tab panel; only then is the search text sent as a
     * filter.
     */
    private var searchPanelActive = false
    /**
     * Chosen once in onViewCreated. It selects the pharmacy status field and the pharmacy flags of
     * each status config, and it hides the add button.
     */
    private var isPharmacy = false
    /**
     * Request code for the speech recognizer; onActivityResult matches on it.
     */
    private val REQUEST_VOICE = 364

    override val kodein by kodein()
    /**
     * Resolved lazily through Kodein, so it is only read in onCreateView, after the fragment has a
     * context.
     */
    private val factory: PrescriptionViewModelFactory by instance()

    /**
     * requireView throws when the fragment has no view, for example when a callback arrives after
     * the view is destroyed; the empty catch drops that case.
     */
    override fun onStarted(requestId: Int) {
        try {
            requestInProgress = true
            requireView().findViewById<ProgressBar>(R.id.pbLoading).show()
        } catch (_: Exception) {
        }
    }

    /**
     * Clears the in-progress flag before the merge, so the scroll listener can ask for another
     * page afterwards. A response that is not a PrescriptionList fails the cast, is caught, and
     * leaves the progress bar visible.
     */
    override fun <T> onSuccess(response: T, requestId: Int, param: Any?) {
        try {
            requestInProgress = false
            updatePrescriptionList(response as PrescriptionList)
            requireView().findViewById<ProgressBar>(R.id.pbLoading).gone()
        } catch (_: Exception) {

        }
    }

    /**
     * Rolls the page index back so the next scroll retries the same page. For example, if page 2
     * fails, currentPage returns to 1 and the next bottom scroll requests 2 again. Page 0 is never
     * decremented below zero.
     */
    override fun onFailure(requestId: Int, message: String) {
        try {
            requestInProgress = false
            if (currentPage > 0) currentPage--
            requireView().findViewById<ProgressBar>(R.id.pbLoading).gone()
        } catch (_: Exception) {
        }
    }

    /**
     * Stops the swipe spinner at once and relies on pbLoading, which onStarted shows, as the
     * loading indicator. It then reloads from page 0.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        fetchPrescriptionList(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentPrescriptionListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_prescription_list, container, false
        )
        // Scoped to this fragment, so the view model and its user and appConfig LiveData outlive
        // view recreation within the same fragment instance.
        viewModel = ViewModelProvider(this, factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the user LiveData as it is at this moment; if it has no value yet, the screen runs
        // in user mode.
        isPharmacy = viewModel.user.value?.pharmacyId != null
        if (isPharmacy)
            requireView().findViewById<AppCompatTextView>(R.id.tvPageTitle).text =
                "نسخه\u200cهای داروخانه"
        // Resets the search state on every view creation, so a recreated view starts on the tab
        // panel with no filter.
        searchPanelActive = false
        requireView().findViewById<AppCompatEditText>(R.id.etSearchValue).setText("")
        initMain()
        initListeners()
    }

    /**
     * Prepares the refresh layout, the list and the empty boxes, picks the starting tab, and
     * triggers the first load through updateTabUi.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun initMain() {
        try {
            hideLoadingPanel()
        } catch (_: Exception) {
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent,
            R.color.colorPrimary,
            R.color.colorAccent
        )

        // The adapter is a fragment field that survives view recreation, so it is emptied before
        // being attached to the new RecyclerView.
        listAdapter.clear()
        requireView().findViewById<RecyclerView>(R.id.recMain).adapter = listAdapter
        requireView().findViewById<RecyclerView>(R.id.recMain).setHasFixedSize(true)

        requireView().findViewById<RecyclerView>(R.id.recMain).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recMain).removeAllViews()
        // Disables nested scrolling on the list.
        requireView().findViewById<RecyclerView>(R.id.recMain).isNestedScrollingEnabled = false

        requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxActive).gone()
        requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxArchive).gone()

        try {
            // Only an explicit false (or a missing key in a present bundle) selects the archive
            // tab. With no arguments at all, the comparison is null == false, which is false, so
            // the active tab stays selected.
            if (arguments?.getBoolean("TAB", false) == false) currentTab = 0
        } catch (_: Exception) {
        }

        // clearList = false bypasses the same-tab early return in updateTabUi. Without it, the
        // initial tab would match currentTab and no first load would happen.
        updateTabUi(currentTab, false)

        if (isPharmacy)
            requireView().findViewById<LinearLayoutCompat>(R.id.btnAddNewPrescription).gone()

    }

    private fun initListeners() {

        requireView().findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            findNavController().popBackStack()
        }

        // updateTabUi ignores these taps while a request is running or when the tab is already
        // selected.
        requireView().findViewById<FrameLayout>(R.id.btnTabArchive).setOnClickListener {
            updateTabUi(0)
        }

        requireView().findViewById<FrameLayout>(R.id.btnTabActive).setOnClickListener {
            updateTabUi(1)
        }

        // Opens the search panel with an empty field and the keyboard up. No fetch happens until
        // Start Search is tapped.
        requireView().findViewById<AppCompatImageView>(R.id.btnToggleSearchMode).setOnClickListener {
            requireView().findViewById<AppCompatEditText>(R.id.etSearchValue).setText("")
            requireView().findViewById<AppCompatEditText>(R.id.etSearchValue).requestFocus()
            KeyboardUtils.showSoftInput(requireView().findViewById<AppCompatEditText>(R.id.etSearchValue))
            requireView().findViewById<LinearLayoutCompat>(R.id.clMainTabPanel).gone()
            requireView().findViewById<LinearLayoutCompat>(R.id.clSearchTabPanel).show()
            searchPanelActive = true
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnMicSearch).setOnClickListener {
            promptSpeechInput()
        }

        requireView().findViewById<MaterialButton>(R.id.btnStartSearch).setOnClickListener {
            val value = requireView().findViewById<AppCompatEditText>(R.id.etSearchValue).text.toString()
            // Only non-empty, all-digit text is searched; anything else shows a message and does
            // nothing more.
            if(value.isEmpty() || !TextUtils.isDigitsOnly(value)) {
                MessageAlert.showMessage("جهت جستجو شناسه عددی نسخه را وارد کنید.")
                return@setOnClickListener
            }
            fetchPrescriptionList(true)
        }

        // Infinite paging: when the list can no longer scroll down, the next page is requested
        // unless the last page was reached or a request is running.
        requireView().findViewById<RecyclerView>(R.id.recMain)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val endHasBeenReached = !recyclerView.canScrollVertically(1)
                    if (endHasBeenReached) {
                        // dy != 0 skips the onScrolled(0, 0) call RecyclerView makes after a
                        // layout pass, so a short list that already fits does not page on its own.
                        if (!reachedLastPage && !requestInProgress && dy != 0) {
                            currentPage++
                            fetchPrescriptionList(false)
                        }
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })

        // Every item in this adapter is a PrescriptionAdapter, so the cast holds; the row's
        // prescription id is passed to the details screen as "ID".
        listAdapter.setOnItemClickListener { item, _ ->
            findNavController().navigate(
                R.id.action_prescriptionListFragment_to_prescriptionDetailsFragment,
                bundleOf("ID" to (item as PrescriptionAdapter).pData.id)
            )
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.btnAddNewPrescription).setOnClickListener {
            // The check may show a dialog and return false, in which case the navigation is
            // skipped.
            if (canSubmitPrescription())
                try {
                    findNavController().navigate(R.id.sendPickModeFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }

        // Observed with viewLifecycleOwner so the observer is removed with the view; each event
        // reloads the current tab from page 0.
        LiveEventBus.get<Any>("RefreshPrescription").observe(viewLifecycleOwner, {
            fetchPrescriptionList(true)
        })
    }

    /**
     * Starts the system speech recognizer in Persian (fa_IR), free-form. If no activity can handle
     * it, a message is shown after a 300 ms delay.
     */
    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa_IR")
        try {
            startActivityForResult(intent, REQUEST_VOICE)
        } catch (a: ActivityNotFoundException) {
            a.printStackTrace()
            Handler(Looper.getMainLooper()).postDelayed({
                MessageAlert.showMessage("دستگاه شما از این ویژگی پشتیبانی نمیکند!")
            }, 300)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_VOICE -> {
                if (resultCode == RESULT_OK && null != data) {
                    val result =
                        data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Spaces are removed before the text is placed in the field, so spoken digits
                    // such as "12 34" become "1234" and can pass the digits-only check in the
                    // search button.
                    val spokenText = result!![0]
                    requireView().findViewById<AppCompatEditText>(R.id.etSearchValue)
                        .setText(spokenText.trim().replace(" ", ""))
                }
            }
        }
    }

    /**
     * Returns true when the user LiveData is empty or the profile is complete. It returns false
     * after showing a dialog when countryDivisionID is 0 or nationalCode is zero or null.
     */
    private fun canSubmitPrescription(): Boolean {
        viewModel.user.value?.let { response ->
            if (response.countryDivisionID == 0 || response.nationalCode == BigInteger.ZERO || response.nationalCode == null) {

                Dialog(
                    requireView().findViewById<LinearLayoutCompat>(R.id.btnAddNewPrescription).context,
                    R.style.Transparent
                ).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.dialog_message)
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    findViewById<AppCompatTextView>(R.id.TvMessage).text =
                        "کاربر عزیز برای ثبت نسخه نیاز به تکمیل حساب کاربری و انتخاب شهر خود را دارید"
                    // This message replaces the one above, so when both fields are missing the
                    // national-code message is the one shown.
                    if (response.nationalCode == BigInteger.ZERO || response.nationalCode == null)
                        findViewById<AppCompatTextView>(R.id.TvMessage).text =
                            "کاربر عزیز برای ثبت نسخه نیاز به تکمیل حساب کاربری و تعیین شماره ملی خود را دارید"
                    findViewById<AppCompatTextView>(R.id.TvMessage).setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<LinearLayoutCompat>(R.id.btnAddNewPrescription).context,
                            R.color.colorRed
                        )
                    )
                    findViewById<LinearLayoutCompat>(R.id.LinCircle).background =
                        ContextCompat.getDrawable(
                            requireView().findViewById<LinearLayoutCompat>(R.id.btnAddNewPrescription).context,
                            R.drawable.bg_circle_red_light_fill
                        )
                    findViewById<AppCompatImageView>(R.id.IcoMessage).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireView().findViewById<LinearLayoutCompat>(R.id.btnAddNewPrescription).context,
                            R.drawable.ic_close_white
                        )
                    )
                    findViewById<AppCompatButton>(R.id.btnAccept).text = "تکمیل پروفایل"
                    // Leads to profile editing; the dialog is dismissed even if navigation throws.
                    findViewById<AppCompatButton>(R.id.btnAccept).setOnClickListener {
                        try {
                            findNavController().navigate(R.id.editProfileFragment)
                        } catch (ignored: Exception) {
                        }
                        dismiss()
                    }
                    show()
                }
                return false
            }
            return true
        }
        return true
    }

    /**
     * Restyles the tab header for selectedTab (0 archive, 1 active), records it, and reloads from
     * page 0. It returns without effect while a request runs, or when the tab is already current
     * and clearList is true.
     */
    private fun updateTabUi(selectedTab: Int, clearList: Boolean = true) {
        if (requestInProgress) return
        if (currentTab == selectedTab && clearList) return
        requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxActive).gone()
        requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxArchive).gone()
        when (selectedTab) {
            0 -> {
                requireView().findViewById<View>(R.id.ViBackgroundArchive).show()
                requireView().findViewById<View>(R.id.ViBackgroundActive).hide()
                YoYo.with(Techniques.FadeIn).duration(400).playOn(
                    requireView().findViewById<View>(R.id.ViBackgroundArchive)
                )
                requireView().findViewById<AppCompatTextView>(R.id.TvArchive).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                        R.color.colorWhite
                    )
                )
                requireView().findViewById<AppCompatImageView>(R.id.ImgArchive).setColorFilter(
                    ContextCompat.getColor(
                        requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                        R.color.colorWhite
                    ), android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                requireView().findViewById<AppCompatTextView>(R.id.TvPrescriptionActive)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                            R.color.colorGray200
                        )
                    )
                requireView().findViewById<AppCompatImageView>(R.id.ImgActive).setColorFilter(
                    ContextCompat.getColor(
                        requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                        R.color.colorGray200
                    ), android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            }
            1 -> {
                requireView().findViewById<View>(R.id.ViBackgroundArchive).hide()
                requireView().findViewById<View>(R.id.ViBackgroundActive).show()
                YoYo.with(Techniques.FadeIn).duration(400).playOn(
                    requireView().findViewById<View>(R.id.ViBackgroundActive)
                )
                requireView().findViewById<AppCompatTextView>(R.id.TvPrescriptionActive)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                            R.color.colorWhite
                        )
                    )
                requireView().findViewById<AppCompatImageView>(R.id.ImgActive).setColorFilter(
                    ContextCompat.getColor(
                        requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                        R.color.colorWhite
                    ), android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                requireView().findViewById<AppCompatTextView>(R.id.TvArchive).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                        R.color.colorGray200
                    )
                )
                requireView().findViewById<AppCompatImageView>(R.id.ImgArchive).setColorFilter(
                    ContextCompat.getColor(
                        requireView().findViewById<AppCompatTextView>(R.id.TvArchive).context,
                        R.color.colorGray200
                    ), android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        // Set only after the restyle, because getCalculatedStatus inside the fetch reads
        // currentTab to build the status filter.
        currentTab = selectedTab
        fetchPrescriptionList(true)
    }

    /**
     * Merges one page into the adapter by prescription id: an existing row gets its data replaced,
     * and a new id is appended with the status config whose code matches its status (or null if
     * none matches). For example, if the list holds ids 5 and 6 and the page returns 6 and 7, row
     * 6 is updated and 7 is added.
     */
    private fun updatePrescriptionList(result: PrescriptionList) {
        // An empty page ends paging until the next fetchPrescriptionList(true) resets the flag.
        if (result.size == 0)
            reachedLastPage = true

        for (item in result) {
            val status = if (isPharmacy)
                item.prescriptionPharmacyStatus
            else
                item.prescriptionStatus


            var updateExisted = false
            for (itemPos in 0 until listAdapter.itemCount) {
                if ((listAdapter.getItem(itemPos) as PrescriptionAdapter).pData.id == item.id) {
                    (listAdapter.getItem(itemPos) as PrescriptionAdapter).pData = item
                    updateExisted = true
                }
            }

            if (!updateExisted)
                listAdapter.add(
                    PrescriptionAdapter(
                        statusConfig = viewModel.appConfig.value?.statusConfigs?.firstOrNull { statusConfig ->
                            statusConfig.code == status
                        },
                        isPharmacy,
                        pData = item
                    )
                )

        }
        // Forces every row to rebind, which also makes the in-place pData replacements visible.
        listAdapter.notifyDataSetChanged()

        // Shows only the empty box that belongs to the current tab, and only when the adapter
        // holds no rows after the merge.
        if (currentTab == 1) {
            if (listAdapter.itemCount == 0) {
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxActive).show()
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxArchive).gone()
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxActive).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxArchive).gone()
            }
        } else {
            if (listAdapter.itemCount == 0) {
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxActive).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxArchive).show()
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxArchive).gone()
                requireView().findViewById<LinearLayoutCompat>(R.id.emptyListBoxActive).gone()
            }
        }

    }

    /**
     * With initList true, paging restarts at page 0 and the list is cleared before the request.
     * With false, the already-incremented currentPage is requested and the results are appended.
     */
    private fun fetchPrescriptionList(initList: Boolean) {
        if (initList) {
            currentPage = 0
            reachedLastPage = false
            listAdapter.clear()
        }

        // The search argument is the text as an Int only while the search panel is open; otherwise
        // it is null. Text that does not fit an Int, such as "99999999999", also becomes null.
        viewModel.getPrescriptionList(
            isPharmacy,
            currentPage,
            getCalculatedStatus(),
            requireView().findViewById<AppCompatEditText>(R.id.etSearchValue).text.toString().toIntOrNull().takeIf { searchPanelActive },
            reqGetPrescription
        )
    }

    /**
     * Builds a comma-separated list of the status codes that belong to the current tab. It uses
     * the pharmacy flags or the user flags depending on isPharmacy: a flag of true puts the code
     * in the active tab, and false puts it in the archive tab.
     */
    private fun getCalculatedStatus(): String {
        var status = ""

        viewModel.appConfig.value?.statusConfigs?.let { statusConfigs ->
            for (statusConfig in statusConfigs) {
                if (isPharmacy) {
                    if (currentTab == 1 && statusConfig.pharmacyActiveList) {
                        status = "$status${statusConfig.code},"
                    } else if (currentTab == 0 && !statusConfig.pharmacyActiveList) {
                        status = "$status${statusConfig.code},"
                    }
                } else {
                    if (currentTab == 1 && statusConfig.userActiveList) {
                        status = "$status${statusConfig.code},"
                    } else if (currentTab == 0 && !statusConfig.userActiveList) {
                        status = "$status${statusConfig.code},"
                    }
                }
            }
        }

        // Drops the trailing comma. For example, codes 1 and 3 flagged active give "1,3," while
        // building, and "1,3" is returned for the active tab.
        return status.substringBeforeLast(",")
    }

    /**
     * Public hook for back handling. When the search panel is open, it closes it, reloads the
     * unfiltered tab and returns false. Otherwise it returns true and changes nothing.
     */
    fun handleBack(): Boolean {
        if (searchPanelActive) {
            requireView().findViewById<LinearLayoutCompat>(R.id.clMainTabPanel).show()
            requireView().findViewById<LinearLayoutCompat>(R.id.clSearchTabPanel).gone()
            searchPanelActive = false
            fetchPrescriptionList(true)
            return false
        }
        return true
    }

}
