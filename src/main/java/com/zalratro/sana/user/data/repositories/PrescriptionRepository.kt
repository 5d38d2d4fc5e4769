/*
 * Wraps the prescription endpoints of ApiClient as suspend calls that report progress to an
 * optional NetworkListener under a caller-chosen request id. Each network method calls
 * onStarted(reqId), then the API, then onSuccess with the result, and returns that result. On any
 * Exception it calls onFailure(reqId) and returns null, so callers get null instead of a thrown
 * error. canSendRequest is a connectivity check callers can run first, and getUser reads the
 * current user already held by UserRepository.
 */
package com.zalratro.sana.user.data.repositories

import com.zalratro.sana.user.data.network.ApiClient
import com.zalratro.sana.user.data.network.ApiConfigure.handleExceptions
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.preferences.PreferenceProvider
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.pharmacy.StatisticModel
import com.zalratro.sana.user.model.prescription.DrugConditionResponseModel
import com.zalratro.sana.user.model.prescription.DrugResponseModel
import com.zalratro.sana.user.model.prescription.GetPrescriptionListRequest
import com.zalratro.sana.user.model.prescription.PrescriptionList
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse
import com.zalratro.sana.user.model.prescription.QrCodeRequestModel
import com.zalratro.sana.user.model.prescription.RefundByPharmacyModel
import com.zalratro.sana.user.model.prescription.RejectByPharmacyModel
import com.zalratro.sana.user.model.prescription.SetConditionalRequestModel
import com.zalratro.sana.user.model.user.CanSendResponse
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.MessageAlert
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * reqId is passed back unchanged in every listener callback, so one listener shared across several
 * calls can tell which call a callback belongs to.
 */
