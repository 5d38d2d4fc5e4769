/*
 * Shows the user's profile screen. It fills in the name, prescription count and avatar from the
 * view model's user data, hides the points and score-management sections based on the app config,
 * and lets the user submit a referral code or open related screens. onCreateView creates the
 * binding and view model and registers the fragment as the view model's network listener.
 * onViewCreated then wires the observers and click handlers, which use requireView, so they must
 * run after the view exists. A referral submission carries reqSubmitRefer, and the network
 * callbacks react only to that id.
 */
package com.zalratro.sana.user.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentProfileBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.MessageFormat
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ProfileFragment : Fragment(), NetworkListener,KodeinAware {
    override val kodein by kodein()
    /**
     * Nothing happens when a request starts. Both completion callbacks call hideLoadingPanel
     * whatever the request id is.
     */
    override fun onStarted(requestId: Int) {
    }

    private val factory by instance<ProfileViewModelFactory>()
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfileViewModel
    /**
     * Passed to submitRefer and compared in onSuccess and onFailure. Any other id only hides the
     * loading panel.
     */
    private val reqSubmitRefer=1

    /**
     * The result t and meta are ignored; only requestId matters. view? is null-safe, so a reply
     * that arrives after the view is destroyed skips hiding the container.
     */
    override fun <T : Any?> onSuccess(t: T, requestId: Int, meta: Any?) {
        hideLoadingPanel()
        if (requestId==reqSubmitRefer){
            MessageAlert.showMessage("\u06a9\u062f \u0645\u0639\u0631\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.", MessageAlert.Companion.Status.I)
            refreshMe()
            val containerAddRefer=view?.findViewById<ConstraintLayout>(R.id.containerAddRefer)
            containerAddRefer?.gone()
        }
    }

    /**
     * The message is not shown. For a failed referral submission, the code field is only cleared.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
        if (requestId==reqSubmitRefer){
            view?.findViewById<TextInputEditText>(R.id.etAddReferCode)?.setText("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentProfileBinding>(inflater,
                R.layout.fragment_profile, container, false)

        // The factory is resolved lazily from the Kodein container, and this is its only use.
        // Scoping the view model to this fragment keeps it across configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(ProfileViewModel::class.java)
        binding.viewmodel=viewModel
        // Without a lifecycle owner, binding expressions would not observe LiveData updates.
        binding.lifecycleOwner=this

        viewModel.networkListener = this

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * Each step looks views up through requireView and observes with viewLifecycleOwner, so init
     * must run after onCreateView returns.
     */
    private fun init() {
        initData()
        initListeners()
        initRefer()
    }

    private fun refreshMe() {
        viewModel.getMe()
    }

    private fun initRefer() {
        // After each emission, exactly one of etRefer and containerAddRefer is visible. Example:
        // clubs [A referral, B, C referral] shows C's pharmacyName. A null subscribedClubs list
        // counts as having no referral.
        viewModel.user.observe(viewLifecycleOwner, Observer<MeResponseModel> { me->
            // the last club marked as referral wins
            val referSc= me.subscribedClubs?.lastOrNull { it.referral }

            if(referSc!=null){
                requireView().findViewById<TextInputLayout>(R.id.etRefer).show()
                requireView().findViewById<TextInputLayout>(R.id.etRefer).editText?.setText(referSc.pharmacyName)
                requireView().findViewById<ConstraintLayout>(R.id.containerAddRefer).gone()
            }
            if(referSc==null){
                requireView().findViewById<ConstraintLayout>(R.id.containerAddRefer).show()
                requireView().findViewById<TextInputLayout>(R.id.etRefer).gone()
            }
        })
    }

    private fun initData() {
        // These sections are only hidden here. A later config with the flag set to true does not
        // show them again.
        viewModel.appConfig.observe(viewLifecycleOwner, Observer<ConfigResponse> {
            if (!it.scoreVisibility){
                val pointContainer=requireView().findViewById<LinearLayoutCompat>(R.id.containerPoints)
                pointContainer.gone()
            }
            if (!it.depositActive){
                val layoutManageScore=requireView().findViewById<LinearLayoutCompat>(R.id.activityProfileLinManageScore)
                layoutManageScore.gone()
            }
        })

        viewModel.user.observe(viewLifecycleOwner, Observer<MeResponseModel> {
            //1. name
            requireView().findViewById<AppCompatTextView>(R.id.TvUsername).text= MessageFormat.format("{0} {1}", it.fName, it.lName)
            requireView().findViewById<AppCompatTextView>(R.id.TvPrescriptionCount).text=MessageFormat.format("{0}", it.prescriptionCount)

            //2. profile picture
            if (it.fileName != null && it.fileName.isNotEmpty()) {
                // Example URL: id 42 with fileName a.jpg gives BASE_URL_AVATAR followed by
                // 42/a.jpg.
                Picasso.get().load("${Constant.BASE_URL_AVATAR}${viewModel.user.value?.id}/${it.fileName}").into(requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.ImgProfile))
            }
            else {
                if (it.gender){
                    Picasso.get().load(R.drawable.profile_image_men).into(requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.ImgProfile))
                }
                else {
                    Picasso.get().load(R.drawable.profile_image_women).into(requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.ImgProfile))
                }
            }
            // The main layout is revealed each time user data arrives.
            val constraintLayout=requireView().findViewById<ConstraintLayout>(R.id.Constraint_Layout)
            constraintLayout.show()
        })
    }

    private fun startSubmit(code:String) {
        // If the user has not loaded yet, userName is null and the submission is dropped without
        // any message.
        val userName=viewModel.user.value?.userName
        if (userName!=null){
            viewModel.submitRefer(code,userName,reqSubmitRefer)
        }
    }

    private fun initListeners() {
        // Any navigation exception is caught and ignored, so the tap then does nothing. The same
        // pattern repeats for the other navigation buttons.
        requireView().findViewById<AppCompatImageView>(R.id.btnAddNewReferQR).setOnClickListener {
            try {
                this.findNavController().navigate(R.id.scannerFragment)
            }catch (e: Exception){

            }
        }

        // The keyboard is hidden before validating. The trimmed text must be non-empty and at
        // least 3 characters, and each check shows its own message. Example: "  ab " trims to "ab"
        // with length 2 and is rejected. Otherwise the trimmed code is submitted.
        requireView().findViewById<AppCompatImageView>(R.id.btnSubmitRefer).setOnClickListener {
            KeyboardUtils.hideSoftInput(requireView().findViewById<TextInputEditText>(R.id.etAddReferCode))
            if(requireView().findViewById<TextInputEditText>(R.id.etAddReferCode).text.toString().trim().isEmpty()){
                MessageAlert.showMessage("\u06a9\u062f \u0639\u0636\u0648\u06cc\u062a \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f.")
                return@setOnClickListener
            }
            if(requireView().findViewById<TextInputEditText>(R.id.etAddReferCode).text.toString().trim().length<3){
                MessageAlert.showMessage("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a")
                return@setOnClickListener
            }
            startSubmit(requireView().findViewById<TextInputEditText>(R.id.etAddReferCode).text.toString().trim())
        }

        requireView().findViewById<LinearLayoutCompat>(R.id.activity_profile_Lin_rules).setOnClickListener {
            try {
                this.findNavController().navigate(R.id.action_profileFragment_to_rulesDialog)
             }catch (e: Exception){

             }
        }

        requireView().findViewById<AppCompatTextView>(R.id.activity_profile_btn_edit_profile).setOnClickListener {
            try {
                this.findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
            }catch (e: Exception){

            }
        }
        // Both this row and the edit button lead to the same edit-profile destination.
        requireView().findViewById<LinearLayoutCompat>(R.id.activityProfileCompleteProfile).setOnClickListener {
            try {
                this.findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
            }catch (e: Exception){

            }

        }


        // Unlike the other handlers, popBackStack is not wrapped in try.
        requireView().findViewById<AppCompatImageView>(R.id.Img_Back).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<CircleImageView>(R.id.ImgProfile).setOnClickListener {
            try {
                this.findNavController().navigate(R.id.action_profileFragment_to_chooseImageFragment)
            }catch (e: Exception){

            }
        }

        // The listener is attached even when initData has hidden this layout because deposits are
        // inactive.
        requireView().findViewById<LinearLayoutCompat>(R.id.activityProfileLinManageScore).setOnClickListener {
            try {
                this.findNavController().navigate(R.id.action_profileFragment_to_managePointFragment)
            }catch (e: Exception){

            }
        }
    }
}
