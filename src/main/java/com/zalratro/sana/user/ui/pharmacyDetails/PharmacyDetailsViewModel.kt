/*
 * Requests a pharmacy's details through the user repository and exposes the signed-in user and the
 * app config. Details are not returned by the call; any result reaches whatever networkListener is
 * set when the coroutine runs.
 */
package com.zalratro.sana.user.ui.pharmacyDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

class PharmacyDetailsViewModel(private val repoPrescription: PrescriptionRepository,private val repoUser: UserRepository) : ViewModel(){

    var networkListener: NetworkListener? = null

    val user: MeResponseModel?
        get() = repoPrescription.getUser()

    fun getDetailsPharmacy(pharmacyId: String,requestId: Int){
        // When the prescription repository refuses a new request, the method returns here and
        // nothing is passed to the listener.
        if (!repoPrescription.canSendRequest()) return
        Coroutines.main {
            repoUser.getDetailsPharmacy(pharmacyId,networkListener,requestId)
        }
    }

    /**
     * Config comes straight from the user repository as LiveData, so observers get its updates.
     */
    fun getAppConfig(): LiveData<ConfigResponse> = repoUser.getAppConfig()

}