class PrescriptionRepository(
    private val api: ApiClient,
    private val userRepository: UserRepository,
    private val pref: PreferenceProvider
) {

    /**
     * Reads the static MainActivity.isNetworkConnectionAvailable flag rather than probing the
     * network, so the answer is only as fresh as that flag. When offline it shows an alert to the
     * user before returning false.
     */
    fun canSendRequest(): Boolean {
        if (!MainActivity.isNetworkConnectionAvailable) {
            MessageAlert.showMessage("اتصال اینترنت خود را بررسی کنید.")
            return false
        }
        return true
    }

    /**
     * Returns whatever UserRepository.user currently holds, possibly null. No request is made
     * here.
     */
    fun getUser():MeResponseModel?{
        return userRepository.user.value
    }

    @Throws
    suspend fun sendPrescription(files: ArrayList<MultipartBody.Part>
                                 , networkListener: NetworkListener? = null, reqId:Int
    ):ResponseBody?{
        // onStarted is called before the try, so it fires even when the request then fails.
        networkListener?.onStarted(reqId)

        return try {
            // Appends an IsPwa=false form part to the caller's own list, changing it in place.
            // Passing the same list twice sends the field twice.
            files.add(MultipartBody.Part.createFormData("IsPwa", "false"))
            val apiCall = api.sendPrescription(files)
            // onSuccess runs inside the try, so an exception thrown by the listener itself is
            // caught as well. It then triggers onFailure and a null return even though the request
            // succeeded.
            networkListener?.onSuccess(apiCall, reqId)
            apiCall
        }
        catch (e: Exception) {
            // The exception goes to handleExceptions before the listener hears of the failure. The
            // same order is used in the methods below.
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null
        }
    }

    @Throws
    suspend fun getCanSend( networkListener: NetworkListener? = null, reqId:Int
    ): CanSendResponse?{
        networkListener?.onStarted(reqId)
        return try {
            val apiCall = api.getCanSend()
            networkListener?.onSuccess(apiCall, reqId)
            apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null

        }
    }

    @Throws
    suspend fun getPrescriptionList(
        isPharmacy:Boolean ,
        page:Int,
        status:String?,
        prescId:Int?,
        networkListener: NetworkListener? = null,
        reqId:Int
    )
            : PrescriptionList?{
        networkListener?.onStarted(reqId)
        return try {
            // isPharmacy only selects the endpoint, and both branches build the same request. For
            // example, isPharmacy=false with page=2 sends GetPrescriptionListRequest(status, 2,
            // prescId) to the user list endpoint.
            val apiCall =
                if (isPharmacy)
                  api.getPharmacyPrescriptionList(
                      GetPrescriptionListRequest(
                          status,
                          page,
                          prescId
                      )
                  )
                else
                    api.getUserPrescriptionList(
                        GetPrescriptionListRequest(
                            status,
                            page,
                            prescId
                        )
                    )

            networkListener?.onSuccess(apiCall, reqId)
            apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null

        }
    }
    @Throws
    suspend fun getPrescriptionDetails(
        prescriptionId:Int,
        networkListener: NetworkListener? = null,
        reqId:Int
    ): PrescriptionListResponse.PrescriptionItem?{
        networkListener?.onStarted(reqId)
        return try {
            val apiCall = api.getPrescriptionDetails(prescriptionId)

            networkListener?.onSuccess(apiCall, reqId)
            apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null

        }
    }


    @Throws
    suspend fun getListDrugPrescriptionCondition(
        prescriptionId:String,
        pharmacyId:String,
        networkListener: NetworkListener? = null,
        reqId:Int
    )
            : List<DrugConditionResponseModel>?{
        networkListener?.onStarted(reqId)
        return try {
            val apiCall = api.getListDrugPrescriptionCondition(prescriptionId,pharmacyId)
            networkListener?.onSuccess(apiCall, reqId)
            apiCall

        } catch (e: Exception) {
            // This method also prints the stack trace before the usual handling.
            e.printStackTrace()
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null

        }
    }


    @Throws
    suspend fun getListDrug(
        q:String,
        meta:Int,
        networkListener: NetworkListener? = null,
        reqId:Int
    )
            : List<DrugResponseModel>?{
        networkListener?.onStarted(reqId)
        return try {
            val apiCall = api.getListDrug(q)
            // meta is not sent to the server. It only comes back through the three-argument
            // onSuccess, so with meta=3 the listener receives the drug list, reqId and 3.
            networkListener?.onSuccess(apiCall, reqId,meta)
            apiCall

        } catch (e: Exception) {

            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null

        }
    }


    @Throws
    suspend fun setConfirmCondition(
        prescriptionId:Int,
        pharmacyId:Int,
        networkListener: NetworkListener? = null,
        reqId:Int
    ): ResponseBody?{
        networkListener?.onStarted(reqId)
        return try {
            val apiCall = api.setConfirmCondition(prescriptionId,pharmacyId)
            networkListener?.onSuccess(apiCall, reqId)
            apiCall

        } catch (e: Exception) {

            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null

        }
    }





    /**
     * Retrofit returns a Response<Void> without throwing on an HTTP error status. A 4xx or 5xx
     * therefore reaches onSuccess as a normal result, and callers must check isSuccessful
     * themselves.
     */
    @Throws
    suspend fun cancelAllByUser(prescription_id: Int, networkListener: NetworkListener?=null, reqId:Int)
    : Response<Void>?{
        networkListener?.onStarted(reqId)
        return try {
            // Sends only the prescription id, whereas cancelByUser below also sends a pharmacy id.
            val apiCall = api.cancelAllByUser(prescription_id)
            networkListener?.onSuccess(apiCall, reqId)
            apiCall
        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null
        }
    }

    @Throws
    suspend fun cancelByUser(prescription_id: Int, pharmacyID:Int, networkListener: NetworkListener? = null, reqId:Int)
            : Response<Void>?{
        networkListener?.onStarted(reqId)
        return try {
            // As with cancelAllByUser, an error status comes back inside the Response rather than
            // through the catch block.
            val apiCall = api.cancelByUser(prescription_id,pharmacyID)
            networkListener?.onSuccess(apiCall, reqId)
            apiCall
        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null
        }
    }

    @Throws
    suspend fun refundDeposit(
        model: RefundByPharmacyModel,
        networkListener: NetworkListener? = null, reqId:Int)
            : ErrorModel?{
        networkListener?.onStarted(reqId)
        return try {
            // With a body type such as ErrorModel, Retrofit throws on a non-2xx status, which
            // leads to null here. A non-null value therefore means a 2xx response whose body was
            // parsed as ErrorModel.
            val apiCall = api.refundDeposit(model)
            networkListener?.onSuccess(apiCall, reqId)
            apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null
        }
    }

    @Throws
    suspend fun rejectByPharmacy(
        prescription_id: Int,
        model: RejectByPharmacyModel,
        networkListener: NetworkListener? = null, reqId:Int)
            : Response<Void>?{
        networkListener?.onStarted(reqId)
        return try {
            // The rejection model travels alongside the prescription id. The returned Response
            // still needs an isSuccessful check by the caller.
            val apiCall = api.rejectByPharmacy(prescription_id,model)
            networkListener?.onSuccess(apiCall, reqId)
            apiCall
        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            null
        }
    }



    @Throws
    suspend fun setConfirmPrescription(
        pId: Int,
        depositId: Int,
        networkListener: NetworkListener? = null, reqId: Int
    ): Response<Void>?{
        networkListener?.onStarted(reqId)
        // Uses explicit returns inside try and catch instead of try as an expression, with the
        // same outcome as the methods above.
        try {
            val apiCall = api.setConfirmPrescription(pId, depositId)
            networkListener?.onSuccess(apiCall, reqId)
            return apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            return null
        }
    }

    @Throws
    suspend fun setConditionDrug(
        pId: Int,
        depositId: Int,
        model: SetConditionalRequestModel,
        networkListener: NetworkListener? = null,
        reqId: Int

    ): ErrorModel? {
        networkListener?.onStarted(reqId)
        try {
            // Returns the parsed ErrorModel body, which follows the same null or non-null rule as
            // refundDeposit.
            val apiCall = api.setConditionDrug(pId,depositId,model)
            networkListener?.onSuccess(apiCall, reqId)
            return apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            return null
        }
    }


    @Throws
    suspend fun getStatistic(id: Int?,
        networkListener: NetworkListener?, reqId: Int):
            StatisticModel?{
        networkListener?.onStarted(reqId)
        try {
            // id may be null and is forwarded unchanged to the API.
            val apiCall = api.getStatistic(id)
            networkListener?.onSuccess(apiCall, reqId)

            return apiCall


        } catch (e: Exception) {
            // The exception is only printed here and is not passed to handleExceptions, so
            // whatever that helper does is skipped for this call. The listener still gets
            // onFailure.
            e.printStackTrace()
            networkListener?.onFailure( reqId)
            return null

        }
    }

    @Throws
    suspend fun setDeliverPrescription(
        prescription_id: String,
        model: QrCodeRequestModel,
        networkListener: NetworkListener?, reqId: Int
    ): ResponseBody?{
        networkListener?.onStarted(reqId)
        try {
            // prescription_id is a String here, while most other methods take Int ids. It is sent
            // together with the QR code model.
            val apiCall = api.setDeliverPrescription(prescription_id,model)
            networkListener?.onSuccess(apiCall, reqId)
            return apiCall

        } catch (e: Exception) {
            handleExceptions(e)
            networkListener?.onFailure( reqId)
            return null
        }
    }

}
