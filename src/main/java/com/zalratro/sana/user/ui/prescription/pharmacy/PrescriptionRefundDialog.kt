/*
 * A bottom sheet where the user asks for a prescription deposit to be refunded. It reads a
 * pharmacy id and an amount from its arguments and shows the amount in tomans. It lists the refund
 * reasons from the view model's app config as single-choice rows. The action button builds a
 * RefundByPharmacyModel and sends it through the view model. Because the fragment is the view
 * model's network listener, its onStarted, onSuccess and onFailure callbacks drive the loading
 * panel, the success message, the close event and the dismissal.
 */
package com.zalratro.sana.user.ui.prescription.pharmacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogPrescriptionRefundBinding
import com.zalratro.sana.user.model.prescription.RefundByPharmacyModel
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModelFactory
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class PrescriptionRefundDialog() : BottomSheetDialogFragment() , NetworkListener , KodeinAware {

    override val kodein: Kodein by kodein()
    lateinit var mContext: Context
    /**
     * The container of the sheet, looked up when the dialog is shown; it stays null before that.
     */
    var bottomSheetInternal: View? = null

    private lateinit var viewModel: PrescriptionViewModel
    private var refundAdapter = GroupAdapter<ViewHolder>()

    /**
     * Zero means no id was passed, and initUI then dismisses the sheet.
     */
    private var activePrescriptionPharmacyId = 0
    /**
     * Held in units ten times smaller than tomans; integer division drops the last digit, so 12345
     * shows as 1234 tomans.
     */
    private var depositAmount = 0

    private val factory: PrescriptionViewModelFactory by instance()

    /**
     * The request id passed to refundDeposit and matched again in onSuccess to tell this request's
     * result apart.
     */
    private var reqRefund = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: DialogPrescriptionRefundBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.dialog_prescription_refund,
                container, false
            )

        // The view model is scoped to this fragment, so each dialog instance gets its own.
        viewModel = ViewModelProvider(this, factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel

        binding.lifecycleOwner = this
        viewModel.networkListener = this

        // Once the dialog is shown, the sheet is forced to the expanded state, so the whole form
        // is visible without dragging it up.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {

                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return binding.root
    }

    override fun onViewCreated(view : View , savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        initListeners()
    }

    private fun initUI(){
        val rcReasons = requireView().findViewById<RecyclerView>(R.id.rcReasons)
        rcReasons.adapter = refundAdapter

        arguments?.let {
            activePrescriptionPharmacyId = it.getInt("prescriptionPharmacyId", 0)
            depositAmount = it.getInt("amount" , 0)
        }

        // Without a pharmacy id there is nothing to refund, so the user is told and the sheet
        // closes before the list and listeners are set up.
        if(activePrescriptionPharmacyId == 0){
            MessageAlert.showMessage("Invalid pId")
            dismiss()
            return
        }

        // Each config emission rebuilds the list and preselects the first reason, so any non-empty
        // list starts with a selection.
        viewModel.appConfig.observe(this , Observer {
            refundAdapter.clear()
            it.refundReasons.forEachIndexed { index, dataReason ->
                refundAdapter.add(RefundAdapter(dataReason , index == 0))
            }
        })

        // The amount is divided by 10 to be shown in tomans
        requireView().findViewById<TextView>(R.id.tvDepositAmount).text = "مبلغ ${(depositAmount / 10).toString().toCurrencyFormat()} تومان"

        // Keeps the choice single: every row is cleared, then the clicked row is set.
        // notifyDataSetChanged rebinds all rows so their checked state updates.
        refundAdapter.setOnItemClickListener { item, view ->
            for (i in 0 until refundAdapter.itemCount) {
                val item = refundAdapter.getItem(i) as RefundAdapter
                item.isValueSelected = false
            }
            (item as RefundAdapter).isValueSelected = true
            refundAdapter.notifyDataSetChanged()
        }

    }

    private fun initListeners(){
        requireView().findViewById<MaterialButton>(R.id.btnAction).setOnClickListener {

            // The terms checkbox must be ticked first; otherwise it shakes, a message is shown,
            // and nothing is sent.
            if(!requireView().findViewById<MaterialCheckBox>(R.id.mcAccept).isChecked){
                YoYo.with(Techniques.Shake).playOn(requireView().findViewById<MaterialCheckBox>(R.id.mcAccept))
                MessageAlert.showMessage("جهت استرداد شرایط را بپذیرید")
                return@setOnClickListener
            }

            // -1 when no reason is selected
            var selectedItem = -1
            // Takes the id of the first selected reason. The click handler allows at most one, and
            // an empty list leaves -1.
            for (i in 0 until  refundAdapter.itemCount){
                val rItem = refundAdapter.getItem(i) as RefundAdapter
                if(rItem.isValueSelected){
                    selectedItem = (refundAdapter.getItem(i) as RefundAdapter).dataReason.id
                    break
                }
            }


            // Arguments are the description text (possibly empty), the reason id and the pharmacy
            // id.
            val model = RefundByPharmacyModel(
                requireView().findViewById<TextInputEditText>(R.id.etDescription).text.toString(),
                selectedItem ,
                activePrescriptionPharmacyId
            )

          viewModel.refundDeposit( model ,  reqRefund )

        }


    }

    /**
     * Only reqRefund is handled. After the success message it posts a close event for the
     * prescription details screen, delayed by 100 ms, and dismisses this sheet.
     */
    override fun <T> onSuccess(response: T, requestId:Int , requestObj: Any?) {
        hideLoadingPanel()
        when(requestId){
            reqRefund -> {
                MessageAlert.showMessage("مبلغ بیعانه با موفقیت استرداد شد" ,  MessageAlert.Companion.Status.I)
                LiveEventBus.get<Boolean>("CLOSE_PRESCRIPTION_DETAILS").postDelay(true , 100)
                dismiss()
            }
        }
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Only hides the loading panel; the failure message is not shown here, and the sheet stays
     * open for another try.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }
}
