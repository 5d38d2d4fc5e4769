/*
 * Picks a point and, in picker mode, pharmacies around it, then hands the result back to the
 * previous screen. onViewCreated reads the arguments into the mode fields and calls initMain,
 * which wires listeners and either looks up a location or redraws the kept point. Each new point
 * goes through setPoint, which redraws and reloads nearby pharmacies. Requests go out through the
 * view model and come back on the NetworkListener callbacks, told apart by request id. submit
 * either writes the point into SendFragment.SendPrescSmartData or posts the picked pharmacies,
 * then pops the screen.
 */
package com.zalratro.sana.user.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentMapBinding
import com.zalratro.sana.user.model.NearByPlacesResponse
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
import com.zalratro.sana.user.ui.prescription.SendFragment
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.Utils
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

/**
 * The map screen, opened by the send screen in one of three modes:
 * - SMART: the picked point becomes the prescription's smart location (SendPrescSmartData.selectedLat/Lng);
 * - DELIVER_REQUEST: the picked point becomes the delivery location (DeliverSelectedLat/Lng);
 * - PICKER (MAX_PICK_COUNT, EXCLUDE, ACTIVE_TAG): pharmacies near the point are listed and the
 *   picked ones go back on "PICKED_PHARMACY_IDS", as the pharmacies list does.
 * No map is drawn: the point is a place found by the places search, the device's last location,
 * or, lacking both, the centre of the user's city.
 */
class MapFragment : Fragment(), NetworkListener, KodeinAware {

    /**
     * The Kodein container is taken from the hosting context, and the factory below is resolved
     * from it.
     */
    override val kodein by kodein()
    /**
     * Resolved lazily on first use, which is in onCreateView.
     */
    private val factory: MapViewModelFactory by instance()
    /**
     * Set in onCreateView. Every method that reads it must run after that.
     */
    private lateinit var viewModel: MapViewModel

    /**
     * Request ids are passed to the view model and come back in onSuccess, so nearby-pharmacy
     * results can be told apart from place search results.
     */
    private val reqNearbyPharmacies = 1
    private val reqSearchPlaces = 2
    /**
     * Request code of the location permission prompt, matched again in onRequestPermissionsResult.
     */
    private val REQUEST_LOCATION = 354

    /**
     * The province the places search is narrowed to: the one ApiClient.getPlacesByLocation filters
     * on by default.
     */
    private val PLACES_PROVINCE = "خراسان رضوی"

    private var isSmartMode = false
    private var isDeliverRequest = false
    private var isPickerMode = false
    /**
     * Cap on picks beyond the locked rows, which canPick compares against. It is 3 when the
     * argument is missing.
     */
    private var maxPickCount = 3
    /**
     * null means no tag filter. It is passed as is to getDetailClosePharmacy.
     */
    private var activeTag: Int? = null
    /**
     * Ids from the EXCLUDE argument. Rows with these ids are built as picked whatever
     * selectedPharmacies holds.
     */
    private val excludePharmacies = arrayListOf<Int>()
    /**
     * Ids toggled on this screen. updateNearbyList prunes them to ids still in the latest list.
     */
    private val selectedPharmacies = arrayListOf<Int>()
    /**
     * The latest nearby response. submit filters it by selectedPharmacies, so it stays null until
     * a list arrives.
     */
    private var nearbyList: PharmacyDetailsListResponse? = null

    /**
     * The pharmacies around the point, as a map would mark them.
     */
    internal val pharmacyMarkers = arrayListOf<PharmacyShowCaseModel>()

    /**
     * The point this screen picks; it lives on the instance, so a rebuilt view keeps it.
     */
    private var selectedPoint: LatLng? = null
    /**
     * Shown by showPoint. An empty address makes showPoint print the coordinates instead.
     */
    private var selectedPointTitle: String = ""
    private var selectedPointAddress: String = ""

    /**
     * Holds place search results. A click on one turns that place into the point.
     */
    private val searchAdapter = GroupAdapter<ViewHolder>()
    /**
     * Its rows are PharmacyItem, and canPick and the counter cast every row to that type.
     */
    private val pharmaciesAdapter = GroupAdapter<ViewHolder>()

