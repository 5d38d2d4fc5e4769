/*
 * Forwards pharmacy dashboard actions to a user repository and a prescription repository, and
 * holds no state of its own apart from one listener. Each request method starts its call through
 * Coroutines.main and passes the caller's request id together with the shared networkListener.
 * Results therefore come back through that listener, tagged with the id, rather than as return
 * values. The config and user data are exposed as LiveData taken directly from the user
 * repository.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.prescription.QrCodeRequestModel
import com.zalratro.sana.user.util.Coroutines

class PharmaciesDashboardViewModel(
    private val userRepository: UserRepository,
    private val prescriptionRepository: PrescriptionRepository
) : ViewModel() {

    /**
     * Read inside each coroutine when it runs, not when the method is called, so the listener in
     * place at that moment is the one handed to the repository.
     */
    var networkListener: NetworkListener? = null

    fun removeAll() {
        userRepository.clearPref()
    }

    val appConfig @JvmName("appConfigLiveData") get() = getAppConfig()
    val user @JvmName("userLiveData") get() = getUser()

    fun getAppConfig(): LiveData<ConfigResponse> {
        return userRepository.getAppConfig()
    }

    fun getUser(): LiveData<MeResponseModel> {
        return userRepository.getUser()
    }

    fun submitNewIban(data: String, reqId: Int) {
        Coroutines.main {
            userRepository.submitNewIban(data, networkListener, reqId)
        }
    }

    /**
     * Sends the same repository call as getDetailsPharmacy with the id turned into its decimal
     * string, so getSinglePharmacyInfo(12, r) matches getDetailsPharmacy("12", r).
     */
    fun getSinglePharmacyInfo(phId: Int, reqId: Int) {
        Coroutines.main {
            userRepository.getDetailsPharmacy(phId.toString(), networkListener, reqId)
        }
    }

    fun addTagByPharmacy(tagId: Int, reqId: Int) {
        Coroutines.main {
            userRepository.addTagByPharmacy(tagId, networkListener, reqId)
        }
    }

    fun removeTagByPharmacy(tagId: Int, reqId: Int) {
        Coroutines.main {
            userRepository.removeTagByPharmacy(tagId, networkListener, reqId)
        }
    }

    /**
     * A null pId is passed to the repository unchanged.
     */
    fun getStatistic(pId: Int?, reqId: Int) {
        Coroutines.main {
            prescriptionRepository.getStatistic(pId, networkListener, reqId)
        }
    }

    fun setDeliverPrescription(
        prescriptionID: String,
        modelQR: QrCodeRequestModel,
        reqId: Int
    ) {
        Coroutines.main {
            prescriptionRepository.setDeliverPrescription(
                prescriptionID,
                modelQR,
                networkListener,
                reqId
            )
        }
    }

    fun getDetailsPharmacy(pharmacyId: String, requestId: Int) {
        Coroutines.main {
            userRepository.getDetailsPharmacy(pharmacyId, networkListener, requestId)
        }
    }

    fun sendInviteSms(
        phone: String,
        requestId: Int
    ) {
        Coroutines.main {
            userRepository.sendInviteSms(phone, networkListener, requestId)
        }
    }

    fun createNewCheckoutRequest(
        desc: String,
        requestId: Int
    ) {
        Coroutines.main {
            userRepository.createNewCheckoutRequest(desc, networkListener, requestId)
        }
    }

}
