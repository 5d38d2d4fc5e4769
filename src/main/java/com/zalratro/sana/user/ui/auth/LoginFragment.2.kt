/*
 * Drives the login screen's state machine across login, registration, forgot password, OTP entry
 * and password setup, all shown in one layout whose panels are animated in and out. A button tap
 * runs a start method, which validates the current panel and calls the view model with one of the
 * request ids. The view model reports back through the NetworkListener callbacks, and onSuccess
 * uses currentPanel to pick the next panel and transition. The touchDisable view acts as a shared
 * lock: while it is visible, new transitions and back presses are refused. A single 59-second SMS
 * countdown controls resending codes and leaving the code panels.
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
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.textfield.TextInputLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentLoginBinding
import com.zalratro.sana.user.model.auth.ForgetPasswordRequestModel
import com.zalratro.sana.user.model.auth.LoginRequestModel
import com.zalratro.sana.user.model.auth.PasswordRequestModel
import com.zalratro.sana.user.model.auth.RegisterRequestModel
import com.zalratro.sana.user.model.auth.VerifyOtpRequestModel
import com.zalratro.sana.user.model.auth.VerifyOtpResponseModel
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.animation.AnimationViewOperator
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showByAlpha
import com.zalratro.sana.user.util.showLoadingPanel
import java.text.MessageFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.android.synthetic.main.fragment_login.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import timber.log.Timber

/**
 * Receives its view model factory through Kodein and receives request results by registering
 * itself as the view model's NetworkListener in onCreateView.
 */
class LoginFragment : Fragment(), KodeinAware, NetworkListener {
    
    /**
     * Kodein container found from the Android context; it resolves the factory field below.
     */
    override val kodein by kodein()
    /**
     * Request ids sent with each view model call and passed back to onStarted, onSuccess and
     * onFailure, so a callback can tell which request finished.
     */
    private val reqLogin = 1
    private val reqRegister = 2
    private val reqOtp = 3
    private val reqSetPassword = 4
    private val reqSetForgotPassword = 5
    private val reqResetPassword = 6
    /**
     * Injected lazily, so it is first read in onCreateView, when the view model is built.
     */
    private val factory: LoginViewModelFactory by instance()
    private lateinit var viewModel: LoginViewModel
    /**
     * Created in setUpUI, so it must exist before animatePanels runs any entry animation.
     */
    internal lateinit var operator: AnimationViewOperator
    /**
     * Current state of the screen. It stays UNKNOWN until the START animation finishes and sets it
     * to LOGIN. Click handlers, validation, back handling and onSuccess all branch on it.
     */
    internal var currentPanel = Panels.UNKNOWN
    /**
     * Gender sent with registration. It is flipped only by the two gender icon listeners.
     */
    private var isGenderMale = true
    /**
     * Holds at most one running timer; startCountDown cancels any old timer before it creates a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left on the SMS countdown. Because it starts at 59, isSMSCountDownRunning reports
     * true until a timer's onFinish sets it to 0.
     */
    var numberCountDown = 59
    
    /**
     * Called by the view model when any request begins; the loading panel stays up until onSuccess
     * or onFailure hides it.
     */
    override fun onStarted(requestId: Int) {
        showLoadingPanel()
    }
    
