/*
 * Edits the user's profile (first and last name, national code, gender, province and city) and
 * sends the changes through EditProfileViewModel. onCreateView binds the view model and registers
 * the fragment as its network listener. init then fills the form from viewModel.user and requests
 * the city list. onSuccess and onFailure route each result by its request id. The city list builds
 * the province and city spinners, whose listeners share idCity with setSpinner and submitData.
 * Confirm stays disabled until a field or spinner changes, and a successful save refreshes the
 * user and navigates up.
 */
package com.zalratro.sana.user.ui.profile

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.KeyboardUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentEditProfileBinding
import com.zalratro.sana.user.model.CitiesModel
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.user.UpdateUserProfileRequest
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.NationalCodeChecker
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showByAlpha
import com.zalratro.sana.user.util.showLoadingPanel
import com.squareup.picasso.Picasso

import java.math.BigInteger
import java.text.MessageFormat

import kotlinx.android.synthetic.main.fragment_edit_profile.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import timber.log.Timber

class EditProfileFragment : Fragment(), NetworkListener, KodeinAware {

    override val kodein by closestKodein()
    private val factory by instance<EditProfileViewModelFactory>()

    private lateinit var viewModel: EditProfileViewModel
    /**
     * Holds the selected city id, with 0 meaning none is known. setSpinner seeds it from the
     * user's countryDivisionID, and the city spinner overwrites it on each selection. canSubmit
     * rejects values below 1, so both 0 and the placeholder's -1 block submission.
     */
    private var idCity: Int = 0
    /**
     * Holds the last user emitted by viewModel.user. setSpinner reads it to decide whether to add
     * the placeholder row and which province and gender to preselect. If the city list arrives
     * before the user, it is still null, so the placeholder is added and nothing is preselected.
     */
    private var me: MeResponseModel? = null

