/*
 * Shows a searchable list of pharmacies for the user's region and, when opened in picker mode,
 * lets the user select up to a limit and send the chosen ones back. On view creation it reads its
 * arguments, checks GPS, and asks the view model for the list with request id 1. The
 * NetworkListener callbacks deliver that list into initialList and the Groupie adapter. Typing, or
 * a voice result written into the search box, rebuilds the adapter from initialList.
 * selectedPharmacies is shared by every rebuild and by the Next button, which posts the picked
 * entries as JSON on LiveEventBus.
 */
package com.zalratro.sana.user.ui.pharmaciesList

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentPharmaciesListBinding
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Utils
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class PharmaciesListFragment : Fragment(), NetworkListener , KodeinAware {
    override val kodein by kodein()
    private val factory: PharmaciesListViewModelFactory by instance()
    private lateinit var viewModel: PharmaciesListViewModel

    /**
     * Zero means no tag: initMain turns 0 into null before it is passed to getListPharmacies.
     */
    private var activeTag: Int? = 0

    //LOC
    var selectedLocation: Location? = null

    //Rec
    private var searchAdapter = GroupAdapter<ViewHolder>()
    /**
     * Request code matched in onActivityResult to recognise the speech recognizer's result.
     */
    private val REQUEST_VOICE = 353
    /**
     * Request id passed to getListPharmacies and matched in onSuccess; responses with any other id
     * are ignored.
     */
    private val initSearchApiReqId = 1
    private var isPickerMode = false
    private var maxPickCount = 3


    /**
     * Ids never shown, in either the initial list or search results, filled from the EXCLUDE
     * argument.
     */
    private var excludePharmacies = arrayListOf<Int>()
    /**
     * Ids ticked by the user; kept across search rebuilds so each new item is created with its
     * checked state.
     */
    private var selectedPharmacies = arrayListOf<Int>()
    /**
     * Full server list, kept so searching filters locally instead of calling the network again.
     */
    private var initialList: PharmacyDetailsListResponse? = null
    override fun onStarted(requestId: Int) {
        try {
            // Any exception thrown while showing the panel is swallowed.
            showLoadingPanel()
        } catch (e: Exception) {
        }
    }

    override fun <T> onSuccess(response: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if (requestId == initSearchApiReqId) {
            // The cast assumes the response for this request id is a PharmacyDetailsListResponse.
            updateInitSearchList(response as PharmacyDetailsListResponse)
        }
    }

    override fun onFailure(requestId: Int, message: String) {
        // Nothing else happens on failure, so the list stays empty.
        hideLoadingPanel()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentPharmaciesListBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_pharmacies_list, container,
                false
        )
        viewModel = ViewModelProvider(this, factory)[PharmaciesListViewModel::class.java]

        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Registers this fragment to receive onStarted, onSuccess and onFailure for the view
        // model's requests.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isPickerMode = it.getBoolean("PICKER", false)
            maxPickCount = it.getInt("MAX_PICK_COUNT", 3)
            // Expects a JSON array of ids, for example "[12,7]", which ends up as 12 and 7 in
            // excludePharmacies; a missing argument gives an empty array.
            val ido = it.getString("EXCLUDE", "[]")
            val list = Gson().fromJson(ido, ArrayList::class.java)
            // Gson reads JSON numbers as Double, so convert through Number
            list.forEach { id ->
                excludePharmacies.add((id as Number).toInt())
            }
        }
        initMain()
    }


    private fun initMain() {

        // Example: no ACTIVE_TAG argument gives 0, which the next check turns into null.
        activeTag = if (arguments != null) {
            requireArguments().getInt(
                    "ACTIVE_TAG",
                    0
            )
        } else {
            0
        }
        if (activeTag == 0) {
            activeTag = null
        }
        requireView().findViewById<RecyclerView>(R.id.fragment_search_rec_main).adapter =
                searchAdapter
        // Raises the count badge and its arrow so they draw above neighbouring views.
        ViewCompat.setElevation(requireView().findViewById<ImageView>(R.id.tvPickedPharmacyArrow), 100f)
        ViewCompat.setElevation(requireView().findViewById<TextView>(R.id.tvPickedPharmacyCount), 100f)

        if (isPickerMode) {
            requireView().findViewById<ConstraintLayout>(R.id.containerPickPharmacies).show()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.containerPickPharmacies).gone()
        }

        updatePharmacyPickedCount()

        initListeners()

        // Skips the fetch when the adapter already holds items, such as when the view is rebuilt
        // after returning from the back stack.
        if (searchAdapter.itemCount == 0) {
            initialDefaultSearch()
        }
    }

    private fun initialDefaultSearch() {

        initLocationCity()

    }

    private fun initLocationCity() {
        // The location is only stored for the items; in every branch the request itself uses the
        // user's countryDivisionID, and no request is made while the user is null.
        val isGPSEnable = Utils.validationGPS(context)
        if (isGPSEnable) {
            val res = Utils.isGooglePlayServicesAvailable(activity)
            if (res) {
                val location = Utils.getLastKnownLocation(activity)
                if (location != null) {
                    selectedLocation = location
                    val user = viewModel.user.value
                    if (user != null) {
                        initSearchApi(user.countryDivisionID.toString())
                    }
                } else { //No Location return.
                    val user = viewModel.user.value
                    if (user != null) {
                        initSearchApi(user.countryDivisionID.toString())
                    }
                }
            } else { //No GooglePlay
                val user = viewModel.user.value
                if (user != null) {
                    initSearchApi(user.countryDivisionID.toString())
                }
            }
        } else {
            // With GPS off, a non-cancelable dialog offers either opening location settings, which
            // also leaves this screen, or continuing without location.
            AlertDialog.Builder(requireContext())
                    .setMessage("GPS  دستگاه شما غیر فعال است")
                    .setTitle("بررسی وضعیت GPS")
                    .setCancelable(false)
                    .setPositiveButton("فعال کردن GPS") { dialog, which ->
                        requireActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        dialog.dismiss()
                        findNavController().popBackStack()
                    }
                    .setNegativeButton("انصراف") { dialog, which ->
                        dialog.dismiss()

                        val user = viewModel.user.value
                        if (user != null) {
                            initSearchApi(user.countryDivisionID.toString())
                        }
                    }
                    .create().show()
        }
    }

    private fun initListeners() {

        requireView().findViewById<AppCompatImageView>(R.id.fragment_search_img_back).setOnClickListener {

            findNavController().popBackStack()
        }
        requireView().findViewById<AppCompatImageView>(R.id.img_search_mic).setOnClickListener {
            promptSpeechInput()
        }

        requireView().findViewById<AppCompatEditText>(R.id.Ed_Search_Text)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {}
                    // Each change clears the adapter and rebuilds it from initialList, so
                    // filtering never narrows an already filtered list.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            searchAdapter.clear()
                            if (it.isEmpty()) { //Reload InitList
                                initialList?.forEachIndexed { index, pacientDetail ->
                                    if (!excludePharmacies.contains(pacientDetail.id)) {
                                        // No search text is passed here, unlike the search branch,
                                        // which passes the typed text.
                                        searchAdapter.add(SearchAdapter(pacientDetail, 0, null, selectedLocation, isPickerMode, selectedPharmacies.contains(pacientDetail.id), this@PharmaciesListFragment))
                                    }
                                }
                            } else { //Search
                                // Matches on plain contains against address or name, so matching
                                // is case-sensitive.
                                initialList?.forEachIndexed { index, pharmacy ->
                                    if (!excludePharmacies.contains(pharmacy.id)) if (pharmacy.address.contains(s)
                                            || pharmacy.name.contains(s))
                                        searchAdapter.add(
                                                SearchAdapter(
                                                        pharmacy,
                                                        0,
                                                        s.toString(),
                                                        selectedLocation,
                                                        isPickerMode,
                                                        selectedPharmacies.contains(pharmacy.id),
                                                        this@PharmaciesListFragment
                                                )
                                        )
                                }
                            }
                            searchAdapter.notifyDataSetChanged()
                            // Toggles between the empty-state text and the list after every
                            // rebuild.
                            if (searchAdapter.itemCount == 0) {
                                requireView().findViewById<AppCompatTextView>(R.id.fragment_search_tv_noting).show()
                                requireView().findViewById<RecyclerView>(R.id.fragment_search_rec_main).gone()
                            } else {
                                requireView().findViewById<RecyclerView>(R.id.fragment_search_rec_main).show()
                                requireView().findViewById<AppCompatTextView>(R.id.fragment_search_tv_noting).gone()
                            }
                        }
                    }
                })

        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            // Keeps only entries still present in initialList; if the list never loaded, Gson
            // serialises null as "null".
            val pickedPharmacies = initialList?.filter { selectedPharmacies.contains(it.id) }
            findNavController().popBackStack()
            // Posted with a 150 ms delay after popping the back stack, giving the previous screen
            // time to be shown before the event arrives.
            LiveEventBus.get("PICKED_PHARMACY_IDS", String::class.java).postDelay(Gson().toJson(pickedPharmacies), 150)
        }

    }


    //INITIAL SEARCH
    private fun initSearchApi(idCity: String) {
        viewModel.getListPharmacies(idCity, activeTag, initSearchApiReqId)
    }

    private fun updateInitSearchList(list: PharmacyDetailsListResponse) {
        // sortBy with the negated flag puts entries whose isRef is true first, since false sorts
        // before true; being stable, it keeps the server order within each group.
        if (list.size > 1) {
            // referenced pharmacies first
            list.sortBy { !it.pharmacyMetaInfo.isRef }
        }

        // Stored before filtering, so excluded ids stay in initialList but are skipped whenever
        // items are built.
        initialList = list
        list.forEachIndexed { index, pharmacy ->
            if (!excludePharmacies.contains(pharmacy.id)) {
                searchAdapter.add(SearchAdapter(pharmacy, index * 0L, null, selectedLocation, isPickerMode, selectedPharmacies.contains(pharmacy.id), this))
            }
        }

        // Same empty-state toggle as the search listener, applied to the first load.
        if (searchAdapter.itemCount == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.fragment_search_tv_noting).show()
            requireView().findViewById<RecyclerView>(R.id.fragment_search_rec_main).gone()
        } else {
            requireView().findViewById<RecyclerView>(R.id.fragment_search_rec_main).show()
            requireView().findViewById<AppCompatTextView>(R.id.fragment_search_tv_noting).gone()
        }
    }

    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Asks the recognizer for Persian free-form speech.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa_IR")
        try {
            startActivityForResult(intent, REQUEST_VOICE)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // If no app can handle speech input, a message is shown on the main thread after 300
            // ms.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed(
                    {
                        MessageAlert.showMessage("دستگاه شما از این ویژگی پشتیبانی نمیکند!")
                    }, 300
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VOICE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Takes the first result; setting it into the search box fires the TextWatcher,
                // which filters the list.
                val text = result!![0]
                requireView().findViewById<AppCompatEditText>(R.id.Ed_Search_Text).setText(text)
            }
        }
    }

    //MultiSelection PHARMACY
    fun handleItemClickedForPick(phId: Int) {
        // Toggles membership. The count label is not refreshed here; updatePharmacyPickedCount has
        // to be called separately.
        if (selectedPharmacies.contains(phId)) {
            selectedPharmacies.remove(phId)
        } else {
            selectedPharmacies.add(phId)
        }
    }

    /**
     * Counts selectedPharmacies, so selections hidden by the current search text are counted too.
     */
    fun canPick(): Boolean {
        // With the default maxPickCount of 3, three selections give 3 > 3, which is false, so no
        // further pick is allowed.
        val pickCount = selectedPharmacies.size
        return maxPickCount > pickCount
    }

    fun updatePharmacyPickedCount() {
        val pickCount = selectedPharmacies.size
        // Shows the selection count followed by a fixed label, for example "2 " plus the label
        // when two are selected; called once from initMain and otherwise only on request.
        requireView().findViewById<TextView>(R.id.tvPickedPharmacyCount).text = "${pickCount} داروخانه "
    }

}