    /**
     * Runs on the main dispatcher because it touches views. A login success navigates to the
     * splash screen. Every other success is routed by currentPanel, not by requestId, so the same
     * callback advances registration, code checks, resends and password setting.
     */
    override fun <T : Any?> onSuccess(t: T, requestId: Int, meta: Any?) {
        Coroutines.main {
            hideLoadingPanel()
            // Logs the panel name for tracing; this does not change the flow.
            Timber.i("-------- Current Panel is : " + currentPanel.name + " --------")
            // The navigation is wrapped in try because navigate can throw when the current
            // destination has no such action. The error is only printed.
            if (requestId == reqLogin) {
                try {
                    findNavController().navigate(R.id.action_loginFragment_to_splashFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // Registration was accepted: the code panel is reset and the countdown restarts before
            // the phone is shown.
            if (currentPanel == Panels.REGISTER) {
                startCountDown()
                // Clearing the boxes fires their TextWatchers, which move focus backwards and gray
                // the circles, so EtCodeOne is focused explicitly after all four are cleared.
                EtCodeOne.setText("")
                EtCodeTwo.setText("")
                EtCodeThree.setText("")
                EtCodeFour.setText("")
                EtCodeOne.isEnabled = true
                EtCodeTwo.isEnabled = true
                EtCodeThree.isEnabled = true
                EtCodeFour.isEnabled = true
                EtCodeOne.requestFocus()
                TvTimer.show()
                
                // Splits the trimmed phone for display. Validation has ensured at least 11
                // characters. For example, 09121234567 gives 912, 123 and 4567, and the leading 0
                // is dropped.
                val phone = RegisterTilPhone.editText?.text.toString().trim()
                val partOne = phone.substring(1, 4)
                val partTwo = phone.substring(4, 7)
                val partThree = phone.substring(7, 11)
    
                TvPhonePartOne.text = partOne
                TvPhonePartTwo.text = partTwo
                TvPhonePartThree.text = partThree
                // Registration reuses the RECOVERY_PASSWORD_VALIDATION state for its code panel,
                // so the code boxes and back handling follow that branch from here on.
                currentPanel = Panels.RECOVERY_PASSWORD_VALIDATION
                animatePanels(Animate.REGISTER_VALIDATION)
            } else if (currentPanel == Panels.RECOVERY_PASSWORD_VALIDATION) {
                // Only a verify-OTP response moves on to choosing a password. Any other success in
                // this state is a resend, which resets the boxes and the countdown instead.
                if (t is VerifyOtpResponseModel) {
                    currentPanel = Panels.SET_PASSWORD
                    animatePanels(Animate.VALIDATION_TO_SET_PASSWORD)
                } else {
                    startCountDown()
                    EtCodeOne.setText("")
                    EtCodeTwo.setText("")
                    EtCodeThree.setText("")
                    EtCodeFour.setText("")
                    EtCodeOne.isEnabled = true
                    EtCodeTwo.isEnabled = true
                    EtCodeThree.isEnabled = true
                    EtCodeFour.isEnabled = true
                    EtCodeOne.requestFocus()
                    TvTimer.show()
                }
            } else if (currentPanel == Panels.OTP) {
                // Resends from TvSendAgain2 pass requestId -100. Only a positive id, which here is
                // the verify request, leaves the OTP panel for the new-password panel.
                if (requestId > 0) {
                    TvSendAgain2.gone()
                    clTimer2.gone()
                    currentPanel = Panels.NEW_PASSWORD_RECOVERY
                    animatePanels(Animate.OTP_TO_NEW_PASSWORD_RECOVERY)
                }
            } else if (currentPanel == Panels.FORGOT_PASSWORD) {
                // The phone field is locked while the code is pending, so the number verified
                // stays the same as the number the code was sent to. handleBack unlocks it.
                LoginTilPhone.editText?.isEnabled = false
                currentPanel = Panels.OTP
                startCountDown()
                animatePanels(Animate.FORGOT_TO_OTP)
            } else if (currentPanel == Panels.NEW_PASSWORD_RECOVERY) {
                // The recovery password was accepted: a success message is shown and the user is
                // sent to the splash screen.
                MessageAlert.showMessage("رمز عبور با موفقیت بازیابی شد.", MessageAlert.Companion.Status.I)
                try {
                    findNavController().navigate(R.id.action_loginFragment_to_splashFragment)
                } catch (e: Exception) {
                }
            } else if (currentPanel == Panels.SET_PASSWORD) {
                MessageAlert.showMessage("رمز عبور با موفقیت ثبت شد", MessageAlert.Companion.Status.I)
                try {
                    findNavController().navigate(R.id.action_loginFragment_to_splashFragment)
                } catch (e: Exception) {
                }
            }
        }
    }
    
    /**
     * Only the loading panel is hidden. Both request-id branches are empty, so failures leave the
     * current panel and state unchanged.
     */
    override fun onFailure(requestId: Int, message: String) {
        hideLoadingPanel()
        if (requestId == reqLogin) {
        
        } else if (requestId == reqRegister) {
        
        }
    }
    
    /**
     * Inflates the data-bound layout and wires the view model both ways: the binding reads it, and
     * the view model calls back into this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(
            inflater, R.layout.fragment_login, container, false
        )
        // Scoped to this fragment, so the same LoginViewModel survives configuration changes while
        // the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        binding.viewmodel = viewModel
        // Lets LiveData bound in the layout update the views according to this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        // Without this, onStarted, onSuccess and onFailure would never be called.
        viewModel.networkListener = this
        return binding.root
    }
    
    /**
     * The synthetic view references used by the listeners only resolve once the view exists, so
     * setup happens here and not in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // Must come after initListeners: the START animation makes the controls visible, and they
        // should already respond when it does.
        initCheckLogin()
    }
    
    /**
     * Attaches every click, text and event handler. The main button changes meaning by panel, and
     * the code boxes form a chain that auto-submits.
     */
    private fun initListeners() {
        // One button serves four panels. The when picks the action from currentPanel. Panels not
        // listed, such as REGISTER or UNKNOWN, ignore the tap.
        LoginBtnLogin.setOnClickListener {
            KeyboardUtils.hideSoftInput(LoginBtnLogin)
            when (currentPanel) {
                Panels.LOGIN -> startLogin()
                Panels.FORGOT_PASSWORD -> startRecoverPassword()
                Panels.OTP -> startValidateOTPFromPasswordRecovery()
                Panels.NEW_PASSWORD_RECOVERY -> startSubmitPassword()
                else -> {}
            }
        }
        
        // Moves to registration. Re-clicking the selected gender icon reapplies its tint and
        // animation, so the register panel opens showing the current isGenderMale choice.
        activity_login_login_tv_register.setOnClickListener {
            KeyboardUtils.hideSoftInput(LoginBtnLogin)
            if (currentPanel == Panels.REGISTER)
                return@setOnClickListener
            if (isGenderMale)
                RegisterImvLogoMale.callOnClick()
            else
                RegisterImvLogoFemale.callOnClick()
            currentPanel = Panels.REGISTER
            animatePanels(Animate.LOGIN_TO_REGISTER)
        }
        
        // Marks male as selected by tinting this icon with the accent color and the other gray,
        // and plays a short animation on the paired animation view.
        RegisterImvLogoMale.setOnClickListener {
            RegisterImvLogoMale.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            RegisterImvLogoFemale.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorGray200))
            isGenderMale = true
            YoYo.with(Techniques.TakingOff).playOn(RegisterImvLogoMaleAnimation)
        }
        RegisterImvLogoFemale.setOnClickListener {
            RegisterImvLogoFemale.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            RegisterImvLogoMale.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorGray200))
            isGenderMale = false
            YoYo.with(Techniques.TakingOff).playOn(RegisterImvLogoFemaleAnimation)
        }
        
