/*
 * Forwards prescription screen actions to two repositories and returns nothing to the caller; each
 * action launches its repository call through Coroutines.main. Every launched call receives the
 * shared networkListener together with a caller-supplied request id. Most actions go to
 * PrescriptionRepository, while the pharmacy lookup and payment go to UserRepository. The only
 * local gate is the send check in sendPrescription.
 */
package com.zalratro.sana.user.ui.prescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.PrescriptionPayment
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.prescription.RefundByPharmacyModel
import com.zalratro.sana.user.model.prescription.RejectByPharmacyModel
import com.zalratro.sana.user.model.prescription.SetConditionalRequestModel
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.ImageHelper

import java.io.File

class PrescriptionViewModel(
    private val repoPrescription: PrescriptionRepository,
    private val repoUser: UserRepository
) : ViewModel() {
    /**
     * Read inside each launched block, not when the method is called, so reassigning or clearing
     * it before a block runs changes which listener, if any, that call is handed.
     */
    var networkListener: NetworkListener? = null
    /**
     * These three are custom getters, so each access asks repoUser again instead of caching a
     * value in this class.
     */
    val user: LiveData<MeResponseModel> get() = repoUser.getUser()
    val appConfig: LiveData<ConfigResponse> get() = repoUser.getAppConfig()
    val deliverCaseShowed: Boolean get() = repoUser.deliverCaseShowed

    /**
     * All five arguments, including the nullable prescId, are passed to the repository unchanged.
     */
    fun getPrescriptionList(
        isPharmacy: Boolean,
        page: Int,
        status: String,
        prescId: Int?,
        reqId: Int
    ) {
        Coroutines.main {
            repoPrescription.getPrescriptionList(
                isPharmacy,
                page,
                status,
                prescId,
                networkListener,
                reqId
            )
        }
    }

    fun sendPrescription(
        photos: ArrayList<File>,
        ids: String,
        description: String,
        otc: String,
        selectedLat: Double?,
        selectedLng: Double?,
        deliverSelectedLat: Double?,
        deliverSelectedLng: Double?,
        deliverAddress: String?,
        requestId: Int
    ) {
        // When the user repository refuses a new request, the method returns before anything is
        // launched, so no upload starts and the listener is never passed on.
        if(!repoUser.canSendRequest()) return
        Coroutines.main {
            // ImageHelper.getRequestFiles runs inside the launched block and bundles the photos
            // with the ids, OTC text, description, both coordinate pairs and the delivery address
            // into one request.
            repoPrescription.sendPrescription(
                ImageHelper.getRequestFiles(
                    photos,
                    ids,
                    otc,
                    description,
                    selectedLat,
                    selectedLng,
                    deliverSelectedLat,
                    deliverSelectedLng,
                    deliverAddress
                ),
                networkListener,
                requestId
            )
        }
    }

    fun getCanSend(reqId: Int) {
        Coroutines.main {
            repoPrescription.getCanSend(networkListener, reqId)
        }
    }


    fun getSinglePharmacyInfo(phId: Int, reqId: Int) {
        Coroutines.main {
            // The Int pharmacy id is turned into its decimal string, for example 42 becomes "42",
            // because getDetailsPharmacy takes a String.
            repoUser.getDetailsPharmacy(phId.toString(), networkListener, reqId)
        }
    }

    fun getPrescriptionDetails(prescriptionId: Int, reqId: Int) {
        Coroutines.main {
            repoPrescription.getPrescriptionDetails(prescriptionId, networkListener, reqId)
        }
    }

    /**
     * Unlike most methods here, this one takes its ids as Strings and passes them on unchanged.
     */
    fun getListDrugPrescriptionCondition(
        prescriptionId: String,
        pharmacyId: String,
        requestId: Int
    ) {
        Coroutines.main {
            repoPrescription.getListDrugPrescriptionCondition(
                prescriptionId,
                pharmacyId, networkListener, requestId
            )
        }
    }
    fun setConfirmCondition(prescriptionId:Int,pharmacyId:Int,requestId: Int){
        Coroutines.main {
            repoPrescription.setConfirmCondition(prescriptionId,pharmacyId, networkListener, requestId)
        }
    }

    /**
     * Cancels for the single pharmacy phId, while cancelAllByUser below takes only the
     * prescription id.
     */
    fun cancelByUser(pId: Int, phId: Int, reqId: Int) {
        Coroutines.main {
            repoPrescription.cancelByUser(pId, phId, networkListener, reqId)
        }
    }

    fun cancelAllByUser(pId: Int, reqId: Int) {
        Coroutines.main {
            repoPrescription.cancelAllByUser(pId, networkListener, reqId)
        }
    }

    fun getListDrug(q: String, meta: Int, reqId: Int) {
        Coroutines.main {
            repoPrescription.getListDrug(
                q,
                meta,
                networkListener,
                reqId
            )
        }
    }

    /**
     * The model is forwarded as given, and no field is checked here.
     */
    fun refundDeposit(model: RefundByPharmacyModel, reqId: Int) {

        Coroutines.main {
            repoPrescription.refundDeposit(model, networkListener, reqId)
        }
    }

    fun rejectPrescription(pId: Int, model: RejectByPharmacyModel, reqId: Int) {
        Coroutines.main {
            repoPrescription.rejectByPharmacy(pId, model, networkListener, reqId)
        }
    }

    fun setConfirmPrescription(pId: Int, depositId: Int, reqId: Int) {
        Coroutines.main {
            repoPrescription.setConfirmPrescription(pId, depositId, networkListener, reqId)
        }
    }

    /**
     * Uses the same two ids as setConfirmPrescription and adds the condition model.
     */
    fun setConditionDrug(pId: Int, depositId: Int, model: SetConditionalRequestModel, reqId: Int) {
        Coroutines.main {
            repoPrescription.setConditionDrug(pId, depositId, model, networkListener, reqId)
        }
    }

    /**
     * Payment goes through UserRepository, not PrescriptionRepository.
     */
    fun prescriptionPayment(data: PrescriptionPayment, requestId: Int) {
        Coroutines.main {
            repoUser.prescriptionPayment(data, networkListener, requestId)
        }
    }


}
