/*
 * Shows a bottom sheet where the pharmacy user can invite others, either by sharing a referral
 * text through the system share chooser or by sending an invite SMS to a typed mobile number. When
 * the view model's user emits, the dialog requests that pharmacy's details. The view model then
 * reports back through the NetworkListener callbacks, which tell the requests apart by their ids.
 * A successful details response fills activeDetailsPharmacy and the SMS quota labels. Each SMS
 * attempt, whether it succeeds or fails, requests the details again so the remaining count stays
 * current.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.DialogClubBinding
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import kotlinx.android.synthetic.main.dialog_club.view.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ClubDialog : BottomSheetDialogFragment(), NetworkListener,KodeinAware {

    override val kodein by kodein()
    private val factory by instance<PharmaciesDashboardViewModelFactory>()
    private lateinit var viewModel: PharmaciesDashboardViewModel
    /**
     * Null until the first details request succeeds; the share text and refreshUI read it from
     * then on.
     */
    var activeDetailsPharmacy : DetailsPharmacy? = null
    var bottomSheetInternal: View? = null

    //region Requests Id
    private var reqGetDetailsPharmacy = 1
    /**
     * Request ids passed to the view model and matched in onSuccess and onFailure, so the two
     * values must stay distinct.
     */
    private var reqSendSms = 2
    //endregion


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogClubBinding>(inflater, R.layout.dialog_club, container, false)
        // Scoped to this fragment and built by the injected factory.
        viewModel = ViewModelProvider(this, factory).get(PharmaciesDashboardViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Without this registration, onStarted, onSuccess and onFailure are never called for this
        // dialog's requests.
        viewModel.networkListener = this

        // BottomSheet Style
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            when (bottomSheetInternal) {
                null -> {
                }
                else -> BottomSheetBehavior.from(bottomSheetInternal!!).isHideable = true
            }
        }

        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        initMain()
        initListeners()
    }

    private fun initListeners() {

        // The non-null assertion holds because this is called from onViewCreated.
        view!!.CopyLink.setOnClickListener {
            ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("text/plain")
                    .setChooserTitle("اشتراک گذاری")
                    .setText(
                        "داروخانه ${activeDetailsPharmacy?.name
                        }\n شما را به استفاده از اپلیکیشن دواجو دعوت میکند.\nجهت ثبت‌نام لینک زیر را لمس کنید.\n" +
                                "https://api.invite.example/cc/${activeDetailsPharmacy?.referralCode}"
                    )
                    .startChooser()
            // Closes the sheet right after the chooser is launched.
            dismiss()
        }

        view!!.btnSendSms.setOnClickListener {
            val number : String = view!!.tiNumber.text.toString()
            when {
                // Accepts exactly 11 characters starting with "09"; for example "09123456789" is
                // sent, while "9123456789" (10 characters) shows the error message.
                number.isNotEmpty() && number.length == 11 && number.startsWith("09") -> viewModel.sendInviteSms(number, reqSendSms)
                else -> MessageAlert.showMessage("شماره انتخاب شده اشتباه است")
            }
        }

    }

    private fun initMain(){
        // Each emission of user triggers a new details request for its pharmacyId.
        viewModel.user.observe(this, Observer {
            viewModel.getDetailsPharmacy(it.pharmacyId.toString(),reqGetDetailsPharmacy)
        })
    }

    override fun <T> onSuccess(data: T, requestId: Int,secondId:Any?) {
        when (requestId) {
            reqGetDetailsPharmacy -> {
                // Assumes the view model delivers a DetailsPharmacy for this id.
                activeDetailsPharmacy = data as DetailsPharmacy
                refreshUI()
                hideLoadingPanel()
            }
            reqSendSms -> {
                // After a successful send, clears the input, shows the server message and
                // refetches the details so the remaining SMS count updates.
                view!!.tiNumber.setText("")
                MessageAlert.showMessage((data as ErrorModel).message!!, MessageAlert.Companion.Status.I)
                viewModel.user.value?.let { viewModel.getDetailsPharmacy(it.pharmacyId.toString(), reqGetDetailsPharmacy) }
            }
        }
    }

    override fun onStarted(requestId: Int) {
        // Every request start shows the loading text and hides both quota labels until refreshUI
        // shows one again.
        showLoadingPanel()
        view!!.tvLoading.show()
        view!!.tvValidSmsCount.gone()
        view!!.tvInsufficient.gone()

    }

    override fun onFailure(requestId: Int, msg: String) {
        // Hides loading for any failed request, but only an SMS failure shows a message and
        // refetches the details.
        hideLoadingPanel()
        when(requestId){
            reqSendSms ->{
                MessageAlert.showMessage("این کاربر قبلا داروخانه معرف خود را ثبت کرده است.")
                viewModel.user.value?.let { viewModel.getDetailsPharmacy(it.pharmacyId.toString(), reqGetDetailsPharmacy) }
            }
        }
    }

    private fun refreshUI() {
        view!!.tvLoading.gone()
        when{
            // With a remainingSmsCount of 3 the count label is shown; with 0 the insufficient
            // label is shown and the number field is disabled.
            activeDetailsPharmacy!!.remainingSmsCount > 0 ->{
                view!!.tvValidSmsCount.show()
                view!!.tvValidSmsCount.text = "تعداد پیامک‌های باقی مانده : ${activeDetailsPharmacy?.remainingSmsCount} عدد"
            }
            else ->{
                view!!.tvInsufficient.show()
                view!!.tiNumber.isEnabled = false
            }
        }
    }
}
