/*
 * Shows a pharmacy settings screen: it fetches the signed-in user's pharmacy, lists every pharmacy
 * tag from the app config as a checkbox, and either offers an IBAN entry form or shows the code
 * already saved. Each request goes through the shared view model, and its outcome comes back
 * through the NetworkListener callbacks, which branch on the request id passed in. onCreateView
 * must register the fragment as the view model's listener before onViewCreated starts the first
 * fetch. The activePharmacy and pendingTag fields carry state between a request and its callback.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentPharmacySettingsBinding
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.hideLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class PharmacySettingsFragment : Fragment(), NetworkListener, KodeinAware {

    override val kodein by kodein()
    private val factory: PharmaciesDashboardViewModelFactory by instance<PharmaciesDashboardViewModelFactory>()
    private lateinit var viewModel: PharmaciesDashboardViewModel

    /**
     * Holds one TagsAdapter row per config tag, cleared and rebuilt each time getConfig runs.
     */
    private var adapter = GroupAdapter<ViewHolder>()
    private var activePharmacy: DetailsPharmacy? = null
    /**
     * The row toggled by the latest tag request, kept so a failure can undo that toggle; a success
     * or failure sets it back to null.
     */
    private var pendingTag: TagsAdapter? = null

    /**
     * Distinct ids let one listener tell apart the four kinds of request it receives.
     */
    private var reqGetPharmacy = 1
    private var reqAddTag = 2
    private var reqRemoveTag = 3
    private var reqSubmitIban = 4

    override fun onStarted(requestId: Int) {
        // Only the pharmacy fetch shows the loading panel, but every success or failure hides it.
        if (requestId == reqGetPharmacy)
            showLoadingPanel()
    }

    override fun <T> onSuccess(entity: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if (requestId == reqGetPharmacy) {
            // Must be set before getConfig, which dereferences it with !!.
            activePharmacy = entity as DetailsPharmacy
            getConfig()
        } else if (requestId == reqAddTag) {
            pendingTag = null
            MessageAlert.showMessage("دسته مورد نظر با موفقیت اضافه شد.", MessageAlert.Companion.Status.I)
        } else if (requestId == reqRemoveTag) {
            pendingTag = null
            MessageAlert.showMessage("دسته مورد نظر با موفقیت حذف شد.", MessageAlert.Companion.Status.I)
        } else if (requestId == reqSubmitIban) {
            MessageAlert.showMessage("کد شبا با موفقیت ثبت شد.", MessageAlert.Companion.Status.I)
            // Refetches so getConfig swaps the entry form for the saved code.
            getPharmacyInfo()
        }
    }

    override fun onFailure(requestId: Int, errorMsg: String) {
        hideLoadingPanel()
        // A refused IBAN, or a failed fetch after one, leaves the page visible again.
        if (requestId == reqSubmitIban || (requestId == reqGetPharmacy && activePharmacy != null))
            view?.findViewById<NestedScrollView>(R.id.rootParent)?.show()
        if ((requestId == reqAddTag || requestId == reqRemoveTag) && pendingTag != null) {
            // Undoes the flip made in the click listener, so the checkbox again matches the
            // server.
            pendingTag!!.itemSelected = !pendingTag!!.itemSelected
            pendingTag = null
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentPharmacySettingsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pharmacy_settings, container, false
            )

        // Scoped to this fragment and built by the injected factory.
        viewModel =
            ViewModelProvider(this, factory).get(PharmaciesDashboardViewModel::class.java)

        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        viewModel.networkListener = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
    }

    private fun getConfig() {
        // For example, config tags with ids 1, 2 and 3 and a pharmacy whose tags hold tagId 2 give
        // three rows with only the second checked. If appConfig has no value, the list stays
        // empty.
        adapter.clear()
        viewModel.appConfig.value?.pharmacyTags?.forEach {
            adapter.add(
                TagsAdapter(
                    it,
                    activePharmacy!!.tags.find { t -> t.tagId == it.id } != null
                )
            )
        }
        requireView().findViewById<NestedScrollView>(R.id.rootParent).show()

        // A row that is checked sends a remove request, and an unchecked row sends an add request.
        adapter.setOnItemClickListener { item, _ ->
            val tagItem = item as TagsAdapter
            if (tagItem.itemSelected) {
                viewModel.removeTagByPharmacy(tagItem.pharmacyTag.id, reqRemoveTag)
            } else {
                viewModel.addTagByPharmacy(tagItem.pharmacyTag.id, reqAddTag)
            }
            // The checkbox flips as soon as the request is sent; a failure flips it back.
            tagItem.itemSelected = !tagItem.itemSelected
            pendingTag = tagItem
            adapter.notifyDataSetChanged()
        }

        // A null code shows the entry form and hides the saved-code text; any other value does the
        // reverse.
        if (activePharmacy?.codeIban == null) {
            requireView().findViewById<LinearLayoutCompat>(R.id.clNewIBAN).show()
            requireView().findViewById<TextView>(R.id.submittedCode).gone()

            requireView().findViewById<AppCompatButton>(R.id.btnSubmitIBAN)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val iban =
                            requireView().findViewById<TextInputEditText>(R.id.inputIBAN).text.toString()
                        // Only an empty field is refused here; any other text is sent as typed.
                        if (iban.isEmpty()) {
                            MessageAlert.showMessage("کد شبا نمیتواند خالی باشد.")
                            return
                        }

                        viewModel.submitNewIban(iban, reqSubmitIban)
                        // Hidden while the IBAN request runs. The fetch that follows a successful
                        // save shows it again through getConfig, a failure in onFailure.
                        requireView().findViewById<NestedScrollView>(R.id.rootParent).hide()
                    }
                })

        } else {
            requireView().findViewById<LinearLayoutCompat>(R.id.clNewIBAN).gone()
            requireView().findViewById<TextView>(R.id.submittedCode).show()
            requireView().findViewById<TextView>(R.id.submittedCode).text =
                "کد ثبت شده : " + activePharmacy?.codeIban
        }
    }

    private fun initMain() {
        // Letters typed or pasted into the field are turned to upper case.
        requireView().findViewById<TextInputEditText>(R.id.inputIBAN).filters =
            arrayOf(InputFilter.AllCaps())

        requireView().findViewById<RecyclerView>(R.id.rcTags).adapter = adapter

        // The first fetch starts here; getConfig then runs from onSuccess once the pharmacy
        // arrives.
        getPharmacyInfo()
        initListeners()
    }

    private fun getPharmacyInfo() {
        val pharmacyId = viewModel.user.value?.pharmacyId
        // Throws if the user or its pharmacyId has no value.
        viewModel.getSinglePharmacyInfo(pharmacyId!!, reqGetPharmacy)
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.btnBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Leaves this screen by popping it off the navigation back stack.
                    findNavController().popBackStack()
                }
            })
    }
}
