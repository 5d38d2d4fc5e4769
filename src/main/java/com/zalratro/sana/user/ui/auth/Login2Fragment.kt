/*
 * A phone-number login screen that turns a typed mobile number and invite code into a
 * LoginViewModel.newLogin request. The fragment registers itself as the view model's
 * NetworkListener, so the request's start, success and failure callbacks show and hide the loading
 * panel. A success tagged reqNewLogin moves on to otpFragment, carrying the phone number and
 * invite code. The view model is set in onCreateView, before onViewCreated wires the listeners
 * that use it.
 */
package com.zalratro.sana.user.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentLogin2Binding
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.showLoadingPanel
import kotlinx.android.synthetic.main.fragment_login_2.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class Login2Fragment() : Fragment(), KodeinAware, NetworkListener {
    override val kodein by kodein()
    /**
     * This request id is passed to newLogin and matched in onSuccess. A success with any other id
     * only hides the loading panel.
     */
    private val reqNewLogin=10
    private val factory : LoginViewModelFactory by instance()
    private lateinit var viewModel : LoginViewModel


    override fun onStarted(requestId:Int) {
        showLoadingPanel()
    }

    /**
     * The phone and invite fields are read when the success arrives, not when the button was
     * tapped.
     */
    override fun <T> onSuccess(t: T,requestId: Int,meta:Any?) {
        Coroutines.main {
            hideLoadingPanel()
            if(requestId==reqNewLogin) {
                try {

                    // Any exception from finding the controller or navigating is swallowed, so a
                    // failed navigation leaves the user on this screen without a message.
                    findNavController().navigate(
                        R.id.otpFragment,
                        bundleOf(
                            "phone" to etPhone.text.toString(),
                            "inviteCode" to etInvite.text.toString()
                        )
                    )

                }catch (e:java.lang.Exception)
                {
                }

            }


        }
    }

    /**
     * The failure message is not shown here; only the panel is hidden.
     */
    override fun onFailure(requestId:Int,message: String) {
        hideLoadingPanel()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentLogin2Binding>(inflater, R.layout.fragment_login_2, container, false)
        // The factory injected by Kodein builds the view model, scoped to this fragment.
        viewModel = ViewModelProvider(this,factory)[LoginViewModel::class.java]
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // The button is hidden, so the click handler set in initListeners cannot be reached from
        // this screen.
        btnOldLogin.gone()

        initMain()



    }

    private fun initListeners() {
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "0912345678" has 10 characters and keeps the button disabled, while
                // "09123456789" enables it.
                val str = etPhone.text.toString()
                // Only an 11-digit mobile number starting with 09 enables login
                btnLogin.isEnabled = str.startsWith("09")&&str.length==11
            }
        })

        btnTerms.setOnClickListener {
            findNavController().navigate(R.id.rulesDialog)
        }

        btnOldLogin.setOnClickListener {
            findNavController().navigate(R.id.loginFragment)
        }

        btnLogin.setOnClickListener {
            KeyboardUtils.hideSoftInput(btnLogin)
            val phone=etPhone.text.toString()
            val code=etInvite.text.toString()
            // This repeats the watcher's rule. A number that fails it shows an alert instead of
            // sending the request, and the invite code may be empty.
            if(phone.startsWith("09")&&phone.length==11) {

                viewModel.newLogin(phone,code,reqNewLogin)

            }else {
                MessageAlert.showMessage("شماره همراه وارد شده اشتباه است.")

            }



        }


    }

    private fun initMain() {
        // The version label is fixed text rather than read from the build.
        tvVersion.text="نسخه 9.5.2"
    }
}