        // Registration is sent only while the register panel is current, so stray taps during
        // other panels do nothing.
        RegisterBtnRegister.setOnClickListener {
            KeyboardUtils.hideSoftInput(LoginBtnLogin)
            if (currentPanel == Panels.REGISTER) {
                startRegister()
            }
        }
        
        TvSendAgain.setOnClickListener {
            // Refused while the countdown still has seconds left.
            if (isSMSCountDownRunning())
                return@setOnClickListener
            // The resend uses the register phone, the number the code panel verifies against. It
            // falls back to the login phone when the register field is empty.
            val data = ForgetPasswordRequestModel(RegisterTilPhone.editText?.text.toString())
            if (data.username.isEmpty()) {
                data.username = LoginTilPhone.editText?.text.toString()
            }
            viewModel.setForgetPassword(data, reqSetForgotPassword)
        }
    
        // Resend on the password-recovery code panel. It shows the timer row again and restarts
        // the countdown before the request is sent.
        TvSendAgain2.setOnClickListener {
            if (isSMSCountDownRunning())
                return@setOnClickListener
            clTimer2.show()
            TvSendAgain2.gone()
            val data = ForgetPasswordRequestModel(LoginTilPhone.editText?.text.toString())
            startCountDown()
            // Negative id keeps onSuccess from leaving the OTP panel
            viewModel.setForgetPassword(data, -100)
        }
        
        btnTerms.setOnClickListener {
            findNavController().navigate(R.id.rulesDialog)
        }
        
        // Returns to login from registration, unless login is already showing; animatePanels
        // ignores the call if a transition is still running.
        activity_login_register_tv_login.setOnClickListener {
            KeyboardUtils.hideSoftInput(LoginBtnLogin)
            if (currentPanel == Panels.LOGIN)
                return@setOnClickListener
            currentPanel = Panels.LOGIN
            animatePanels(Animate.REGISTER_TO_LOGIN)
        }
        
        // The phone becomes the last field on the forgot panel, so the keyboard offers Done;
        // FORGOT_TO_LOGIN and handleBack set it back to Next.
        activity_login_login_tv_forgotpassword.setOnClickListener {
            try {
                LoginTilPhone.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            } catch (e: Exception) {
            }
            KeyboardUtils.hideSoftInput(LoginBtnLogin)
            if (currentPanel == Panels.FORGOT_PASSWORD)
                return@setOnClickListener
            currentPanel = Panels.FORGOT_PASSWORD
            animatePanels(Animate.LOGIN_TO_FORGOT_PASSWORD)
        }
        
