/*
 * Runs the screen where a user types a four-digit one-time code, one digit per field, and sends it
 * with the phone number from the fragment arguments to LoginViewModel for verification. The
 * fragment registers itself as the view model's NetworkListener, so the request ids it passes in
 * come back to onSuccess and pick the next step: navigate on after verification, or reopen the
 * fields after a resend. A 59-second countdown held in numberCountDown gates the screen. While it
 * runs, handleBack refuses; when it ends, the fields and the login button lock and resend is
 * offered. Codes can also arrive through the OtpReceived event bus channel, which fills the fields
 * and, through the last field's watcher, starts login.
 */
package com.zalratro.sana.user.ui.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ObjectUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentOtpBinding
import com.zalratro.sana.user.model.auth.VerifyOtpRequestModel
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.MessageAlert
import kotlinx.android.synthetic.main.fragment_otp.view.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import timber.log.Timber
import java.text.MessageFormat

class OtpFragment : Fragment(), KodeinAware, NetworkListener {
    private lateinit var viewModel: LoginViewModel
    /**
     * Resolved lazily from Kodein, so it must not be read before the fragment is attached;
     * onCreateView is its first reader.
     */
    private val factory: LoginViewModelFactory by instance()
    override val kodein: Kodein by kodein()
    /**
     * Request id for code verification; onSuccess matches it to navigate to the splash screen.
     */
    private val reqLoginByOtp = 11
    /**
     * Request id for resending the code; onSuccess matches it to reopen the inputs and restart the
     * countdown.
     */
    private val reqRetry = 12

    /**
     * Called by the view model when a request starts; the loading panel stays up until onSuccess
     * or onFailure hides it.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }

    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        // Runs inside Coroutines.main because every branch touches views or navigation.
        Coroutines.main {
            hideLoadingPanel()
            when (requestId) {
                reqLoginByOtp -> {
                    try {
                        // navigate throws if the current destination has no such action, for
                        // example on a repeated success, and that exception is swallowed here.
                        findNavController().navigate(R.id.action_otpFragment_to_splashFragment)
                    } catch (ex: Exception) {
                    }
                }
                reqRetry -> {
                    // The response can arrive after the view is destroyed, and requireView would
                    // then throw, so the branch stops here.
                    if (view == null) return@main
                    // Undoes what the countdown's onFinish locked: the fields and login open
                    // again, and resend stays closed until the new countdown ends.
                    requireView().EtCodeOne.isEnabled = true
                    requireView().EtCodeTwo.isEnabled = true
                    requireView().EtCodeThree.isEnabled = true
                    requireView().EtCodeFour.isEnabled = true
                    requireView().btnRetry.isEnabled = false
                    requireView().btnRetry.text = "ارسال مجدد"
                    requireView().btnLogin.isEnabled = true
                    requireView().btnChangeNumber.gone()
                    // Resets the counter to 59, so handleBack blocks leaving again.
                    startCountDown()
                }
            }

        }
    }

    /**
     * Only hides the panel; the fields, buttons and countdown keep their current state and no
     * message is shown.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentOtpBinding>(
            inflater, R.layout.fragment_otp, container,
            false
        )
        // viewModel is assigned here, before onViewCreated runs, because initListeners and
        // startLogin depend on it.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Routes the view model's request callbacks to onStarted, onSuccess and onFailure above.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners first, then the initial button state and entry animation, then the 59-second
        // countdown.
        initListeners()
        initMain()
        startCountDown()
    }

    private fun initListeners() {
        // Requests a new code with the same phone and invite code; without arguments the click
        // does nothing.
        requireView().btnRetry.setOnClickListener {
            val bundle = this@OtpFragment.arguments
            if (bundle != null) {
                val phone = bundle.getString("phone", "")!!
                val inviteCode = bundle.getString("inviteCode", "")
                viewModel.newLogin(phone, inviteCode, reqRetry)
            }
        }
        requireView().btnLogin.setOnClickListener {
            startLogin()
        }
        // Each field holds one digit. Filling it moves focus to the next field and colours its
        // frame; emptying it greys the frame and, from the second field on, moves focus back one
        // field.
        requireView().EtCodeOne.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (requireView().EtCodeOne.text != null && requireView().EtCodeOne.text!!.length == 1) {
                    requireView().EtCodeTwo.requestFocus()
                    requireView().FrlCodeOne.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_primary)
                } else {
                    requireView().FrlCodeOne.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_gray)
                }
            }
        })
        requireView().EtCodeTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (requireView().EtCodeTwo.text != null && requireView().EtCodeTwo.text!!.length == 1) {
                    requireView().EtCodeThree.requestFocus()
                    requireView().FrlCodeTwo.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_primary)
                } else {
                    // Emptying this field, as with backspace, returns focus to the previous one.
                    requireView().EtCodeOne.requestFocus()
                    requireView().FrlCodeTwo.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_gray)
                }
            }
        })
        requireView().EtCodeThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (requireView().EtCodeThree.text != null && requireView().EtCodeThree.text!!.length == 1) {
                    requireView().EtCodeFour.requestFocus()
                    requireView().FrlCodeThree.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_primary)
                } else {
                    requireView().EtCodeTwo.requestFocus()
                    requireView().FrlCodeThree.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_gray)
                }
            }
        })
        requireView().EtCodeFour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (requireView().EtCodeFour.text != null && requireView().EtCodeFour.text!!.length == 1) {
                    requireView().FrlCodeFour.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_primary)
                    // Login starts on its own once the last digit is typed and all four fields are
                    // non-empty, so a code set through the event bus below also submits itself.
                    if (ObjectUtils.isNotEmpty(requireView().EtCodeOne.text) &&
                        ObjectUtils.isNotEmpty(requireView().EtCodeTwo.text) &&
                        ObjectUtils.isNotEmpty(requireView().EtCodeThree.text) &&
                        ObjectUtils.isNotEmpty(requireView().EtCodeFour.text)
                    ) {
                        startLogin()
                    }
                } else {
                    requireView().EtCodeThree.requestFocus()
                    requireView().FrlCodeFour.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_corner_all_gray)
                }
            }
        })
        requireView().btnChangeNumber.setOnClickListener {
            // Goes back to enter another number; this button is shown only after the countdown
            // ends and is hidden again on a resend.
            findNavController().navigateUp()
        }

        // Fills the four code fields from a received 4-digit code
        LiveEventBus.get("OtpReceived", String::class.java)
            .observe(viewLifecycleOwner, Observer { message ->
                try {
                    // A message of any length other than four is ignored. Otherwise each character
                    // fills its own field in order, and setting the fourth field triggers its
                    // watcher and so startLogin. Exceptions, such as a missing view, are
                    // swallowed.
                    if (message.isNotEmpty()) {
                        if (message.length == 4) {
                            requireView().EtCodeOne.setText(((message.substring(0, 1))))
                            requireView().EtCodeTwo.setText(((message.substring(1, 2))))
                            requireView().EtCodeThree.setText(((message.substring(2, 3))))
                            requireView().EtCodeFour.setText(((message.substring(3, 4))))
                        }
                    }

                } catch (ex: Exception) {
                }
            })
    }

    private fun startLogin() {
        val code1 = requireView().EtCodeOne.text.toString()
        val code2 = requireView().EtCodeTwo.text.toString()
        val code3 = requireView().EtCodeThree.text.toString()
        val code4 = requireView().EtCodeFour.text.toString()
        // Concatenates the fields; for example, "1", "2", "" and "4" give "124", whose length is
        // 3, so nothing is sent.
        val otpCode = code1 + code2 + code3 + code4

        if (otpCode.length != 4) return

        val bundle = this@OtpFragment.arguments
        if (bundle != null) {
            // phone falls back to "" when the argument is missing.
            val phone = bundle.getString("phone", "")!!
            // The result returns through onSuccess with reqLoginByOtp, or through onFailure.
            viewModel.loginByNewOtp(VerifyOtpRequestModel(phone, otpCode), reqLoginByOtp)
        }
    }

    private fun initMain() {
        // Change number starts hidden and login enabled; the countdown's onFinish reverses both.
        requireView().btnChangeNumber.gone()
        requireView().btnLogin.isEnabled = true

        // Posted so the 850 ms Landing animation runs after the root has been laid out; any
        // failure is ignored.
        requireView().clRoot.post {
            try {
                YoYo.with(Techniques.Landing)
                    .duration(850)
                    .interpolate(DecelerateInterpolator())
                    .playOn(requireView().clRoot)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Replaced on each startCountDown and cleared when the timer finishes.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left before resend. Read by handleBack and isSMSCountDownRunning, and set to 0 when
     * the timer finishes.
     */
    var numberCountDown = 59
    /**
     * Returns false and shows the remaining seconds while the countdown runs, so leaving is
     * refused; returns true once numberCountDown reaches 0.
     */
    fun handleBack(): Boolean {
        if (isSMSCountDownRunning()) {
            MessageAlert.showMessage(
                getString(R.string.please_wait_for_sms) +
                        " زمان باقی مانده " + numberCountDown + " ثانیه "
            )
            return false
        }
        return true
    }

