/*
 * Bottom sheet for conditionally confirming a prescription with a written reason. It reads the
 * prescription and deposit ids from its arguments and fills a hint list from the view model's
 * appConfig conditionHints. Tapping a hint appends it to the description field. The action button
 * sends the description through PrescriptionViewModel.setConditionDrug, tagged with reqAccepts.
 * The view model reports back through the NetworkListener methods, because this class registers
 * itself as its networkListener.
 */
package com.zalratro.sana.user.ui.prescription.pharmacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogPrescriptionConditionalConfirmBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.prescription.SetConditionalRequestModel
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModelFactory
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.ViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class PrescriptionConditionalConfirmDialog : BottomSheetDialogFragment(),NetworkListener,KodeinAware {

    /**
     * Holds one HelpersAdapter item per condition hint; it is cleared and refilled on every
     * appConfig emission.
     */
    private val helpersAdapter = GroupAdapter<ViewHolder>()
    override val kodein by kodein()
    private val factory: PrescriptionViewModelFactory by instance()
    private lateinit var viewModel: PrescriptionViewModel
    /**
     * Request id passed to setConditionDrug and matched in onSuccess; success callbacks with any
     * other id do nothing.
     */
    private  var reqAccepts =1
    /**
     * Both ids stay 0 unless the arguments supply them; a prescription id of 0 makes initUI close
     * the sheet.
     */
    private var activeDepositId = 0
    private var activePrescriptionId = 0

    var bottomSheetInternal: View? = null

    lateinit var mContext: Context

    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {

        when(requestId){
            reqAccepts -> {
                MessageAlert.showMessage("درخواست با موفقیت تایید مشروط شد",MessageAlert.Companion.Status.I)
                // Posts true on the CLOSE_PRESCRIPTION_DETAILS key after a 100 ms delay, for
                // whatever observes that key, then closes this sheet.
                LiveEventBus.get<Boolean>("CLOSE_PRESCRIPTION_DETAILS").postDelay(true, 100)
                dismiss()
            }
        }
    }

    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    /**
     * Only hides the loading panel; errorMessage is not shown to the user here.
     */
    override fun onFailure(requestId: Int, errorMessage: String) {
        hideLoadingPanel()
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
        val binding = DataBindingUtil.inflate<DialogPrescriptionConditionalConfirmBinding>(inflater, R.layout.dialog_prescription_conditional_confirm, container, false)
        // The view model is scoped to this fragment; setting networkListener routes onStarted,
        // onSuccess and onFailure for its requests to this dialog.
        viewModel = ViewModelProvider(this,factory).get(PrescriptionViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        // Open the sheet fully expanded once shown
        dialog?.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            // The listener runs only after the dialog is shown, when the sheet container exists;
            // if the view is not found, the sheet keeps its default state.
            bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val sheetBehavior:BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListeners()
    }


    private fun initUI() {

        requireView().findViewById<RecyclerView>(R.id.rcHelpers).adapter = helpersAdapter


        // Missing arguments or missing keys fall back to 0.
        arguments?.let {
            activePrescriptionId = it.getInt("prescriptionId", 0)
            activeDepositId = it.getInt("depositId", 0)
        }

        // For example, arguments without prescriptionId give 0, so the sheet shows an error and
        // dismisses before any hints are loaded.
        if (activePrescriptionId == 0){
            MessageAlert.showMessage("Invalid pId")
            dismiss()
            return
        }

        viewModel.appConfig.observe(this, object : Observer<ConfigResponse>{
            override fun onChanged(postList: ConfigResponse?) {
                // Each config emission replaces the whole hint list, so hints never pile up across
                // emissions.
                helpersAdapter.clear()
                postList!!.conditionHints.forEach {
                    helpersAdapter.add(HelpersAdapter(it))
                }
            }
        })
    }

    private fun initListeners() {
        helpersAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(item: Item<ViewHolder>, view: View) {
                // The hint is appended with no separator; for example, existing text "abc" plus
                // hint "x" gives "abcx".
                requireView().findViewById<TextInputEditText>(R.id.etDescription).setText(requireView().findViewById<TextInputEditText>(R.id.etDescription).text.toString() + (item as HelpersAdapter).dataReason)
            }

        })

        requireView().findViewById<MaterialButton>(R.id.btnAction).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Only an empty field is rejected; text made only of spaces passes this check.
                if (requireView().findViewById<TextInputEditText>(R.id.etDescription).text.toString().isEmpty()){
                    MessageAlert.showMessage("دلیل تایید مشروط را وارد کنید",MessageAlert.Companion.Status.E)
                    return
                }

                viewModel.setConditionDrug(
                    pId = activePrescriptionId,
                    model = SetConditionalRequestModel("",requireView().findViewById<TextInputEditText>(R.id.etDescription).text.toString()),
                    reqId = reqAccepts,
                    depositId = activeDepositId
                )
                // The sheet closes as soon as the request is issued, without waiting for onSuccess
                // or onFailure.
                dismiss()
            }

        })
    }


}
