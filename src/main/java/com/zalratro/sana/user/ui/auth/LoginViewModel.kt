/*
 * Drives the login, registration, OTP-verification and password flows by passing each request to
 * UserRepository, together with the shared networkListener and a request id from the caller. Each
 * request method first asks the repository whether a request may be sent, returns at once if not,
 * and otherwise runs the call inside Coroutines.main. A successful OTP verification stores its
 * token in otpToken, and setPassword later saves that token, so verification has to finish before
 * setPassword runs.
 */
package com.zalratro.sana.user.ui.auth

import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.ForgetPasswordRequestModel
import com.zalratro.sana.user.model.auth.LoginRequestModel
import com.zalratro.sana.user.model.auth.PasswordRequestModel
import com.zalratro.sana.user.model.auth.RegisterRequestModel
import com.zalratro.sana.user.model.auth.VerifyOtpRequestModel
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert

class LoginViewModel(private val repository: UserRepository) : ViewModel() {

    /**
     * Holds the token from the latest non-null OTP result, and stays null until loginByNewOtp or
     * setVerifyOtp returns one.
     */
    var otpToken: String? = null
    /**
     * Passed as-is to every repository call, so if it is still null when a method runs, the
     * repository receives null.
     */
    var networkListener: NetworkListener? = null

    fun clearPref(){
        repository.clearPref()
    }
    fun setToken(token:String){
        repository.saveToken(token)
    }
    fun loginUser(model: LoginRequestModel,reqLogin:Int){
        // When sending is refused, the login never starts and nothing else happens.
        if (!repository.canSendRequest()) return
        Coroutines.main {
          val login= repository.startLogin(model,networkListener,reqLogin)
            // The greeting appears only when startLogin returns a non-null result, and it uses
            // that result's name.
            login?.let{
                MessageAlert.showMessage("${ it.name }، خوش آمدید.",MessageAlert.Companion.Status.I)
            }
        }
    }
    fun newLogin(phone:String,invite:String,reqLogin:Int){
        if (!repository.canSendRequest()) return
        Coroutines.main {
            repository.newLogin(phone,invite,networkListener,reqLogin)
        }
    }
    fun registerUser(model: RegisterRequestModel,reqLogin:Int){
        if (!repository.canSendRequest()) return
        Coroutines.main {
          repository.startRegister(model,networkListener,reqLogin)
        }
    }
    fun loginByNewOtp(model: VerifyOtpRequestModel,reqId:Int){
        if (!repository.canSendRequest()) return
        Coroutines.main {
            var otpModel=repository.loginByNewOtp(model,networkListener,reqId)
            otpModel?.let{
              otpToken=it.token
            }
        }
    }
    fun setVerifyOtp(model: VerifyOtpRequestModel,reqId:Int){
        if (!repository.canSendRequest()) return
        Coroutines.main {
            var otpModel=repository.setVerifyOtp(model,networkListener,reqId)
            otpModel?.let{
               otpToken=it.token
            }
        }
    }
    fun setPassword(token:String,model: PasswordRequestModel,reqId:Int){
        if (!repository.canSendRequest()) return
        Coroutines.main {
            var suc=repository.setPassword(token, model, networkListener, reqId)
            // On a non-null result, the token saved is otpToken from the earlier OTP step, not the
            // token argument.
            if(suc!=null){
                repository.saveToken(otpToken!!)
            }
        }
    }
    fun setForgetPassword(model: ForgetPasswordRequestModel,reqId:Int){
        if (!repository.canSendRequest()) return
        Coroutines.main {
            repository.setForgetPassword(model, networkListener, reqId)
        }
    }
}
