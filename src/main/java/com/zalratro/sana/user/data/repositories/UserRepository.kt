/*
 * Wraps every call the app makes to the remote API behind suspend methods that share one pattern:
 * tell an optional NetworkListener the request started, await the ApiClient call, report success
 * with the result, and return it. On any exception the method passes it to
 * ApiConfigure.handleExceptions, reports failure, and returns null, so callers test for null
 * instead of catching. The repository also holds session state: the auth token mirrored between
 * LiveData and PreferenceProvider, the user profile and app config as LiveData, and in-memory
 * caches for the profile, cities and city pharmacy lists. Calls that change the account clear the
 * profile cache, and some reload it at once through getMe.
 */
package com.zalratro.sana.user.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.data.network.ApiClient
import com.zalratro.sana.user.data.network.ApiConfigure
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.preferences.PreferenceProvider
import com.zalratro.sana.user.model.CitiesModel
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.FeedBackList
import com.zalratro.sana.user.model.NearByPlacesResponse
import com.zalratro.sana.user.model.PrescriptionPayment
import com.zalratro.sana.user.model.PrescriptionPaymentResult
import com.zalratro.sana.user.model.RequestPayment
import com.zalratro.sana.user.model.RequestPaymentResponse
import com.zalratro.sana.user.model.UseCouponResponse
import com.zalratro.sana.user.model.auth.ForgetPasswordRequestModel
import com.zalratro.sana.user.model.auth.LoginRequestModel
import com.zalratro.sana.user.model.auth.LoginResponseModel
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.auth.PasswordRequestModel
import com.zalratro.sana.user.model.auth.RegisterRequestModel
import com.zalratro.sana.user.model.auth.VerifyOtpRequestModel
import com.zalratro.sana.user.model.auth.VerifyOtpResponseModel
import com.zalratro.sana.user.model.payment.TransactionsResponse
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
import com.zalratro.sana.user.model.user.NotificationListResponse
import com.zalratro.sana.user.model.user.UpdateUserProfileRequest
import com.zalratro.sana.user.model.user.UseCouponRequest
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.ImageHelper
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.PharmacyHelpers
import com.zalratro.sana.user.util.addBearer
import com.zalratro.sana.user.util.toCurrencyFormat
import java.io.File
import java.util.ArrayList
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * One instance should own the session state, since token, profile and caches live in its fields.
 * The init block sets LiveData.value directly, which LiveData only allows on the main thread, so
 * construction must happen there.
 */
class UserRepository(private val api: ApiClient, private val pref: PreferenceProvider) {

    /**
     * Holds the current auth token. The observer in init writes every emitted value back to
     * preferences.
     */
    private val userTokenData = MutableLiveData<String>()
    val token get() = userTokenData as LiveData<String>

    private val userData = MutableLiveData<MeResponseModel>()
    /**
     * The JvmName is needed because this property's default getter would compile to the same JVM
     * signature as the getUser() function below.
     */
    val user @JvmName("userLiveData") get() = userData as LiveData<MeResponseModel>
    fun getUser() = user

    /**
     * Filled only by getMainConfig, through postValue.
     */
    private val appConfigData = MutableLiveData<ConfigResponse>()
    val appConfig @JvmName("appConfigLiveData") get() = appConfigData as LiveData<ConfigResponse>
    fun getAppConfig() = appConfig

    /**
     * Profile cache read by getMe. Any null assignment forces the next getMe call to hit the
     * network.
     */
    private var meCache: MeResponseModel? = null
    private var listCityCache: CitiesModel? = null
    /**
     * Keyed by city id. It is only written in getListPharmaciesByCityId, and insertion order is
     * kept.
     */
    private var pharmacyCityListCache: MutableMap<String, PharmacyDetailsListResponse> = LinkedHashMap()

    fun getMapSearchShowCaseShowed() = pref.getMapSearchShowCaseShowed()

    fun getHomeFreePrescriptionShowCaseShowed() = pref.getHomeFreePrescriptionShowCaseShowed()

    /**
     * A getter rather than a stored value, so every access re-reads the preference.
     */
    val deliverCaseShowed
        get() = pref.getDeliverCaseShowed()