    /**
     * Called when a request starts. Any failure to show the loading panel is swallowed.
     */
    override fun onStarted(requestId: Int) {
        try {
            showLoadingPanel()
        } catch (e: Exception) {
        }
    }

    /**
     * The casts assume the view model answers each id with the matching response type. Any other
     * id only hides the loading panel.
     */
    override fun <T> onSuccess(response: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if (requestId == reqNearbyPharmacies) {
            updateNearbyList(response as PharmacyDetailsListResponse)
        } else if (requestId == reqSearchPlaces) {
            updateSearchResult(response as NearByPlacesResponse)
        }
    }

    /**
     * A failure only hides the loading panel. No message is shown and the previous lists stay as
     * they were.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model and lifecycle owner are set on the binding, so the layout's expressions
        // can observe it.
        val binding: FragmentMapBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)
        // Scoped to this fragment, so it outlives a rebuilt view just as the point fields do.
        viewModel = ViewModelProvider(this, factory).get(MapViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Re-registered each time the view is created, so results reach this fragment.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are reread on every view creation. Without a bundle, the fields keep their
        // earlier values.
        arguments?.let {
            isSmartMode = it.getBoolean("SMART", false)
            isDeliverRequest = it.getBoolean("DELIVER_REQUEST", false)
            isPickerMode = it.getBoolean("PICKER", false)
            maxPickCount = it.getInt("MAX_PICK_COUNT", 3)
            // 0 (or a missing key) stands for "no tag".
            activeTag = it.getInt("ACTIVE_TAG", 0).takeIf { tag -> tag != 0 }
            // Cleared first, so a rebuilt view does not add the same ids twice.
            excludePharmacies.clear()
            // A missing or null value falls back to an empty JSON array. For example, "[12,40]"
            // yields 12 and 40, and malformed JSON throws from fromJson.
            val ido = it.getString("EXCLUDE", "[]") ?: "[]"
            // Gson reads JSON numbers as Double, so convert through Number
            Gson().fromJson(ido, ArrayList::class.java)?.forEach { id ->
                excludePharmacies.add((id as Number).toInt())
            }
        }
        // Runs only after the arguments are read, since the title, the pharmacy panel and the
        // counter depend on them.
        initMain()
    }

    private fun initMain() {
        // Picker is checked before delivery, so it wins the title when both flags are set, as it
        // does in submit.
        requireView().findViewById<AppCompatTextView>(R.id.tvMapTitle).text = when {
            isPickerMode -> "انتخاب داروخانه از روی نقشه"
            isDeliverRequest -> "انتخاب موقعیت محل تحویل"
            else -> "انتخاب موقعیت شما"
        }
        requireView().findViewById<RecyclerView>(R.id.rcSearchResult).adapter = searchAdapter
        requireView().findViewById<RecyclerView>(R.id.rcPharmacies).adapter = pharmaciesAdapter
        if (isPickerMode) {
            requireView().findViewById<LinearLayout>(R.id.clPharmacies).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.clPharmacies).gone()
        }
        // The adapter is still empty on a first open, so this reads "0 از 3 داروخانه" with the
        // default cap.
        updatePickedPharmacyCounter()
        initListeners()

        // Only a first open looks for a location. Otherwise the kept point is redrawn without a
        // new nearby request.
        if (selectedPoint == null) {
            initLocation()
        } else {
            showPoint()
        }
        // The guide is posted after layout and shown only until the view model reports it as seen.
        showSearchGuide()
    }

    private fun initListeners() {
        // handleBack returns false when it only closed the search results, so the screen stays.
        requireView().findViewById<AppCompatImageView>(R.id.btnBack).setOnClickListener {
            if (handleBack())
                findNavController().popBackStack()
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnSearch).setOnClickListener {
            searchPlaces()
        }
        // Only the keyboard's search action starts a search. Returning false leaves other actions
        // to default handling.
        requireView().findViewById<AppCompatEditText>(R.id.etSearch)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPlaces()
                    true
                } else false
            }
        // Looks the location up again. If that yields a new point, nearby pharmacies reload as
        // well.
        requireView().findViewById<MaterialButton>(R.id.btnMyLocation).setOnClickListener {
            initLocation()
        }
        // Any toggle reloads, and loadNearbyPharmacies reads the box's state itself.
        requireView().findViewById<MaterialCheckBox>(R.id.cbShowOpensOnly)
            .setOnCheckedChangeListener { _, _ -> loadNearbyPharmacies() }

        // A picked place becomes the point.
        searchAdapter.setOnItemClickListener { item, _ ->
            val place = (item as SearchLocationItem).data
            // Places with no geometry, or with fewer than two coordinates, are refused with a
            // message.
            val coordinates = place.geom?.coordinates
            if (coordinates == null || coordinates.size < 2) {
                MessageAlert.showMessage("موقعیت این مکان در دسترس نیست.")
                return@setOnItemClickListener
            }
            KeyboardUtils.hideSoftInput(requireActivity())
            hideSearchResult()
            // GeoJSON order: longitude first.
            setPoint(LatLng(coordinates[1], coordinates[0]), place.title ?: "", place.address ?: "")
        }

        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener {
            submit()
        }
    }

    /**
     * The device's last location when the GPS is on and a fix exists; otherwise the centre of the
     * user's city, and, without the location permission, the permission is asked for.
     */
    private fun initLocation() {
        // A GPS fix sets the point and returns. Every other path falls through to the city centre,
        // even after a permission prompt whose answer may replace that point later.
        if (Utils.validationGPS(context)) {
            val location = Utils.getLastKnownLocation(activity)
            if (location != null) {
                setPoint(LatLng(location.latitude, location.longitude), "موقعیت فعلی شما", "")
                return
            }
            // Permission is asked for only when GPS is on but no fix exists. The answer arrives in
            // onRequestPermissionsResult.
            if (!hasLocationPermission()) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), REQUEST_LOCATION
                )
            }
        } else {
            MessageAlert.showMessage("GPS دستگاه شما غیر فعال است", MessageAlert.Companion.Status.H)
        }
        // Reached when GPS is off, or when it is on but no fix was found.
        setPointFromUserCity()
    }

    /**
     * Either fine or coarse permission counts as having location access.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One granted permission is enough. A denial leaves the city-centre point in place.
        if (requestCode == REQUEST_LOCATION && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            val location = Utils.getLastKnownLocation(activity)
            // Checking view keeps setPoint's requireView calls from throwing once the view is
            // gone.
            if (location != null && view != null) {
                setPoint(LatLng(location.latitude, location.longitude), "موقعیت فعلی شما", "")
            }
        }
    }

    private fun setPointFromUserCity() {
        // An existing point is kept rather than replaced by the city centre, for example when the
        // location button is pressed with GPS off.
        if (selectedPoint != null) {
            showPoint()
            return
        }
        // This reads only the LiveData's current value. If the user is not loaded yet, no point is
        // set and showPoint prints the prompt text.
        val user = viewModel.getUser().value
        val lat = user?.countryDivisionLat
        val lng = user?.countryDivisionLng
        if (user != null && lat != null && lng != null) {
            setPoint(LatLng(lat, lng), "مرکز شهر ${user.countryDivisionName}", "")
        } else {
            showPoint()
        }
    }

    /**
     * This is where every new point enters. It stores the point, redraws it, then reloads nearby
     * pharmacies, which only the picker does.
     */
    private fun setPoint(point: LatLng, title: String, address: String) {
        selectedPoint = point
        selectedPointTitle = title
        selectedPointAddress = address
        showPoint()
        loadNearbyPharmacies()
    }

    private fun showPoint() {
        val point = selectedPoint
        // With no point, the title asks the user to search and the address is cleared.
        if (point == null) {
            requireView().findViewById<TextView>(R.id.tvPointTitle).text =
                "موقعیتی انتخاب نشده است، مکان مورد نظر را جستجو کنید."
            requireView().findViewById<TextView>(R.id.tvPointAddress).text = ""
            return
        }
        requireView().findViewById<TextView>(R.id.tvPointTitle).text = selectedPointTitle
        // Locale.US keeps a dot as the decimal separator. For example, 35.5, 51.25 prints as
        // "35.50000, 51.25000".
        requireView().findViewById<TextView>(R.id.tvPointAddress).text =
            if (selectedPointAddress.isNotEmpty()) selectedPointAddress
            else String.format(java.util.Locale.US, "%.5f, %.5f", point.latitude, point.longitude)
    }

    private fun searchPlaces() {
        val q = requireView().findViewById<AppCompatEditText>(R.id.etSearch).text.toString().trim()
        // Blank or whitespace-only text is refused before any request goes out.
        if (q.isEmpty()) {
            MessageAlert.showMessage("نام مکان مورد نظر را وارد کنید.", MessageAlert.Companion.Status.H)
            return
        }
        KeyboardUtils.hideSoftInput(requireActivity())
        val user = viewModel.getUser().value
        // The search centres on the point, else the user's city, else 0.0, 0.0 when the user is
        // not loaded.
        val around = selectedPoint ?: LatLng(user?.countryDivisionLat ?: 0.0, user?.countryDivisionLng ?: 0.0)
        // The result returns through onSuccess under reqSearchPlaces.
        viewModel.getPlacesByLocation(q, around, PLACES_PROVINCE, reqSearchPlaces)
    }

    private fun updateSearchResult(response: NearByPlacesResponse) {
        // The previous results are replaced, not appended to.
        searchAdapter.clear()
        response.value.forEach { place -> searchAdapter.add(SearchLocationItem(place)) }
        searchAdapter.notifyDataSetChanged()
        // With no results, a message is shown and the point view comes back.
        if (searchAdapter.itemCount == 0) {
            MessageAlert.showMessage("مکانی با این نام یافت نشد.", MessageAlert.Companion.Status.H)
            hideSearchResult()
            return
        }
        // The results take the place of the point and pharmacy panels until hideSearchResult.
        requireView().findViewById<RecyclerView>(R.id.rcSearchResult).show()
        requireView().findViewById<LinearLayout>(R.id.clPoint).gone()
        requireView().findViewById<LinearLayout>(R.id.clPharmacies).gone()
    }

    /**
     * The pharmacy panel comes back only in picker mode, matching initMain.
     */
    private fun hideSearchResult() {
        requireView().findViewById<RecyclerView>(R.id.rcSearchResult).gone()
        requireView().findViewById<LinearLayout>(R.id.clPoint).show()
        if (isPickerMode)
            requireView().findViewById<LinearLayout>(R.id.clPharmacies).show()
    }

    /**
     * Only the picker lists the pharmacies near the point.
     */
    private fun loadNearbyPharmacies() {
        // Nothing loads before a point exists, and outside the picker nothing loads at all.
        val point = selectedPoint ?: return
        if (!isPickerMode) return
        val showOpensOnly = requireView().findViewById<MaterialCheckBox>(R.id.cbShowOpensOnly).isChecked
        // The result arrives in onSuccess under reqNearbyPharmacies.
        viewModel.getDetailClosePharmacy(point, showOpensOnly, activeTag, reqNearbyPharmacies)
    }

    /**
     * Pharmacies the send screen already holds (EXCLUDE) are shown locked as picked; the others
     * keep their picked state while a reload still lists them.
     */
    private fun updateNearbyList(list: PharmacyDetailsListResponse) {
        nearbyList = list
        // Drops picks whose pharmacy has left the list. For example, picks {5, 9} with a new list
        // of 5 and 7 leave {5}.
        selectedPharmacies.retainAll { id -> list.any { it.id == id } }
        // Markers and rows are rebuilt together from the same list, so they stay in the same
        // order.
        pharmacyMarkers.clear()
        pharmaciesAdapter.clear()
        list.forEach { pharmacy ->
            pharmacyMarkers.add(PharmacyShowCaseModel(pharmacy.name, pharmacy.latitude, pharmacy.longitude))
            // A locked row is built as picked even when its id is not in selectedPharmacies.
            val locked = excludePharmacies.contains(pharmacy.id)
            pharmaciesAdapter.add(
                PharmacyItem(
                    this,
                    pharmacy,
                    locked || selectedPharmacies.contains(pharmacy.id),
                    locked
                )
            )
        }
        pharmaciesAdapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            MessageAlert.showMessage("داروخانه‌ای در نزدیکی این موقعیت یافت نشد.", MessageAlert.Companion.Status.H)
        }
        // The counter is recounted from the rebuilt rows, so dropped picks stop counting.
        updatePickedPharmacyCounter()
    }

    private fun submit() {
        // The picker submits even with no point. Before any list arrives, pickedPharmacies is null
        // and Gson posts "null".
        if (isPickerMode) {
            // Order follows the nearby list, not the order of picking.
            val pickedPharmacies = nearbyList?.filter { selectedPharmacies.contains(it.id) }
            // Pops first. The event below is delayed 150 ms, so it is delivered after the pop.
            findNavController().popBackStack()
            // As the pharmacies list does: the JSON of the picked pharmacies, 150 ms after the pop.
            LiveEventBus.get("PICKED_PHARMACY_IDS", String::class.java).postDelay(Gson().toJson(pickedPharmacies), 150)
            return
        }
        // Outside the picker, a point is required before the screen closes.
        val point = selectedPoint
        if (point == null) {
            MessageAlert.showMessage("موقعیت مکانی خود را انتخاب کنید.", MessageAlert.Companion.Status.H)
            return
        }
        // Delivery writes its own pair of static fields, and every other mode writes the smart
        // pair.
        if (isDeliverRequest) {
            SendFragment.SendPrescSmartData.DeliverSelectedLat = point.latitude
            SendFragment.SendPrescSmartData.DeliverSelectedLng = point.longitude
        } else {
            SendFragment.SendPrescSmartData.selectedLat = point.latitude
            SendFragment.SendPrescSmartData.selectedLng = point.longitude
        }
        findNavController().popBackStack()
    }

    /**
     * The first time the screen opens, a guide points at the search bar.
     */
    private fun showSearchGuide() {
        // Skipped once the view model reports the guide as shown.
        if (viewModel.getMapSearchShowCaseShowed())
            return
        val content = Spannable {
            normal("کاربر عزیز، با ") +
                    bold(color(ContextCompat.getColor(requireContext(), R.color.colorPrimary), "جستجوی نام مکان ")) +
                    normal("موقعیت مورد نظر خود را انتخاب کنید.")
        }
        // Posted so the search bar is laid out before the guide targets it. Any exception, such as
        // requireView throwing once the view is gone, is swallowed.
        requireView().post {
            try {
                GuideView.Builder(requireContext())
                    .setContentSpan(content)
                    .setTargetView(requireView().findViewById<LinearLayout>(R.id.clSearch))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.anywhere)
                    .build()?.show()
            } catch (e: Exception) {
            }
        }
    }

    //MultiSelection PHARMACY
    fun handleItemClickedForPick(phId: Int) {
        // Toggles membership with no cap check. canPick and the counter count the adapter's rows,
        // not this list.
        if (selectedPharmacies.contains(phId)) {
            selectedPharmacies.remove(phId)
        } else {
            selectedPharmacies.add(phId)
        }
    }

    /**
     * Locked rows do not count: maxPickCount is what the send screen has room for beyond them.
     */
    fun canPick(): Boolean {
        // Counts picked rows that are not locked. For example, with a max of 3, two locked rows
        // and two user picks, the count is 2, so one more pick is allowed.
        var pickCount = 0
        for (i in 0 until pharmaciesAdapter.itemCount) {
            val item = pharmaciesAdapter.getItem(i) as PharmacyItem
            if (item.isNodeSelected && !item.cantUnSelect) pickCount++
        }
        return maxPickCount > pickCount
    }

    /**
     * Uses the same count as canPick and shows it as "count از max داروخانه".
     */
    fun updatePickedPharmacyCounter() {
        var pickCount = 0
        for (i in 0 until pharmaciesAdapter.itemCount) {
            val item = pharmaciesAdapter.getItem(i) as PharmacyItem
            if (item.isNodeSelected && !item.cantUnSelect) pickCount++
        }
        requireView().findViewById<TextView>(R.id.tvPickedCount).text =
            "$pickCount از $maxPickCount داروخانه"
    }

    /**
     * With the search results open, back closes them and returns false; otherwise true.
     */
    fun handleBack(): Boolean {
        // With no view there is nothing to close, so back proceeds.
        val results = view?.findViewById<RecyclerView>(R.id.rcSearchResult) ?: return true
        if (results.visibility == View.VISIBLE) {
            hideSearchResult()
            return false
        }
        return true
    }
}
