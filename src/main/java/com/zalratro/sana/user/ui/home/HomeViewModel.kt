/*
 * Gives the home screen the user and app config data and launches repository calls for pharmacies,
 * referrals, profile refresh and notifications inside Coroutines.main. Each call passes whatever
 * networkListener is set at that moment, possibly null, plus a caller-chosen request id. Results
 * go through that listener, not return values. The exception is refreshMe, which also returns its
 * Job.
 */
package com.zalratro.sana.user.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines
import kotlinx.coroutines.Job

class HomeViewModel(
    private val repository: UserRepository
) : ViewModel() {

    var networkListener: NetworkListener? = null

    /**
     * Each read calls repository.getUser() again rather than holding one LiveData instance.
     */
    val user: LiveData<MeResponseModel>
        get() = repository.getUser()

    val appConfig: LiveData<ConfigResponse>
        get() = repository.getAppConfig()

    fun removeToken() {
        repository.clearPref()
    }

    fun getListPharmacies(idCity: String, activeTag: Int?, requestId: Int) {
        Coroutines.main {
            repository.getListPharmaciesByCityId(
                idCity,
                activeTag,
                networkListener,
                requestId
            )
        }
    }

    fun submitRefer(code: String, phone: String, requestId: Int) {
        Coroutines.main {

            repository.submitRefer(code, phone, networkListener, requestId)
        }
    }

    /**
     * Invalidates the repository cache before getMe runs and returns the launched Job. The default
     * request id is -1.
     */
    fun refreshMe(reqId: Int = -1): Job = Coroutines.main {
        repository.invalidateCache()
        repository.getMe(networkListener, reqId)
    }

    fun getListNotification(reqId: Int) {
        Coroutines.main {
            repository.getListNotification(networkListener, reqId)
        }
    }
    fun getHomeFreePrescriptionShowCaseShowed()=repository.getHomeFreePrescriptionShowCaseShowed()
}