    val introShowed
        get() = pref.getIntroShowed()

    init {
        // Seeds the LiveData with the token stored in preferences, so observers get a token as
        // soon as the repository exists.
        userTokenData.value = pref.getToken()
        // observeForever has no lifecycle owner, so this observer stays attached for the
        // repository's whole life. It also fires once at once with the seeded value, writing it
        // back to preferences.
        userTokenData.observeForever { token ->
            pref.saveToken(token)
        }
    }

    /**
     * None of the request methods here call this check. Callers must call it themselves before a
     * request. When the flag in MainActivity reports no connection, it shows an alert and returns
     * false.
     */
    fun canSendRequest(): Boolean {
        if (!MainActivity.isNetworkConnectionAvailable) {
            MessageAlert.showMessage("اتصال اینترنت خود را بررسی کنید.")
            return false
        }
        return true
    }

    /**
     * Writes preferences synchronously, then posts to the LiveData so the value reaches observers
     * on the main thread. If several tokens are posted before delivery, observers only see the
     * last one.
     */
    fun saveToken(token: String) {
        pref.saveToken(token)
        userTokenData.postValue(token)
    }

    /**
     * Clears preferences first, then drops the per-pharmacy and per-user messaging topics and the
     * messaging token. The topic names come from the user LiveData, which clearAll does not touch.
     * Any exception from the messaging calls is ignored so logout still finishes.
     */
    fun clearPref() {
        pref.clearAll()
        try {
            val pharmacyId = user.value?.pharmacyId
            if (pharmacyId != null)
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Davajoo_P_${pharmacyId}")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Davajoo_U_${user.value?.id}")
            FirebaseMessaging.getInstance().deleteToken()
        } catch (ex: Exception) {
        }
        // Posting an empty token makes the init observer save "" into preferences after clearAll
        // has run.
        userTokenData.postValue("")
        meCache = null
        listCityCache = null
    }

    /**
     * Drops the profile and city caches but leaves the pharmacy-by-city map and the LiveData
     * values as they are.
     */
    fun invalidateCache() {
        meCache = null
        listCityCache = null
    }

    // Auth
    suspend fun newLogin(phone: String, invite: String, networkListener: NetworkListener? = null, reqLogin: Int): ResponseBody? {
        // Unlike startLogin, the response body is passed back untouched and no token is stored.
        networkListener?.onStarted(reqLogin)
        return try {
            val loginResponse = api.newLogin(phone, invite)
            networkListener?.onSuccess(loginResponse, reqLogin)
            loginResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqLogin)
            null
        }
    }

    suspend fun startLogin(model: LoginRequestModel, networkListener: NetworkListener? = null, reqLogin: Int): LoginResponseModel? {
        networkListener?.onStarted(reqLogin)
        return try {
            val loginResponse = api.getLogin(model)
            // Stores the returned token before success is reported, so listeners already see it in
            // preferences and the token LiveData. If saving throws, the login is reported as a
            // failure.
            saveToken(loginResponse.token)
            networkListener?.onSuccess(loginResponse, reqLogin)
            loginResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqLogin)
            null
        }
    }

    suspend fun startRegister(model: RegisterRequestModel, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val registerResponse = api.setRegister(model)
            networkListener?.onSuccess(registerResponse, reqId)
            registerResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun loginByNewOtp(model: VerifyOtpRequestModel, networkListener: NetworkListener? = null, reqId: Int): VerifyOtpResponseModel? {
        networkListener?.onStarted(reqId)
        return try {
            val verifyResponse = api.verifyOtp2(model)
            // Same token handling as startLogin. setVerifyOtp below does not store a token.
            saveToken(verifyResponse.token)
            networkListener?.onSuccess(verifyResponse, reqId)
            verifyResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun setVerifyOtp(model: VerifyOtpRequestModel, networkListener: NetworkListener? = null, reqId: Int): VerifyOtpResponseModel? {
        networkListener?.onStarted(reqId)
        return try {
            val verifyOtpResponse = api.verifyOtp(model)
            networkListener?.onSuccess(verifyOtpResponse, reqId)
            verifyOtpResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun setPassword(token: String, model: PasswordRequestModel, networkListener: NetworkListener? = null, reqId: Int): Response<Void>? {
        networkListener?.onStarted(reqId)
        return try {
            // Sends the explicitly passed token through addBearer rather than the stored one, so
            // this works with a token from an earlier step that has not been saved.
            val passwordResponse = api.setPassword(token.addBearer(), model)
            networkListener?.onSuccess(passwordResponse, reqId)
            passwordResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun setForgetPassword(model: ForgetPasswordRequestModel, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val forgetPasswordResponse = api.setForgetPassword(model)
            networkListener?.onSuccess(forgetPasswordResponse, reqId)
            forgetPasswordResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun addTagByPharmacy(tagId: Int, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val addTagByPharmacy = api.addTagByPharmacy(tagId)
            networkListener?.onSuccess(addTagByPharmacy, reqId)
            addTagByPharmacy
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun removeTagByPharmacy(tagId: Int, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val removeTagByPharmacy = api.removeTagByPharmacy(tagId)
            networkListener?.onSuccess(removeTagByPharmacy, reqId)
            removeTagByPharmacy
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun submitNewIban(data: String, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val submitNewIban = api.submitNewIban(data)
            networkListener?.onSuccess(submitNewIban, reqId)
            submitNewIban
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getDetailsPharmacy(pharmacyId: String, networkListener: NetworkListener? = null, reqId: Int): DetailsPharmacy? {
        networkListener?.onStarted(reqId)
        return try {
            val details = api.getDetailsPharmacy(pharmacyId)
            // Open status is computed against the current profile LiveData value, which is null
            // until getMe has posted one.
            details.pharmacyMetaInfo = PharmacyHelpers.getPharmacyOpenStatus(user.value, details)
            networkListener?.onSuccess(details, reqId)
            details
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun sendInviteSms(phone: String, networkListener: NetworkListener? = null, reqId: Int): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            val sendSmsInvite = api.sendInviteSms(phone)
            networkListener?.onSuccess(sendSmsInvite, reqId)
            sendSmsInvite
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun createNewCheckoutRequest(desc: String, networkListener: NetworkListener? = null, reqId: Int): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            // The success message is shown before the listener is notified.
            val createNewCheckoutRequest = api.createNewCheckoutRequest(desc)
            // A null message throws NullPointerException here, and the general catch below
            // reports it as a failure.
            MessageAlert.showMessage(createNewCheckoutRequest.message!!, MessageAlert.Companion.Status.I)
            networkListener?.onSuccess(createNewCheckoutRequest, reqId)
            createNewCheckoutRequest
        } catch (e: HttpException) {
            // Tries to show the server's message from the error body parsed as ErrorModel. A
            // missing response or body, bad JSON, or a null message is silently skipped, and
            // general handling then runs as for any exception.
            try {
                val errorMessage = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorModel::class.java).message
                MessageAlert.showMessage(errorMessage!!)
            } catch (ex: Exception) {
            }
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getListPharmaciesByCityId(idCity: String?, activeTag: Int?, networkListener: NetworkListener? = null, reqId: Int): PharmacyDetailsListResponse? {
        networkListener?.onStarted(reqId)
        return try {
            val listPharmacies = api.getListPharmaciesByCityId(idCity, activeTag)
            // Fills each pharmacy's meta info before returning. Callers get ready-to-show open
            // status without another pass.
            listPharmacies.forEach { pharmacy -> pharmacy.pharmacyMetaInfo = PharmacyHelpers.getPharmacyOpenStatus(user.value, pharmacy) }
            // A null idCity is not cached, but the fetched list is still returned.
            if (idCity != null) pharmacyCityListCache[idCity] = listPharmacies
            networkListener?.onSuccess(listPharmacies, reqId)
            listPharmacies
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getListPharmaciesByLocation(
        latLng: LatLng,
        showOpensOnly: Boolean,
        activeTag: Int?,
        networkListener: NetworkListener? = null,
        reqId: Int
    ): PharmacyDetailsListResponse? {
        networkListener?.onStarted(reqId)
        return try {
            // Coordinates are sent as Double.toString text. For example, latitude 35.6892 becomes
            // "35.6892".
            val listPharmacies = api.getListPharmaciesByLocation(latLng.latitude.toString(),
                latLng.longitude.toString(),
                showOpensOnly, activeTag)
            listPharmacies.forEach { pharmacy -> pharmacy.pharmacyMetaInfo = PharmacyHelpers.getPharmacyOpenStatus(user.value, pharmacy) }
            networkListener?.onSuccess(listPharmacies, reqId)
            listPharmacies
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getPlacesByLocation(
        q: String,
        loc: LatLng,
        cityFilter: String,
        networkListener: NetworkListener? = null,
        reqId: Int
    ): NearByPlacesResponse? {
        networkListener?.onStarted(reqId)
        return try {
            // The full URL is built here rather than taken from the client's base path. The filter
            // is the literal "province eq " followed by cityFilter, so "Tehran" gives "province eq
            // Tehran".
            val nearByPlaces =
                api.getPlacesByLocation("${Constant.BASE_URL_NEW_SERVER}/places/search/v2",
                    "YOUR_MAP_IR_API_KEY",
                    q,
                    "province eq $cityFilter")
            networkListener?.onSuccess(nearByPlaces, reqId)
            nearByPlaces
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getMe(networkListener: NetworkListener? = null, reqId: Int): MeResponseModel? {
        // A cache hit reports success without a preceding onStarted call and does not post to the
        // user LiveData again.
        if (meCache != null) {
            networkListener?.onSuccess(meCache!!, reqId)
            return meCache
        }
        networkListener?.onStarted(reqId)
        return try {
            val apiMeResponse = api.getMe()
            // Caches and posts only after a successful fetch, so a failed getMe leaves any
            // previous user LiveData value in place.
            meCache = apiMeResponse
            userData.postValue(apiMeResponse)
            networkListener?.onSuccess(apiMeResponse, reqId)
            apiMeResponse
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getListCity(networkListener: NetworkListener? = null, reqId: Int): CitiesModel? {
        if (listCityCache != null) {
            // A cache hit skips onStarted, the same as getMe.
            networkListener?.onSuccess(listCityCache!!, reqId)
            return listCityCache
        }
        networkListener?.onStarted(reqId)
        return try {
            val listCity = api.getListCity()
            // The cache is filled only after onSuccess returns, so an exception thrown by the
            // listener sends control to the catch and leaves the cache empty.
            networkListener?.onSuccess(listCity, reqId)
            listCityCache = listCity
            listCity
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun submitRefer(code: String, phone: String, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            // A non-numeric code throws NumberFormatException before any request is sent. For
            // example, "12a" lands in the catch, shows the wrong-code alert and returns null. This
            // catch shows its own alert and does not call ApiConfigure.handleExceptions.
            val intRefCode = Integer.parseInt(code)
            val result = api.submitRefer(intRefCode)
            networkListener?.onSuccess(result, reqId)
            // A successful referral can change the profile, so the next getMe refetches it.
            meCache = null
            result
        } catch (ex: Exception) {
            MessageAlert.showMessage("کد وارد شده اشتباه است.")
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun editMe(model: UpdateUserProfileRequest, networkListener: NetworkListener? = null, reqId: Int): Response<Void>? {
        networkListener?.onStarted(reqId)
        return try {
            val editMe = api.editMe(model)
            networkListener?.onSuccess(editMe, reqId)
            // Only invalidates the cache. The user LiveData keeps the old profile until getMe runs
            // again.
            meCache = null
            editMe
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun updateImageProfile(file: File, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val imageProfileBody = ImageHelper.getRequestFiles(file)
            val updateImageProfile = api.updateImageProfile(imageProfileBody)
            // The cache is cleared before success is reported, so a listener calling getMe gets
            // fresh data.
            meCache = null
            networkListener?.onSuccess(updateImageProfile, reqId)
            updateImageProfile
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    /**
     * With the defaults, a call such as getTransactions(reqId = 3) asks for page 0 with 50
     * entries.
     */
    suspend fun getTransactions(count: Int = 50, page: Int = 0, networkListener: NetworkListener? = null, reqId: Int): TransactionsResponse? {
        networkListener?.onStarted(reqId)
        return try {
            val transactions = api.getTransactions(count, page)
            networkListener?.onSuccess(transactions, reqId)
            transactions
        } catch (e: Exception) {
            e.printStackTrace()
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getListNotification(networkListener: NetworkListener? = null, reqId: Int): ArrayList<NotificationListResponse>? {
        networkListener?.onStarted(reqId)
        return try {
            val listNotification =
                if (user.value?.pharmacyId == null) api.getListNotification(user.value?.pharmacyId != null)
                else api.getPharmacyListNotification(user.value?.pharmacyId != null)

            networkListener?.onSuccess(listNotification, reqId)
            listNotification
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun setSeenMessages(ids: String, networkListener: NetworkListener? = null, reqId: Int): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val result =
                if (user.value?.pharmacyId == null) api.setSeenMessages(ids)
                else api.setPharmacySeenMessages(ids)

            networkListener?.onSuccess(result, reqId)
            result
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun setRatingPharmacy(
        model: FeedBackList.FeedBackModel,
        networkListener: NetworkListener? = null, reqId: Int
    ): ResponseBody? {
        networkListener?.onStarted(reqId)
        return try {
            val result = api.setRatingPharmacy(model)
            // Clearing the cache first makes the following getMe go to the network. Its result
            // refreshes the user LiveData.
            meCache = null
            // The nested getMe has no listener and uses request id -1. A failure there is handled
            // inside getMe and returns null, so the rating is still reported as a success.
            getMe(null, -1) // reload the user model
            networkListener?.onSuccess(result, reqId)
            result
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getMainConfig(networkListener: NetworkListener? = null, reqId: Int): ConfigResponse? {
        networkListener?.onStarted(reqId)
        return try {
            val response = api.getMainConfig()
            // Posting lets appConfig observers update on the main thread even when this runs on a
            // background dispatcher.
            appConfigData.postValue(response)
            networkListener?.onSuccess(response, reqId)
            response
        } catch (e: Exception) {
            e.printStackTrace()
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun useCoupon(model: UseCouponRequest, networkListener: NetworkListener? = null, reqId: Int): UseCouponResponse? {
        networkListener?.onStarted(reqId)
        return try {
            // Uses the token saved in preferences rather than the token LiveData. If no token is
            // stored, null is passed as the header value.
            val response = api.useCoupon(pref.getToken()?.addBearer(), model)
            meCache = null
            // Reloads the profile before success is reported, so listeners see the credit that was
            // just added.
            getMe(null, -1)
            networkListener?.onSuccess(response, reqId)
            // The alert includes response.amount in currency format, and is shown only after the
            // listener has been told of success.
            MessageAlert.showMessage(
                "مبلغ ${response.amount.toString().toCurrencyFormat()} تومان به اعتبار شما اضافه شد. ",
                MessageAlert.Companion.Status.I
            )
            response
        } catch (e: Exception) {
            e.printStackTrace()
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun requestPayment(model: RequestPayment, networkListener: NetworkListener? = null, reqId: Int): RequestPaymentResponse? {
        networkListener?.onStarted(reqId)
        return try {
            // Unlike prescriptionPayment, this leaves the profile cache alone.
            val response = api.requestPayment(model)
            networkListener?.onSuccess(response, reqId)
            response
        } catch (e: Exception) {
            e.printStackTrace()
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun prescriptionPayment(model: PrescriptionPayment, networkListener: NetworkListener? = null, reqId: Int): PrescriptionPaymentResult? {
        networkListener?.onStarted(reqId)
        return try {
            val response = api.prescriptionPayment(model)
            // Clears and reloads the profile the same way as useCoupon. The fresh profile is
            // posted before the listener hears of success.
            meCache = null
            getMe(null, -1)
            networkListener?.onSuccess(response, reqId)
            response
        } catch (e: Exception) {
            e.printStackTrace()
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }
}
