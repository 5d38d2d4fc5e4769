/*
 * Lets the pharmacy choose reasons for rejecting one prescription and send them to the server. The
 * fragment arguments give the prescription id and a JSON array of reason strings. initUI turns
 * each string into a ReasonsAdapter checkbox row. The button handler gathers the checked rows and
 * the description into a RejectByPharmacyModel and passes them to the view model under the id
 * reqReject. The view model reports back through the NetworkListener callbacks, which show or hide
 * the loading panel and, on success, close the sheet. The view model and its listener are set in
 * onCreateView, before onViewCreated runs initUI and then initListeners.
 */
package com.zalratro.sana.user.ui.prescription.pharmacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogPrescriptionRejectBinding
import com.zalratro.sana.user.model.prescription.RejectByPharmacyModel
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModelFactory
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/* Bottom sheet in which the pharmacy picks reasons for rejecting a prescription */
class PrescriptionRejectDialog : BottomSheetDialogFragment(), NetworkListener, KodeinAware {


    /**
     * Holds the sheet container, which is found only once the dialog is shown, so it stays null
     * before then.
     */
    var bottomSheetInternal: View? = null

    private var activePrescriptionId = 0
    private var activeMode = "REJECT"

    override val kodein by kodein()

    private val factory: PrescriptionViewModelFactory by instance()
    private lateinit var viewModel: PrescriptionViewModel

    private var rejectAdapter = GroupAdapter<ViewHolder>()

    /**
     * Passed to rejectPrescription and checked in onSuccess, so only the reject request shows the
     * message and closes the sheet.
     */
    private var reqReject = 1

    /**
     * Hides the loading panel for any request. Only a request with the id reqReject also shows a
     * message, posts the close event and dismisses.
     */
    override fun <T : Any?> onSuccess(result: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if (requestId == reqReject) {
            MessageAlert.showMessage(
                "درخواست با موفقیت رد شد",
                MessageAlert.Companion.Status.I,
            )
            // Posts true under this key after 100 ms, for whatever screen observes it, while the
            // sheet is dismissed at once.
            LiveEventBus.get<Boolean>("CLOSE_PRESCRIPTION_DETAILS")
                .postDelay(true, 100)
            this.dismiss()
        }

    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Hides the loading panel and does not display the failure message.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }


    lateinit var mContext : Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogPrescriptionRejectBinding>(
            inflater,
            R.layout.dialog_prescription_reject,
            container,
            false
        )


        // The view model is scoped to this fragment. Assigning the listener straight away routes
        // every request it makes back to these callbacks.
        viewModel = ViewModelProvider(this, factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        // Set the network listener
        viewModel.networkListener = this

        // Open the sheet fully expanded
        dialog?.setOnShowListener {
            val dialog2 = it as BottomSheetDialog
            // The container exists only after the dialog is shown, so the lookup is done here. A
            // null result skips the expansion.
            bottomSheetInternal = dialog2.findViewById(R.id.design_bottom_sheet)
            val view = bottomSheetInternal
            if (view != null) {
                BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return binding.root

    }


    /**
     * initUI runs first, so the rows exist before the button can read them. Both methods need the
     * view returned by requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListeners()
    }


    private fun initUI() {


        val reasonsList: RecyclerView = requireView().findViewById(R.id.rcReasons)
        reasonsList.adapter = rejectAdapter

        // If the arguments are missing, the id stays 0 and is caught below. A missing reasons key
        // gives "[]", which makes no rows. For example, ["a","b"] gives two unchecked rows.
        arguments?.let {
            activePrescriptionId = it.getInt("prescriptionId", 0)
            val reasons =
                Gson().fromJson(
                    it.getString("reject_reasons", "[]"),
                    Array<String>::class.java
                )

            reasons.forEach { it1 ->
                run {
                    rejectAdapter.add(ReasonsAdapter(it1))
                }
            }
        }

        // An id of 0 counts as invalid, whether it was absent or passed as 0.
        if (activePrescriptionId == 0) {
            MessageAlert.showMessage(
                "Invalid pId"
            )
            this.dismiss()
        }
    }


    private fun initListeners() {
        val btnReject =
            requireView().findViewById<MaterialButton>(R.id.btnAction)

        btnReject.setOnClickListener {

            val reasons = ArrayList<String>()

            // Reasons are collected in adapter order. For example, rows a, b and c with a and c
            // checked give [a, c]. The cast holds because initUI adds only ReasonsAdapter items.
            for (i in 0 until rejectAdapter.itemCount) {
                val item = rejectAdapter.getItem(i) as ReasonsAdapter
                if (item.isValueSelected) {
                    reasons.add((rejectAdapter.getItem(i) as ReasonsAdapter).dataReason)

                }
            }

            val etDescription =
                requireView().findViewById<TextInputEditText>(R.id.etDescription)

            // The description may be empty. Only the reasons list is required before sending.
            val rej = RejectByPharmacyModel(etDescription.text.toString(), reasons)

            if (reasons.isEmpty()) {
                MessageAlert.showMessage(
                    "حداقل یک دلیل را انتخاب کنید"
                )
                return@setOnClickListener
            }
            // The result comes back through onStarted, then onSuccess or onFailure, using the id
            // reqReject.
            viewModel.rejectPrescription(activePrescriptionId, rej, reqReject)


        }
    }


    object Mode {
        val MODE_UNKNOWN = 0
        val MODE_REJECT = 1
        val MODE_REQUEST = 2
        val MODE_TO_SPECIAL = 3
    }



}