    private fun startCountDown() {
        numberCountDown = 59
        // Cancelling the previous timer, for example after a resend, keeps two timers from
        // decrementing numberCountDown at once.
        if (countDownTimer != null) countDownTimer!!.cancel()
        countDownTimer = null
        countDownTimer =
            object : CountDownTimer(1000 * (numberCountDown.toLong()), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Decremented before the label is formatted, so the first tick shows 58.
                        numberCountDown--
                        requireView().btnRetry.text =
                            MessageFormat.format(
                                "{0} ثانیه تا ارسال مجدد",
                                "" + numberCountDown.toString(),
                            )
                    } catch (ex: Exception) {
                        // requireView throws once the view is gone; the timer is then cancelled so
                        // it stops touching views.
                        Timber.tag("Exception").e(ex)
                        if (countDownTimer != null) countDownTimer!!.cancel()
                    }
                }

                override fun onFinish() {
                    try {
                        // Time is up: code entry and login lock, resend unlocks and change number
                        // appears.
                        requireView().EtCodeOne.isEnabled = false
                        requireView().EtCodeTwo.isEnabled = false
                        requireView().EtCodeThree.isEnabled = false
                        requireView().EtCodeFour.isEnabled = false
                        requireView().btnRetry.isEnabled = true
                        requireView().btnRetry.text = "ارسال مجدد"
                        if (countDownTimer != null) countDownTimer!!.cancel()
                        countDownTimer = null
                        // Zero makes handleBack return true.
                        numberCountDown = 0
                        requireView().btnLogin.isEnabled = false
                        requireView().btnChangeNumber.show()

                    } catch (ex: Exception) {
                        // Set even when the views could not be updated, so handleBack still
                        // returns true.
                        numberCountDown = 0
                        ex.printStackTrace()
                    }
                }
            }.apply {
                start()
            }
    }

    private fun isSMSCountDownRunning(): Boolean {
        // Depends only on the counter, not on whether countDownTimer exists.
        return numberCountDown > 0
    }
}