    /**
     * Passed to the view model with each request and handed back to onSuccess, onFailure and
     * onStarted, so responses to the two calls can be told apart.
     */
    private val reqGetListCity = 1
    private val reqEditMe = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentEditProfileBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_profile,
            container,
            false
        )
        viewModel = ViewModelProviders.of(this, factory).get(EditProfileViewModel::class.java)

        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Registers this fragment as the view model's listener, so request callbacks arrive here.
        viewModel.networkListener = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * initData calls setText on the fields, which fires the text watchers and enables Confirm. The
     * final disableConfirmButton, together with the one inside the user observer, puts the button
     * back in its untouched state.
     */
    private fun init() {
        KeyboardUtils.hideSoftInput(EdtFirstName)
        initData()
        initListeners()
        disableConfirmButton()
    }

    private fun initListeners() {

        // Each watcher clears its field's error and enables Confirm on any change, including the
        // programmatic setText from the user observer.
        activity_edt_profile_national_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                EdtNationalCode.isErrorEnabled = false
                enableConfirmButton()
            }
        })

        activity_edt_profile_last_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                EdtLastName.isErrorEnabled = false
                enableConfirmButton()
            }
        })

        activity_edt_profile_first_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                EdtFirstName.isErrorEnabled = false
                enableConfirmButton()
            }
        })

        // Leaves without saving any edits.
        activity_edit_profile_img_close.setOnClickListener {
            findNavController().popBackStack()
        }


        TvChangeImg.setOnClickListener {
            // Any exception from navigate is caught and ignored, so the tap then does nothing.
            try {
                findNavController().navigate(
                    R.id.action_editProfileFragment_to_chooseImageFragment
                )
            }catch (e: Exception) {
            }

        }

        BtnConfirm.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            submitData()
        }
    }

    private fun initData() {
        // The image and form stay hidden until the city list request ends. loadCityList shows
        // them on success, and onFailure shows them when the city request fails.
        containerImage.hide()
        scrollInfo.hideByAlpha()

        // Each emission overwrites me and every form field, so a refresh after saving replaces
        // whatever the user typed.
        viewModel.user.observe(viewLifecycleOwner, Observer { user ->
            this.me = user

            activity_edt_profile_first_name.setText(user.fName)
            activity_edt_profile_last_name.setText(user.lName)

            EdtPhoneNumber.editText?.setText(MessageFormat.format("{0}", user.userName))

            // A null or zero national code leaves the field empty. The numeric value has lost its
            // leading zeros, so shorter values are padded back: 123456789 becomes "0123456789" and
            // 12345678 becomes "0012345678". A value of seven digits or fewer still gets only two
            // zeros.
            if ((user.nationalCode != null) && (user.nationalCode != BigInteger.valueOf(0)))
                activity_edt_profile_national_code.setText(StringBuilder().apply {
                    if (user.nationalCode.toString().length < 10)
                        append(if (10 - user.nationalCode.toString().length == 1) "0" else "00")
                    append(user.nationalCode)
                })

            // The avatar URL is BASE_URL_AVATAR + user id + "/" + fileName. Without a file name, a
            // gender drawable is shown instead: true gives the men image, false the women image.
            if ((user.fileName != null) && (user.fileName.isNotEmpty())) Picasso.get()
                .load(
                    Constant.BASE_URL_AVATAR + "${viewModel.user.value?.id}/" + user.fileName
                )
                .into(ImgProfile)
            else {
                if (user.gender)
                    Picasso.get().load(
                        R.drawable.profile_image_men
                    ).into(ImgProfile)
                else
                    Picasso.get().load(
                        R.drawable.profile_image_women
                    ).into(ImgProfile)
            }

            // Undoes the enabling done by the text watchers that the setText calls above just
            // fired.
            disableConfirmButton()

        })

        // The result arrives in onSuccess as a CitiesModel, or in onFailure.
        viewModel.getListCity(reqGetListCity)
    }

    override fun <T> onSuccess(model: T, requestId: Int, type: Any?) {
        hideLoadingPanel()

        if (requestId == reqGetListCity) {
            // Unchecked cast: the request id alone decides the model's type.
            loadCityList(model as CitiesModel)
        }

        else if (requestId == reqEditMe) {
            // A successful edit shows a message, disables Confirm, reloads the user through getMe
            // and leaves the screen.
            MessageAlert.showMessage(
                "اطلاعات با موفقیت ویرایش گردید.",
                MessageAlert.Companion.Status.I
            )
            disableConfirmButton()
            refreshMe()

            findNavController().navigateUp()
        }
    }

    private fun loadCityList(arr: CitiesModel) {

        // The spinners are filled before the form slides in and becomes visible.
        setSpinner(arr)

        YoYo.with(Techniques.SlideInRight)
            .duration(330)
            .playOn(scrollInfo)
        scrollInfo.show()
        containerImage.show()
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * On failure the loading panel is hidden. After a failed city load the form is shown again.
     */
    override fun onFailure(requestId: Int, msg: String) {
        hideLoadingPanel()
        if (requestId == reqGetListCity) {
            scrollInfo.showByAlpha()
            containerImage.show()
        }
    }

    private fun enableConfirmButton() {
        BtnConfirm.isEnabled = true
        BtnConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
    }

    private fun disableConfirmButton() {
        BtnConfirm.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray200))
        BtnConfirm.isEnabled = false
    }

    /**
     * Builds the spinner data from an optional placeholder plus the fetched cities. dataMap groups
     * city names under their province in first-seen order: [(A,x),(B,y),(A,z)] becomes {A:[x,z],
     * B:[y]}, with provinces [A,B]. The listeners below close over arrayList and dataMap.
     */
    private fun setSpinner(l1: CitiesModel) {

        val adapter2 = ArrayAdapter.createFromResource(
            requireContext(), R.array.gender_item, R.layout.custom_textview
        )

        val arrayList = CitiesModel().apply {
            // The placeholder (id -1) is added only when there is no user or no saved city. It
            // comes first, so its province is the default selection.
            if (me == null || me!!.countryDivisionID == 0)
                add(
                    CitiesModel.CitiesModelItem(
                        "",
                        "iran",
                        "شهر خود را انتخاب کنید",
                        -1,
                        "استان خود را انتخاب کنید",
                        "Iran"
                    )
                )
            addAll(l1)
        }

        val dataMap = linkedMapOf<String, ArrayList<String>>()
        arrayList.forEach { dataMap[it.province] = arrayListOf() }
        // The first pass creates an empty list for each province, and this pass appends every city
        // to its province's list.
        arrayList.forEach { dataMap[it.province] = dataMap.getValue(it.province).also { tmp -> tmp.add(it.city) } }

        val itemsProvince = dataMap.keys.toList()

        val adapter1 = ArrayAdapter(requireContext(), R.layout.custom_textview, itemsProvince)

        // The gender entries come from the gender_item resource. Position 0 corresponds to gender
        // true, both when preselecting and when submitting.
        SpGender.adapter = adapter2
        SpProvince.adapter = adapter1

        /* Set Adapter for spinner City */
        SpProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                enableConfirmButton()
                Timber.wtf("${parent.selectedItem}")
                // Each province change replaces the city adapter with that province's cities. The
                // selected item is the dataMap key, since the adapter is built from its keys.
                SpCity.adapter =
                    ArrayAdapter(
                        requireContext(),
                        R.layout.custom_textview,
                        dataMap[parent.selectedItem]!!.toList()
                    )
                /* Set City ID Selected in Spinner */
                Timber.wtf("---- NEW ADAPTER > cityID : $idCity")
                // When a city id is known, finds its entry and selects the index of the entry's
                // city name in the new list. If the name is absent, the city spinner stays at
                // position 0.
                if (idCity != 0) {
                    for (item in arrayList) {
                        if (item.id == idCity) {
                            for ((i, ite) in dataMap[parent.selectedItem]!!.withIndex()) {
                                if (ite == item.city) {
                                    SpCity.setSelection(i)
                                }
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

        SpCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                enableConfirmButton()
                // Maps the selected province and city names back to an id. Every entry is scanned
                // and the last match wins; the placeholder yields -1.
                arrayList.forEach { item ->
                    if (item.province == SpProvince.selectedItem && item.city == SpCity.selectedItem)
                        idCity = item.id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        SpGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                enableConfirmButton()

                // Positions above 0 recolour the displayed text view, child 0 of the spinner, to
                // black.
                if (position > 0) {
                    val item = parent.getChildAt(0) as TextView
                    item.setTextColor(Color.parseColor("#000000"))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

        Timber.wtf(" ME :> ${Gson().toJson(me)}")
        // idCity is set before the province is selected, so the province listener can select the
        // matching city once it runs.
        me?.let { user ->
            idCity = user.countryDivisionID
            arrayList.forEach { item ->
                if (item.id == user.countryDivisionID) {
                    for ((s, ite) in itemsProvince.withIndex()) {
                        if (ite == item.province)
                            SpProvince.setSelection(s)
                    }
                }
            }

            // Posted to the spinner's queue so the selection is applied after the current pass.
            // true maps to position 0, matching submitData.
            SpGender.post {
                if (user.gender) SpGender.setSelection(0) else SpGender.setSelection(1)
            }

        }
    }

    private fun submitData() {
        // Validation runs first, so the national code below is non-empty and has passed
        // NationalCodeChecker.
        if (!canSubmit())
            return

        // Parsing as BigInteger drops leading zeros, so "0012345678" is sent as "12345678". The
        // observer pads it back on display.
        val nationalCode = BigInteger(activity_edt_profile_national_code.text.toString().trim()).toString()
        val lastName = activity_edt_profile_last_name.text.toString().trim()
        val firstName = activity_edt_profile_first_name.text.toString().trim()
        // Gender is sent as a boolean: position 0 means true.
        val isFirstPositionGender = SpGender.selectedItemPosition == 0

        val request = UpdateUserProfileRequest(
            lastName,
            firstName,
            isFirstPositionGender,
            idCity,
            nationalCode
        )
        // The outcome returns to onSuccess or onFailure with reqEditMe.
        viewModel.editMe(request, reqEditMe)
    }

    private fun refreshMe() {
        viewModel.getMe()
    }

    /**
     * Checks the fields in a fixed order: national code, first name, last name, then city. The
     * first failure shows a message, marks that field with a "." error and returns false, so only
     * one problem is reported per tap.
     */
    private fun canSubmit(): Boolean {
        val nationalCode = activity_edt_profile_national_code.text.toString().trim()
        val firstName = activity_edt_profile_first_name.text.toString().trim()
        val lastName = activity_edt_profile_last_name.text.toString().trim()

        if (nationalCode.isEmpty() || NationalCodeChecker().validate(nationalCode).not()) {
            val message = getString(R.string.dont_valid_national_code)
            MessageAlert.showMessage(message)

            EdtNationalCode.error = "."
            return false
        } else if (firstName.isEmpty()) {
            val message = getString(R.string.please_insert_first_name)
            MessageAlert.showMessage(message)

            EdtFirstName.error = "."
            return false
        } else if (lastName.isEmpty()) {
            val message = getString(R.string.please_insert_last_name)
            MessageAlert.showMessage(message)

            EdtLastName.error = "."
            // Reaching here means the first name is non-empty, so any earlier error on it is
            // cleared.
            EdtFirstName.isErrorEnabled = false
            return false
        } else if (idCity < 1) {
            MessageAlert.showMessage(
                ".لطفا شهر مورد نظر خود را انتخاب نمایید."
            )
            return false
        }

        return true
    }
}
