/*
 * Builds and sends a drug-find request from a form. On view creation it fills two explanatory
 * styled texts and asks the view model for the drug types, which come back through the
 * NetworkListener callbacks and are shown as a list where one item can be marked selected. Request
 * ids tell onSuccess which response it has: the type list fills the adapter, and a submit result
 * shows the server message and leaves the screen. The submit button first checks the selected
 * type, name, dose and wallet credit against the configured deposit. viewModel is assigned in
 * onCreateView and must exist before onViewCreated reads it.
 */
package com.zalratro.sana.user.ui.findDrug

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.snackbar.Snackbar
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentDrugCreateRequestBinding
import com.zalratro.sana.user.model.drugFind.DrugFindSubmitRequest
import com.zalratro.sana.user.model.drugFind.DrugTypesResponse
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.fragment_drug_create_request.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import java.util.Locale

class DrugFindCreateRequest : Fragment(), NetworkListener, KodeinAware {
    override val kodein by kodein()
    /**
     * Supplied by Kodein through the kodein property and used only in onCreateView to build the
     * view model.
     */
    private val factory: DrugFindViewModelFactory by instance()
    lateinit var viewModel: DrugFindViewModel
    var listAdapter = GroupAdapter<ViewHolder>()

    /**
     * Ids are passed to the view model and echoed back to onSuccess, where they decide how the
     * response is cast, so the two values must stay distinct.
     */
    private val reqGetListDrugsType = 1
    val reqSubmitRequest = 2

