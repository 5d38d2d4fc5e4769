/*
 * Shows a bottom-sheet dialog where the user types a number and submits a checkout request through
 * a pharmacies-dashboard view model scoped to this dialog. onCreateView binds the layout, gets the
 * view model from the injected factory and registers the dialog as its network listener;
 * onViewCreated then wires the submit button. The view model reports progress back through
 * onStarted, onSuccess and onFailure, which show or hide a loading panel and close the dialog.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogCheckoutRequestBinding
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class CheckoutRequestDialog : BottomSheetDialogFragment(), NetworkListener, KodeinAware {
    private var bottomSheetInternal: View? = null
    override val kodein by kodein()
    private val factory by instance<PharmaciesDashboardViewModelFactory>()
    private lateinit var viewModel: PharmaciesDashboardViewModel
    /**
     * Request id passed with each submit; onSuccess compares the id it receives against this value
     * to decide whether to dismiss.
     */
    private var reqSubmit = 1
    private var activeDetailsPharmacy: DetailsPharmacy? = null
    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        when (requestId) {
            // Only a success tagged with reqSubmit closes the dialog; a success with any other id
            // just hides the loading panel.
            reqSubmit -> this.dismiss()
        }
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
        // Every failure closes the dialog whatever its request id, and the message is not shown
        // here.
        this.dismiss()
    }

    fun getBottomSheetInternal(): View? {
        return bottomSheetInternal
    }

    fun setBottomSheetInternal(bottomSheetInternal: View?) {
        this.bottomSheetInternal = bottomSheetInternal
    }

    fun getActiveDetailsPharmacy(): DetailsPharmacy? {
        return activeDetailsPharmacy
    }

    fun setActiveDetailsPharmacy(activeDetailsPharmacy: DetailsPharmacy?) {
        this.activeDetailsPharmacy = activeDetailsPharmacy
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogCheckoutRequestBinding>(
            inflater,
            R.layout.dialog_checkout_request,
            container,
            false
        )
        viewModel = ViewModelProvider(this, factory).get(PharmaciesDashboardViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Routes the view model's callbacks to this dialog; it is set here, before onViewCreated
        // attaches the submit listener that can start a request.
        viewModel.networkListener = this
        // Make the bottom sheet hideable once the dialog is shown
        dialog?.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            // bottomSheetInternal stays null until this show listener runs; if the view is not
            // found, the let below skips the behavior setup.
            bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetInternal?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.isHideable = true
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initListeners() {
        // The number field is read when the button is clicked, so whatever text it holds then is
        // sent, with no checks in this dialog.
        requireView().findViewById<MaterialButton>(R.id.btnSubmit).setOnClickListener { view ->
            viewModel.createNewCheckoutRequest(
                requireView().findViewById<TextInputEditText>(R.id.tiNumber).text.toString(),
                reqSubmit
            )
        }
    }

    private fun initMain() {

    }
}
