/*
 * Backs the credit dialog. It exposes the repository's user and app-config LiveData, and it
 * forwards profile refresh, coupon and payment requests to UserRepository inside Coroutines.main.
 * networkListener is handed to the coupon and payment calls, so set it before they run. getMe
 * passes no listener.
 */
package com.zalratro.sana.user.ui.creditDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.RequestPayment
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.user.UseCouponRequest
import com.zalratro.sana.user.util.Coroutines

import kotlinx.coroutines.Job

class CreditAddViewModel(
    private val repository: UserRepository
) : ViewModel() {

    var networkListener: NetworkListener? = null

    fun invalidateCache() {
        repository.invalidateCache()
    }


    val user @JvmName("userLiveData") get() = getUser()
    val appConfig @JvmName("appConfigLiveData") get() = getAppConfig()

    fun getUser(): LiveData<MeResponseModel> {
        return repository.getUser()
    }


    fun getAppConfig(): LiveData<ConfigResponse> {
        return repository.getAppConfig()
    }


    /**
     * Returns the launched Job so callers can cancel the refresh or wait for it to finish.
     */
    fun getMe(requestId: Int): Job {
        return Coroutines.main {
            repository.getMe(null, requestId)
        }
    }

    fun useCoupon(couponCode: UseCouponRequest, requestId: Int) {
        // A coupon request is dropped when canSendRequest refuses. requestPayment below has no
        // such check.
        if (!repository.canSendRequest()) return
        Coroutines.main {
            repository.useCoupon(couponCode, networkListener, requestId)
        }
    }


    fun requestPayment(model: RequestPayment, requestId: Int) {
        Coroutines.main {
            repository.requestPayment(
                model,
                networkListener,
                requestId
            )
        }
    }

}