    /**
     * Shown for every request; both onSuccess and onFailure hide it, so each finished request
     * clears the panel.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    override fun <T> onSuccess(response: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        when (requestId) {
            reqGetListDrugsType -> {
                // The cast relies on the view model delivering a DrugTypesResponse for this id;
                // any other type throws ClassCastException.
                response as DrugTypesResponse
                updateUiDrugTypes(response)
            }
            reqSubmitRequest -> {
                response as ErrorModel
                // message!! throws if the server response carries no message.
                MessageAlert.showMessage(response.message!!, MessageAlert.Companion.Status.I)
                findNavController().popBackStack()
            }
        }
    }

    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDrugCreateRequestBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_drug_create_request, container, false)
        viewModel = ViewModelProvider(this, factory).get(DrugFindViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // This must be set before onViewCreated, because initMain starts getDrugsType and its
        // result comes back through these callbacks.
        viewModel.networkListener = this
        return binding.root
    }

    private var isPharmacy: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = viewModel.user.value
        isPharmacy = user?.pharmacyId != null
        initMain()
        initListeners()
    }

    private fun initListeners() {
        Img_Back.setOnClickListener {
            findNavController().popBackStack()
        }
        // Tapping the clHasPresc row flips the switch, which fires this listener, so both paths
        // refresh the title through updateHasPrescriptionUi.
        wmHasPresc.setOnCheckedChangeListener { compoundButton, checked ->
            updateHasPrescriptionUi()
        }
        clHasPresc.setOnClickListener {
            wmHasPresc.isChecked = !wmHasPresc.isChecked
        }
    }

    private fun updateHasPrescriptionUi() {
        if (wmHasPresc.isChecked) { //از پزشک نسخه دارم
            tvHasPrescTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            tvHasPrescTitle.text = "از پزشک نسخه دارم"
        } else { //بدون نسخه می‌خوام
            tvHasPrescTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
            tvHasPrescTitle.text = "بدون نسخه می\u200cخواهم"
        }
    }

    private fun initMain() {
        rcDrugTypes.adapter = listAdapter

        val title = Spannable {
            normal("کاربر عزیز، در صورتی که دارو یا کالای خود را در داروخانه\u200cهای اطراف موقعیت مکانی خود نیافتید، می\u200cتوانید با کمک این بخش درخواست خود را به ")
                .plus(bold(color(ContextCompat.getColor(requireContext(), R.color.colorPrimary), "تمام داروخانه\u200cهای دواجو")))
                .plus(normal(" ارسال کنید."))
        }
        tvTitle.text = title

        val title2 = Spannable {
            val creditNeedFormat = normal("جهت ثبت درخواست، لازم است مبلغ ").plus(
                bold(
                    color(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                        "${viewModel.config.value!!.drugFindDeposit?.div(10000).toString().toCurrencyFormat()}هزار تومان "
                    )
                )
            )
            creditNeedFormat.plus(
                normal(
                    "بیعانه پرداخت نمایید. مبلغ بیعانه، از مبلغ کلی نسخه کسر خواهد شد."
                )
            )
        }
        tvTitle2.text = title2

        // The response arrives asynchronously in onSuccess with id 1 and is rendered by
        // updateUiDrugTypes.
        viewModel.getDrugsType(reqGetListDrugsType)

        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            // post defers the scroll until the RecyclerView has been laid out.
            rcDrugTypes.post {
                rcDrugTypes.scrollToPosition(listAdapter.itemCount - 1)
            }
        }
        // Called once so the title matches the switch's starting state, because the listener only
        // fires on later changes.
        updateHasPrescriptionUi()
    }


    private fun updateUiDrugTypes(data: DrugTypesResponse) {
        // Clearing first keeps a repeated response from adding the items twice. Only the item at
        // index 0 gets true as its second argument.
        listAdapter.clear()
        for ((i, item) in data.withIndex())
            listAdapter.add(DrugTypeAdapter(item, i == 0))

        try {
            rcDrugTypes.scrollToPosition(data.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        listAdapter.setOnItemClickListener { item, _ ->
            for (i in 0 until listAdapter.itemCount) {
                val myItem: DrugTypeAdapter = listAdapter.getItem(i) as DrugTypeAdapter
                myItem.isMrbSelected = false
            }
            (item as DrugTypeAdapter).isMrbSelected = true

            listAdapter.notifyDataSetChanged()
        }

        btnSubmit.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)

            val etDrugDescriptionS = etItemName.text.toString()
            val etDrugDoseS = etDose.text.toString()
            val etDescriptionS = etDescription.text.toString()

            // 0 means no type is chosen. The loop takes the id of the first selected item, so an
            // item whose id is 0 also counts as unselected.
            var selectedTypeId = 0
            for (i in 0 until listAdapter.itemCount) {
                val myItem: DrugTypeAdapter = listAdapter.getItem(i) as DrugTypeAdapter
                if (myItem.isMrbSelected) {
                    selectedTypeId = myItem.data.id
                    break
                }
            }
            when {
                // The checks run in order and only the first failing one shows its message. The
                // credit check comes after the field checks, and its user!! and drugFindDeposit!!
                // throw if either value is null.
                selectedTypeId == 0 -> MessageAlert.showMessage("نوع دارو را انتخاب کنید")
                etDrugDescriptionS.isEmpty() -> MessageAlert.showMessage("نام دارو یا کالا را وارد کنید")
                etDrugDoseS.isEmpty() -> MessageAlert.showMessage("دوز دارو را وارد کنید")
                (viewModel.user.value!!.credit) < (viewModel.config.value!!.drugFindDeposit!!) -> {

                    val snackbar = Snackbar.make(requireView(), "موجودی کیف پول شما جهت ارسال درخواست کافی نمی\u200cباشد", Snackbar.LENGTH_SHORT)
                        .setAction(
                            "افزایش اعتبار"
                        ) {
                            try {
                                // navigate throws IllegalArgumentException when the destination is
                                // not reachable from the current graph. The catch keeps that from
                                // crashing the action.
                                findNavController().navigate(R.id.creditAddDialog)
                            } catch (e: Exception) {
                                // navigation failures are ignored
                            }
                        }
                    val sbView = snackbar.view
                    // Forces right-to-left layout on the snackbar whatever the device locale is.
                    sbView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    snackbar.show()
                }
                else -> {
                    // The arguments are positional and must match the DrugFindSubmitRequest
                    // constructor order.
                    val data = DrugFindSubmitRequest(
                        etDescriptionS,
                        etDrugDoseS,
                        selectedTypeId,
                        etDrugDescriptionS,
                        wmHasPresc.isChecked
                    )

                    // The result comes back to onSuccess with id 2, which shows the message and
                    // pops this screen.
                    viewModel.submitRequest(data, reqSubmitRequest)
                }
            }
        }
    }

}