        // The four code boxes chain: one character fills the circle and moves focus on. Clearing a
        // box grays it and moves focus back, except the first box, which has no previous one.
        EtCodeOne.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable?) {
                if (EtCodeOne.text?.length == 1) {
                    EtCodeTwo.requestFocus()
                    FrlCodeOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_primary)
                } else {
                    FrlCodeOne.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_gray)
                }
            }
            
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        EtCodeTwo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (EtCodeTwo.text?.length == 1) {
                    EtCodeThree.requestFocus()
                    FrlCodeTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_primary)
                } else {
                    EtCodeOne.requestFocus()
                    FrlCodeTwo.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_gray)
                }
            }
            
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        EtCodeThree.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (EtCodeThree.text?.length == 1) {
                    EtCodeFour.requestFocus()
                    FrlCodeThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_primary)
                } else {
                    EtCodeTwo.requestFocus()
                    FrlCodeThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_gray)
                }
            }
            
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        
        // When the fourth box gets its character and all four are non-empty, the code is submitted
        // at once. In RECOVERY_PASSWORD_VALIDATION, startSubmitPassword builds a verify request
        // from the four digits.
        EtCodeFour.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (EtCodeFour.text?.length == 1) {
                    FrlCodeFour.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_primary)
                    if (ObjectUtils.isNotEmpty(EtCodeOne.text) && ObjectUtils.isNotEmpty(EtCodeTwo.text) &&
                        ObjectUtils.isNotEmpty(EtCodeThree.text) && ObjectUtils.isNotEmpty(EtCodeFour.text)
                    ) {
                        startSubmitPassword()
                    }
                    
                } else {
                    EtCodeThree.requestFocus()
                    FrlCodeFour.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_gray)
                }
            }
            
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        
        // Sets the first password after registration, only while SET_PASSWORD is current.
        activity_password_btn_accept.setOnClickListener {
            KeyboardUtils.hideSoftInput(LoginBtnLogin)
            if (currentPanel == Panels.SET_PASSWORD) {
                startSubmitFirstPassword()
            }
        }
        // Changing the phone uses the same path as a back press, so handleBack's countdown and
        // lock checks apply here too.
        activity_login_tv_change_phone.setOnClickListener {
            handleBack()
        }
    
        // Bound to the view's lifecycle, so codes posted on the OtpReceived channel are delivered
        // only while the view exists. Only exactly four characters are used. Filling the fourth
        // box triggers the auto-submit above, and the same code is also put into the recovery OTP
        // field.
        LiveEventBus.get("OtpReceived", String::class.java).observe(viewLifecycleOwner, Observer {
            try {
                if (it.isNotEmpty() && it.length == 4) {
                    if (currentPanel == Panels.RECOVERY_PASSWORD_VALIDATION) {
                        EtCodeOne.setText(it.substring(0, 1))
                        EtCodeTwo.setText(it.substring(1, 2))
                        EtCodeThree.setText(it.substring(2, 3))
                        EtCodeFour.setText(it.substring(3, 4))
                    }
                    LoginTilCodeOTP.editText?.setText(it)
                }
            } catch (e: Exception) {
            }
        })
    }
    
    /**
     * Builds the animation operator and puts every animated view into its hidden starting state,
     * so the START animation reveals them from there.
     */
    private fun setUpUI() {
        operator = AnimationViewOperator(DecelerateInterpolator(1.6f), 800, 0)
        LinRegisterAll.hide()
        FrmGradientCorner.hideByAlpha()
        FrmTitle.hideByAlpha()
        LinLoginAll.hideByAlpha()
        LoginLinForgotPassword.hideByAlpha()
        LoginTilPhone.hideByAlpha()
        LoginTilPassword.hideByAlpha()
        LoginBtnLogin.hideByAlpha()
        LoginLinNotRegister.hideByAlpha()
        ImvLogoGradient.hideByAlpha()
        ImgNameWhite.hideByAlpha()
        ImgNameGray.showByAlpha()
    }
    
    /**
     * Must run setUpUI first: animatePanels(START) needs the operator and the hidden starting
     * views.
     */
    private fun initCheckLogin() {
        setUpUI()
        animatePanels(Animate.START)
    }
    
    /**
     * Sends phone, password and the app's version code as text under reqLogin.
     */
    private fun startLogin() {
        if (!checkValidation()) return
        val phone = LoginTilPhone.editText?.text.toString()
        val password = LoginTilPassword.editText?.text.toString()
        val data = LoginRequestModel(phone, password, AppUtils.getAppVersionCode().toString())
        viewModel.loginUser(data, reqLogin)
    }
    
    /**
     * forceCheck defaults to true. Passing false skips validation and sends the register fields as
     * they are, trimmed.
     */
    private fun startRegister(forceCheck: Boolean = true) {
        if (forceCheck && !checkValidation()) return
        val firstName = RegisterTilFirstName.editText?.text.toString().trim()
        val lastName = RegisterTilLastName.editText?.text.toString().trim()
        val phone = RegisterTilPhone.editText?.text.toString().trim()
        val gender = isGenderMale
        val refCode = RegisterTilRefCode.editText?.text.toString().trim()
        val data = RegisterRequestModel(firstName, lastName, phone, gender, refCode)
        viewModel.registerUser(data, reqRegister)
    }
    
    /**
     * Has two meanings. On NEW_PASSWORD_RECOVERY it sets the recovered password. Otherwise it
     * joins the four code boxes, for example 1, 2, 3, 4 into 1234, and verifies them against the
     * register phone.
     */
    private fun startSubmitPassword() {
        if (!checkValidation()) return
        if (currentPanel == Panels.NEW_PASSWORD_RECOVERY) {
            Coroutines.main {
                val newPassword = LoginTilPasswordNew.editText?.text.toString()
                val username = LoginTilPhone.editText?.text.toString()
                val data = PasswordRequestModel(newPassword, username)
                // Requires viewModel.otpToken to be set; the !! throws NullPointerException if it
                // is null.
                viewModel.setPassword(viewModel.otpToken!!, data, reqResetPassword)
            }
        } else {
            Coroutines.main {
                val codeOne = EtCodeOne.text.toString()
                val codeTwo = EtCodeTwo.text.toString()
                val codeThree = EtCodeThree.text.toString()
                val codeFour = EtCodeFour.text.toString()
                val code = codeOne + codeTwo + codeThree + codeFour
                val username = RegisterTilPhone.editText?.text.toString()
                val data = VerifyOtpRequestModel(username, code)
                viewModel.setVerifyOtp(data, reqOtp)
            }
        }
        
    }
    
    /**
     * Sets the first password for a new account under reqSetPassword, using the register phone as
     * the username. Like the recovery path, it needs otpToken to be non-null.
     */
    private fun startSubmitFirstPassword() {
        if (!checkValidation()) return
        
        Coroutines.main {
            
            val password = TilPassword.editText?.text.toString()
            val username = RegisterTilPhone.editText?.text.toString()
            val data = PasswordRequestModel(password, username)
            viewModel.setPassword(viewModel.otpToken!!, data, reqSetPassword)
            
        }
    }
    
    /**
     * Sends a forgot-password request for the login phone. Its success moves FORGOT_PASSWORD to
     * OTP in onSuccess.
     */
    private fun startRecoverPassword() {
        if (!checkValidation()) return
        Coroutines.main {
            val phone = LoginTilPhone.editText?.text.toString()
            val data = ForgetPasswordRequestModel(phone)
            viewModel.setForgetPassword(data, reqSetForgotPassword)
        }
    }
    
    /**
     * Verifies the recovery code typed into the single OTP field against the login phone, under
     * reqOtp.
     */
    private fun startValidateOTPFromPasswordRecovery() {
        if (!checkValidation()) return
        val phone = LoginTilPhone.editText?.text.toString()
        val otp = LoginTilCodeOTP.editText?.text.toString()
        val data = VerifyOtpRequestModel(phone, otp)
        viewModel.setVerifyOtp(data, reqOtp)
    }
    
    /**
     * Checks the fields of the current panel, marks the first bad field and returns false. The
     * error text "." serves only as a marker, and isErrorEnabled = false clears earlier marks.
     * Branches that do not return fall through to the final return true.
     */
    private fun checkValidation(): Boolean {
        Timber.i("\n\nCurrent Panel is : " + currentPanel.name + "\n\n")
        KeyboardUtils.hideSoftInput(LoginBtnLogin)
        
        when (currentPanel) {
            // A phone passes when its trimmed text has at least 11 characters and contains 09
            // anywhere. For example, 09123456789 passes, while 9123456789 (10 characters) fails on
            // length.
            Panels.LOGIN -> {
                if (ObjectUtils.isEmpty(LoginTilPhone.editText?.text.toString().trim())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_phone))
                    LoginTilPhone.error = "."
                    return false
                } else if (LoginTilPhone.editText?.text.toString().trim().length < 11 ||
                    !LoginTilPhone.editText?.text.toString().trim().contains("09")) {
                    MessageAlert.showMessage(getString(R.string.not_validation_phone_number))
                    LoginTilPhone.error = "."
                    return false
                } else if (ObjectUtils.isEmpty(LoginTilPassword.editText?.text.toString())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_password))
                    LoginTilPassword.error = "."
                    LoginTilPhone.isErrorEnabled = false
                    return false
                }
                LoginTilPassword.isErrorEnabled = false
                LoginTilPhone.isErrorEnabled = false
                return true
            }
            Panels.REGISTER -> {
                if (ObjectUtils.isEmpty(RegisterTilFirstName.editText?.text.toString().trim())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_first_name))
                    RegisterTilFirstName.error = "."
                    return false
                } else if (ObjectUtils.isEmpty(RegisterTilLastName.editText?.text.toString().trim())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_last_name))
                    RegisterTilLastName.error = "."
                    RegisterTilFirstName.isErrorEnabled = false
                    return false
                } else if (ObjectUtils.isEmpty(RegisterTilPhone.editText?.text.toString().trim())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_phone))
                    RegisterTilPhone.error = "."
                    RegisterTilFirstName.isErrorEnabled = false
                    RegisterTilLastName.isErrorEnabled = false
                    return false
                } else if (RegisterTilPhone.editText?.text.toString().trim().length < 11 ||
                    !RegisterTilPhone.editText?.text.toString().trim().contains("09")) {
                    MessageAlert.showMessage(getString(R.string.not_validation_phone_number))
                    RegisterTilPhone.error = "."
                    RegisterTilFirstName.isErrorEnabled = false
                    RegisterTilLastName.isErrorEnabled = false
                    return false
                }
                RegisterTilFirstName.isErrorEnabled = false
                RegisterTilLastName.isErrorEnabled = false
                RegisterTilPhone.isErrorEnabled = false
                
                return true
            }
            // Same phone rule as login. The failure branches fall through to return false.
            Panels.FORGOT_PASSWORD -> {
                if (ObjectUtils.isEmpty(LoginTilPhone.editText?.text.toString().trim())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_phone))
                    LoginTilPhone.error = "."
                } else if (LoginTilPhone.editText?.text.toString().trim().length < 11 ||
                    !LoginTilPhone.editText!!.text.toString().trim().contains("09")) {
                    MessageAlert.showMessage(getString(R.string.not_validation_phone_number))
                    LoginTilPhone.error = "."
                } else {
                    LoginTilPhone.isErrorEnabled = false
                    return true
                }
                return false
            }
            Panels.OTP -> {
                if (ObjectUtils.isEmpty(LoginTilCodeOTP.editText?.text.toString().trim())) {
                    MessageAlert.showMessage(".لطفا کد تایید دریافت شده را وارد نمایید.")
                    LoginTilCodeOTP.error = "."
                } else {
                    LoginTilCodeOTP.isErrorEnabled = false
                    return true
                }
                return false
            }
            Panels.NEW_PASSWORD_RECOVERY -> {
                if (ObjectUtils.isEmpty(LoginTilPasswordNew.editText?.text.toString())) {
                    MessageAlert.showMessage("لطفا رمز عبور جدید خود را وارد نمایید.")
                    LoginTilPasswordNew.error = "."
                    return false
                } else {
                    LoginTilPasswordNew.isErrorEnabled = false
                    return true
                }
            }
            // There is nothing to check for the code boxes, so this state falls through to return
            // true. The auto-submit relies on this.
            Panels.RECOVERY_PASSWORD_VALIDATION -> {}
            // Requires a non-empty password of at least 6 characters and an identical repeat.
            // Passing all four checks falls through to return true.
            Panels.SET_PASSWORD -> {
                if (ObjectUtils.isEmpty(TilPassword.editText?.text.toString())) {
                    MessageAlert.showMessage(getString(R.string.please_insert_password))
                    TilPassword.error = "."
                    return false
                } else if (TilPassword.editText?.text.toString().length < 6) {
                    MessageAlert.showMessage("حداقل طول رمز عبور 6 کاراکتر می‌باشد.")
                    TilPassword.error = "."
                    return false
                } else if (ObjectUtils.isEmpty(TilPasswordReplay.editText?.text.toString())) {
                    MessageAlert.showMessage("لطفا رمز عبور خود را مجددا وارد نمایید.")
                    TilPassword.isErrorEnabled = false
                    TilPasswordReplay.error = "."
                    return false
                } else if (TilPassword.editText?.text.toString() != TilPasswordReplay.editText?.text.toString()) {
                    MessageAlert.showMessage("رمز عبور شما مطابقت ندارد.")
                    TilPasswordReplay.error = "."
                    TilPassword.error = "."
                    return false
                }
            }
            else -> return false
        }
        
        return true
    }
    
    /**
     * Animate.START, moved here from LoginFragment.kt (left out of the build): reveals the login
     * panel and sets currentPanel to LOGIN once its last field has animated.
     */
    private fun animateStart(fragment: LoginFragment): suspend () -> Unit = { fragment.animatePanels() }

    /**
     * Runs the START entry animation. Height reads return 0 before layout, so it first waits 110
     * ms on the main coroutine, and it stops if the gradient frame is no longer in the view.
     */
    private suspend fun animatePanels() {
        delay(110)
        
        if (requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner) == null) {
            return
        }

        // How far the logo title moves up, derived from the gradient frame and logo heights
        var logoScale = (requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height / requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle).height / 2).toFloat()
        // Worked example: gradient 300 and logo title 100 give 300/100/2 = 1 in integer division.
        // Since 1 < 2, logoScale becomes 2 and logoHeight becomes 110. Then upTo = 2*100-110 = 90,
        // which is at most 110, so it becomes 126.
        var logoHeight = requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle).height
        if (logoScale < 2) {
            logoScale += 1F
            logoHeight = (logoHeight * 1.1).roundToInt()
        }
        var upTo = logoScale * requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle).height - logoHeight.toFloat()
        if (upTo <= logoHeight.toFloat()) {
            upTo = (upTo * 1.4).toFloat()
        }
        // Integer math that snaps to a whole fraction of the gradient height. For example,
        // gradient 600 and title 150 give 600/(600/150) = 150, while title 160 gives 600/3 = 200.
        val gradientH = requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height / (requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height / requireView().findViewById<FrameLayout>(R.id.FrmTitle).height)

        //Title
        operator.fadeOut(requireView().findViewById<AppCompatImageView>(R.id.ImvLogoWhite))
                .mergeWith(operator.fadeIn(requireView().findViewById<AppCompatImageView>(R.id.ImvLogoGradient)))
                .subscribe()
        
        // Each animation is a stream that runs only when subscribed. Merged pairs play a fade and
        // a shift on the same view together.
        operator.scale(requireView().findViewById<FrameLayout>(R.id.FrmWhiteFill), 100F, 100F)
                .subscribe()
        operator.translateUpDown(requireView().findViewById<ConstraintLayout>(R.id.FrmLogoTitle), -upTo)
                .subscribe()
        
        //Title and SubTitle under the Gradient Frame
        operator.fadeIn(requireView().findViewById<FrameLayout>(R.id.FrmTitle), 400, 300)
            .mergeWith(operator.translateUpDown(requireView().findViewById<FrameLayout>(R.id.FrmTitle), -((requireView().findViewById<FrameLayout>(R.id.FrmTitle).height / 2) + gradientH).toFloat(), 400, 300))
            .subscribe()
         
        //Login container
        operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LinLoginAll), 0, 0)
                .mergeWith(operator.translateUpDown(requireView().findViewById<LinearLayoutCompat>(R.id.LinLoginAll), -(requireView().findViewById<FrameLayout>(R.id.FrmTitle).height + gradientH).toFloat(), 0, 0))
                .subscribe()
        
        // Phone
        operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone), 400, 600)
            .mergeWith(operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPhone), -10F, 400, 600))
            .subscribe()
        
        // Password
        operator.fadeIn(requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword), 400, 700)
            .mergeWith(operator.translateUpDown(requireView().findViewById<TextInputLayout>(R.id.LoginTilPassword), -10F, 400, 700))
            .subscribe()
    
        // Login Button
        operator.fadeIn(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin), 400, 800)
            .mergeWith(operator.translateUpDown(requireView().findViewById<AppCompatButton>(R.id.LoginBtnLogin), -10F, 400, 800))
            .subscribe()
        
        // Not Registered
        operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister), 400, 900)
            .mergeWith(operator.translateUpDown(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinNotRegister), -10F, 400, 900))
            .subscribe()

        // Forgot Password
        operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword), 400, 1000)
            .mergeWith(operator.translateUpDown(requireView().findViewById<LinearLayoutCompat>(R.id.LoginLinForgotPassword), -10F, 400, 1000))
            .doAfterNext {
                // The unlock sits on the last login element's animation. Once it has run, the
                // touch shield is hidden and the panel becomes LOGIN, so taps, back presses and
                // new transitions are accepted from then on.
                requireView().findViewById<Button>(R.id.touchDisable).hide()
                currentPanel = Panels.LOGIN
            }
            .subscribe()
    
        // Gradient Frame
        operator.translateUpDown(requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner), -(requireView().findViewById<FrameLayout>(R.id.FrmGradientCorner).height.toFloat()), 0, 0)
            .subscribe()
    }

    /**
     * touchDisable is the transition lock: if it is already showing, the request is dropped.
     * Otherwise it is shown and the coroutines for the transition are launched. START releases the
     * lock in its last animation.
     */
    private fun animatePanels(animate: Animate) {
        if (touchDisable.visibility == View.VISIBLE)
            return
        touchDisable.show()
        when (animate) {
            Animate.START -> Coroutines.main(animateStart(this))
            Animate.LOGIN_TO_REGISTER -> {
                // The three steps are launched one after another without waiting, so they run side
                // by side on the main dispatcher.
                Coroutines.main(animateLoginToRegister1(this))
                Coroutines.main(animateLoginToRegister2(this))
                Coroutines.main(animateLoginToRegister3(this))
            }
            Animate.REGISTER_TO_LOGIN -> {
                Coroutines.main(animateRegisterToLogin1(this))
                Coroutines.main(animateRegisterToLogin2(this))
            }
            Animate.LOGIN_TO_FORGOT_PASSWORD -> {
                Coroutines.main(animateLoginToForgotPassword(this))
            }
            Animate.FORGOT_TO_LOGIN -> {
                try {
                    // Undoes the Done action set when entering the forgot panel, so the phone
                    // field again leads on to the password field.
                    LoginTilPhone.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
                } catch (e: Exception) {
                }
                Coroutines.main(animateForgotToLogin(this))
            }
            Animate.FORGOT_TO_OTP -> Coroutines.main(animateForgotToOtp(this))
            Animate.OTP_TO_NEW_PASSWORD_RECOVERY -> {
                Coroutines.main(animateOtpToNewPasswordRecovery(this))
            }
            Animate.REGISTER_VALIDATION -> Coroutines.main(animateRegisterValidation(this))
            Animate.VALIDATION_TO_REGISTER -> Coroutines.main(animateValidationToRegister(this))
    
            Animate.VALIDATION_TO_SET_PASSWORD -> Coroutines.main(animateValidationToSetPassword(this))
            else -> {
            }
        }
    }
    
    /**
     * Returns true only on the login panel. Every other panel either moves itself back or refuses
     * with a message, and then returns false. It also returns false while a transition holds the
     * touchDisable lock.
     */
    fun handleBack(): Boolean {
    
        try {
            // Resets the phone field's keyboard action to Next before any return, including the
            // ones taken while a transition is locked.
            LoginTilPhone.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        } catch (e: Exception) {
        }
        
    
    
        if (touchDisable.visibility == View.VISIBLE)
            return false
        
        return when (currentPanel) {
            Panels.LOGIN          -> true
            Panels.REGISTER       -> {
                // Reuses the login link's click handler so the panel change and animation stay in
                // one place.
                activity_login_register_tv_login.callOnClick()
                false
            }
            Panels.FORGOT_PASSWORD -> {
                animatePanels(Animate.FORGOT_TO_LOGIN)
                false
            }
            Panels.OTP            -> {
    
                // The recovery code panel cannot be left while the countdown runs. The message
                // includes the seconds left, taken from numberCountDown.
                if (isSMSCountDownRunning()) {
                    MessageAlert.showMessage(getString(R.string.please_wait_for_sms) + " زمان باقی مانده " + numberCountDown +" ثانیه " )
                    return false
                }
    
                // Unlocks the phone field that the FORGOT_PASSWORD success locked, then returns to
                // login with the same animation the forgot panel uses.
                LoginTilPhone.editText?.isEnabled = true
                animatePanels(Animate.FORGOT_TO_LOGIN)
                false
            }
            // NEW_PASSWORD_RECOVERY and SET_PASSWORD cannot be left by going back; they only
            // repeat the prompt.
            Panels.NEW_PASSWORD_RECOVERY -> {
                MessageAlert.showMessage("لطفا رمز عبور جدید خود را وارد نمایید.")
                false
            }
            Panels.RECOVERY_PASSWORD_VALIDATION -> {
                handleValidationBackButton()
                false
            }
            Panels.SET_PASSWORD -> {
                MessageAlert.showMessage("لطفا رمز عبور خود را وارد نمایید.")
                false
            }
            else                  -> false
        }
    }
    
    
    /**
     * Leaving the register code panel is refused while seconds remain. Otherwise the state returns
     * to REGISTER before the reverse animation starts.
     */
    private fun handleValidationBackButton() {
        if (isSMSCountDownRunning()) {
            MessageAlert.showMessage(getString(R.string.please_wait_for_sms) )
            return
        }
        currentPanel = Panels.REGISTER
        animatePanels(Animate.VALIDATION_TO_REGISTER)
    }
    
    /**
     * Transitions that animatePanels can play. Most are named by source and target panel, and
     * START is the first reveal.
     */
    enum class Animate {
        START,
        LOGIN_TO_REGISTER,
        REGISTER_TO_LOGIN,
        LOGIN_TO_FORGOT_PASSWORD,
        FORGOT_TO_LOGIN,
        FORGOT_TO_OTP,
        OTP_TO_NEW_PASSWORD_RECOVERY,
        REGISTER_VALIDATION,
        VALIDATION_TO_REGISTER,
        VALIDATION_TO_SET_PASSWORD
        
    }
    
    /**
     * States of the screen. UNKNOWN lasts until the START animation ends.
     * RECOVERY_PASSWORD_VALIDATION is also the code step after registration.
     */
    enum class Panels {
        UNKNOWN,
        LOGIN,
        REGISTER,
        FORGOT_PASSWORD,
        OTP,
        NEW_PASSWORD_RECOVERY,
        RECOVERY_PASSWORD_VALIDATION,
        SET_PASSWORD
    }
    
    /**
     * Restarts the single SMS countdown at 59 seconds with one tick per second. The previous timer
     * is cancelled first, so two timers never decrement numberCountDown together.
     */
    private fun startCountDown() {
        numberCountDown = 59
        countDownTimer?.cancel()
        countDownTimer = null
        
        countDownTimer = object : CountDownTimer((1000 * numberCountDown).toLong(), 1000) {
            // Each tick lowers numberCountDown and writes it to both timer labels. If the views
            // are gone, the exception is logged and the timer is cancelled.
            override fun onTick(millis: Long) {
                try {
                    numberCountDown--
                    TvTimer.text = MessageFormat.format("{0} ثانیه", "" + numberCountDown.toString())
                    TvTimer2.text = TvTimer.text
                } catch (e: Exception) {
                    Timber.tag("Exception").e(e)
                    countDownTimer?.cancel()
                }
            }
    
            // On expiry the code boxes are disabled, the timers are hidden and resend is offered.
            // The count is forced to 0 whatever the ticks reached, which is what
            // isSMSCountDownRunning checks.
            override fun onFinish() {
                try {
                    EtCodeOne.isEnabled = false
                    EtCodeTwo.isEnabled = false
                    EtCodeThree.isEnabled = false
                    EtCodeFour.isEnabled = false
                    TvTimer.gone()
                    countDownTimer?.cancel()
                    countDownTimer = null
                    TvSendAgain.text = "ارسال مجدد"
                    numberCountDown = 0
                    clTimer2.gone()
                    // The second resend link is only for the recovery OTP panel; the register code
                    // panel uses TvSendAgain.
                    if (currentPanel == Panels.OTP ) {
                        TvSendAgain2.show()
                    }
                    
                } catch (e: Exception) {
                    numberCountDown = 0
                    e.printStackTrace()
                }
            }
        }.start()
    }
    
    /**
     * True while seconds remain; it blocks resends and leaving the code panels.
     */
    private fun isSMSCountDownRunning(): Boolean {
        return numberCountDown > 0
    }
    
    /**
     * On returning to the fragment in the login, forgot or register state, it navigates to the
     * splash screen, and navigation errors are ignored. On first display the state is still
     * UNKNOWN, so nothing happens.
     */
    override fun onResume() {
        super.onResume()
        when (currentPanel) {
            Panels.LOGIN, Panels.FORGOT_PASSWORD, Panels.REGISTER -> {
                try {
                    findNavController().navigate(R.id.action_loginFragment_to_splashFragment)
                } catch (e: Exception) {
                }
            }
            else -> {
            }
        }
    }
}
