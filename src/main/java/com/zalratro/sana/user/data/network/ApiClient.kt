/*
 * Declares the Retrofit service for the app's backend, where each suspend method maps to one HTTP
 * call and the companion invoke builds the working implementation. That implementation uses a
 * caller-supplied OkHttpClient, the base URL from Constant and a Gson converter. Callers create an
 * instance with ApiClient(httpClient) and call its methods from a coroutine. Methods that return a
 * model or ResponseBody get the parsed body and, as Retrofit does, throw HttpException on a
 * non-2xx status. Methods that return Response<Void> hand back the status for the caller to check,
 * and only setPassword and useCoupon add an Authorization header per call.
 */
package com.zalratro.sana.user.data.network

import com.google.gson.GsonBuilder
import com.zalratro.sana.user.Constant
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
import com.zalratro.sana.user.model.drugFind.DrugFindAcceptByPharmacyRequest
import com.zalratro.sana.user.model.drugFind.DrugFindListRequest
import com.zalratro.sana.user.model.drugFind.DrugFindListResponse
import com.zalratro.sana.user.model.drugFind.DrugFindRequestDetails
import com.zalratro.sana.user.model.drugFind.DrugFindSubmitRequest
import com.zalratro.sana.user.model.drugFind.DrugTypesResponse
import com.zalratro.sana.user.model.payment.TransactionsResponse
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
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
import com.zalratro.sana.user.model.store.StoreConfig
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.model.store.StoreProductsList
import com.zalratro.sana.user.model.store.TagsResponse
import com.zalratro.sana.user.model.user.CanSendResponse
import com.zalratro.sana.user.model.user.NotificationListResponse
import com.zalratro.sana.user.model.user.UpdateUserProfileRequest
import com.zalratro.sana.user.model.user.UseCouponRequest
import com.zalratro.sana.user.ui.store.CreateOrderModel
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every method is suspend, so Retrofit runs the request off the caller's thread and resumes the
 * coroutine with the result or the thrown error.
 */
interface ApiClient {

    /**
     * The request model is serialized to a JSON body by the Gson converter built in invoke.
     */
    @POST("users/login")
    suspend fun getLogin(
        @Body model: LoginRequestModel
    ): LoginResponseModel

    @GET("users/me")
    suspend fun getMe(): MeResponseModel

    /**
     * Returning Response<Void> means a failed status does not throw, so the caller must check
     * isSuccessful before treating the edit as done.
     */
    @PUT("users/me")
    suspend fun editMe(
        @Body model: UpdateUserProfileRequest
    ): Response<Void>

    /**
     * The token is sent verbatim as the header value, so the caller must add any scheme prefix
     * itself.
     */
    @PUT("users/set-password")
    suspend fun setPassword(
        @Header("Authorization") token: String,
        @Body model: PasswordRequestModel
    ): Response<Void>

    @POST("users/verify-otp")
    suspend fun verifyOtp(
        @Body model: VerifyOtpRequestModel
    ): VerifyOtpResponseModel

    /**
     * Takes and returns the same types as verifyOtp but posts to the verify-otp-new path.
     */
    @POST("users/verify-otp-new")
    suspend fun verifyOtp2(
        @Body model: VerifyOtpRequestModel
    ): VerifyOtpResponseModel

    /**
     * A raw ResponseBody is returned unparsed, so the caller reads it and is responsible for
     * closing it.
     */
    @POST("users/signup")
    suspend fun setRegister(
        @Body model: RegisterRequestModel
    ): ResponseBody

    /**
     * Both values travel in the query string of a POST that has no body, and Retrofit URL-encodes
     * them.
     */
    @POST("users/new-login")
    suspend fun newLogin(
        @Query("username") username: String,
        @Query("inviteCode") inviteCode: String
    ): ResponseBody

    @POST("users/forgot-password")
    suspend fun setForgetPassword(
        @Body model: ForgetPasswordRequestModel
    ): ResponseBody

    @GET("CountryDivisions/davajoo")
    suspend fun getListCity(): CitiesModel

    /**
     * The search text becomes the q parameter, and the JSON array reply is parsed straight into a
     * list.
     */
    @GET("prescriptions/search-drugs")
    suspend fun getListDrug(
        @Query("q") name: String
    ): List<DrugResponseModel>

    /**
     * Each part in the list is sent as its own multipart section of one PUT, with names and file
     * bodies set by whoever builds the parts.
     */
    @Multipart
    @PUT("prescriptions")
    suspend  fun sendPrescription(
        @Part filename: List<MultipartBody.Part>
    ): ResponseBody

    /**
     * The ids go as one query value, so several ids must already be joined into a single string by
     * the caller.
     */
    @PATCH("users/messages/seen")
    suspend fun setSeenMessages(
        @Query("ids") seenMessages: String
    ): ResponseBody

    /**
     * The Boolean flag is written into the URL as true or false.
     */
    @GET("users/messages")
    suspend fun getListNotification(
        @Query("IsPharmacy") bool: Boolean
    ): ArrayList<NotificationListResponse>

    /**
     * Both ids fill path segments in order, so swapping the arguments would address a different
     * prescription-pharmacy pair.
     */
    @PUT("prescriptions/accept-conditions/{prescriptionID}/{pharmacyID}")
    suspend fun setConfirmCondition(
        @Path("prescriptionID") prescriptionID: Int,
        @Path("pharmacyID") pharmacyID: Int
    ): ResponseBody

    /**
     * These ids are Strings, unlike the Int ids of setConfirmCondition, and Retrofit encodes them
     * as single path segments.
     */
    @GET("prescriptions/conditions/{prescriptionID}/{pharmacyID}")
    suspend fun getListDrugPrescriptionCondition(
        @Path("prescriptionID") prescriptionID: String,
        @Path("pharmacyID") pharmacyID: String
    ): List<DrugConditionResponseModel>

    /**
     * Shares its path with removeTagByPharmacy, and only the HTTP verb decides whether the tag is
     * added or removed.
     */
    @PUT("pharmacies/tags/{id}")
    suspend fun addTagByPharmacy(
        @Path("id") id: Int
    ): ResponseBody

    @DELETE("pharmacies/tags/{id}")
    suspend fun removeTagByPharmacy(
        @Path("id") id: Int
    ): ResponseBody

    /**
     * Sends one multipart part, whose field name and file name come from how the caller built it.
     */
    @Multipart
    @PUT("users/avatar")
    suspend fun updateImageProfile(
        @Part image: MultipartBody.Part
    ): ResponseBody

    @PUT("users/referral/{refCID}")
    suspend fun submitRefer(
        @Path("refCID") code: Int
    ): ResponseBody

    /**
     * Counterpart of setSeenMessages under the pharmacies path, with the ids joined into one
     * string the same way.
     */
    @PATCH("pharmacies/messages/seen")
    suspend fun setPharmacySeenMessages(@Query("ids") seenMessages: String): ResponseBody

    @PUT("prescriptions/rate")
    suspend fun setRatingPharmacy(@Body data: FeedBackList.FeedBackModel): ResponseBody

    /**
     * The description is sent as a query parameter on a PUT with no body, and the reply is parsed
     * as ErrorModel.
     */
    @PUT("pharmacies/checkout")
    suspend fun createNewCheckoutRequest(@Query("description") data: String): ErrorModel

    /**
     * The trailing slash is kept in the request path as written.
     */
    @PUT("pharmacies/IBAN/")
    suspend fun submitNewIban(@Query("IBAN") iban: String): ResponseBody

    /**
     * Takes the order id in the path and the account id as a query parameter, and the reply is
     * parsed as ErrorModel.
     */
    @GET("store/wallet/order-online-payment/{id}")
    suspend fun payOrderDirectPortal(@Path("id") orderId: Int, @Query("accountId") atId: Int): ErrorModel


    @POST("store/wallet/order/{id}")
    suspend fun payOrderByCredit(@Path("id") orderId: Int): ErrorModel

    @GET("store/dashboard/config")
    suspend fun getStoreConfig(): StoreConfig

    /**
     * The order lines go as the JSON body. As with getStoreProducts, a null dAddress or dPoints
     * leaves that key out of the URL.
     */
    @PUT("store/orders")
    suspend fun createOrder(
        @Body data: ArrayList<CreateOrderModel>?,
        @Query("deliver") deliver: Boolean,
        @Query("dAddress") dAddress: String?,
        @Query("dPoints") points: String?): ErrorModel

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null page, limit or tag
     * drops that key from the URL; so does a null q, and an empty string yields "q=".
     */
    @GET("store/stuff")
    suspend fun getStoreProducts(@Query("page") page: Int?, @Query("limit") limit: Int?, @Query("tag") tag: Int?, @Query("q") q: String?): StoreProductsList

    @GET("store/stuff/{id}")
    suspend fun getProduct(@Path("id") id: Int): StoreProductDetails


    @GET("main/config")
    suspend fun getMainConfig(): ConfigResponse

    @GET("prescriptions/{id}")
    suspend fun getPrescriptionDetails(@Path("id") id: Int): PrescriptionListResponse.PrescriptionItem

    /**
     * Null page or limit drops that parameter, so paging is left to the server's defaults.
     */
    @GET("store/orders")
    suspend fun getOrders(@Query("page") page: Int?, @Query("limit") limit: Int?): List<StoreOrder>


    @GET("store/tag")
    suspend fun getStoreTags(): TagsResponse

    @GET("store/orders/{id}")
    suspend fun getOrder(@Path("id") id: Int): StoreOrder

    /**
     * Count and page are both optional, and Retrofit skips either when it is null.
     */
    @GET("wallet/transactions")
    suspend fun getTransactions(@Query("count") count: Int?, @Query("page") page: Int?): TransactionsResponse

    /**
     * Retrofit leaves out a header whose value is null, so a null token sends the coupon request
     * without Authorization.
     */
    @POST("wallet/use-coupon")
    suspend fun useCoupon(@Header("Authorization") token: String?, @Body request: UseCouponRequest): UseCouponResponse

    /**
     * Confirms a prescription against a deposit, with both ids as path segments. The caller must
     * check the Response status.
     */
    @PUT("prescriptions/confirm/{prescription_id}/{deposit_id}")
    suspend fun setConfirmPrescription(
        @Path("prescription_id") prescription_id: Int,
        @Path("deposit_id") depositId: Int
    ): Response<Void>

    /**
     * Cancels the prescription as a whole. cancelByUser adds a pharmacy id to cancel only toward
     * that pharmacy.
     */
    @PUT("prescriptions/cancel/{prescription_id}/")
    suspend fun cancelAllByUser(
        @Path("prescription_id") prescription_id: Int,
    ): Response<Void>

    @PUT("prescriptions/cancel/{prescription_id}/{pharmacy_id}/")
    suspend fun cancelByUser(
        @Path("prescription_id") prescription_id: Int,
        @Path("pharmacy_id") pharmacy_id: Int
    ): Response<Void>

    @GET("prescriptions/can-send")
    suspend fun getCanSend(): CanSendResponse

    /**
     * The rejection details go as the JSON body, and the status comes back in the Response.
     */
    @POST("prescriptions/reject/{prescription_id}")
    suspend fun rejectByPharmacy(
        @Path("prescription_id") prescription_id: Int,
        @Body model: RejectByPharmacyModel
    ): Response<Void>

    /**
     * Takes the prescription id as a String, and the QR code data goes as the body.
     */
    @POST("prescriptions/deliver/{prescription_id}")
    suspend fun setDeliverPrescription(
        @Path("prescription_id") prescription_id: String,
        @Body rejectByPharmacyModel: QrCodeRequestModel
    ): ResponseBody

    /**
     * Conditional counterpart of setConfirmPrescription, which also carries the chosen conditions
     * in the body.
     */
    @PUT("prescriptions/conditional-confirm/{prescription_id}/{deposit_id}")
    suspend fun setConditionDrug(
        @Path("prescription_id") prescription_id: Int,
        @Path("deposit_id") deposit_id: Int,
        @Body rejectByPharmacyModel: SetConditionalRequestModel
    ): ErrorModel

    @POST("prescriptions/refund-deposit")
    suspend fun refundDeposit(
        @Body refundByPharmacyModel: RefundByPharmacyModel
    ): ErrorModel

    @POST("wallet/prescription-payment")
    suspend fun prescriptionPayment(
        @Body refundByPharmacyModel: PrescriptionPayment
    ): PrescriptionPaymentResult

    /**
     * Shares its request type with getPharmacyPrescriptionList, and the path alone separates the
     * user view from the pharmacy view.
     */
    @POST("v2/user/prescriptions")
    suspend fun getUserPrescriptionList(@Body model: GetPrescriptionListRequest): PrescriptionList

    @POST("v2/prescriptions")
    suspend fun getPharmacyPrescriptionList(@Body model: GetPrescriptionListRequest): PrescriptionList

    @GET("dashboard/pharmacies/{pharmacy_id}")
    suspend fun getStatistic(@Path("pharmacy_id") pharmacy_id: Int?): StatisticModel

    /**
     * A null city id or tag removes that filter from the query.
     */
    @GET("pharmacies")
    suspend fun getListPharmaciesByCityId(
        @Query("IdCity") id: String?,
        @Query("Tags") tags: Int?,

        ): PharmacyDetailsListResponse

    /**
     * The coordinates are sent as strings, so their format and precision are set by the caller.
     */
    @GET("pharmacies/nearby")
    suspend fun getListPharmaciesByLocation(
        @Query("Lat") lat: String,
        @Query("Lng") lng: String,
        @Query("ShowOpensOnly") bool: Boolean,
        @Query("Tags") tags: Int?
    ): PharmacyDetailsListResponse

    @GET("pharmacies/{id}")
    suspend fun getDetailsPharmacy(@Path("id") id: String): DetailsPharmacy

    /**
     * Same reply shape as getListNotification, but under the pharmacies path.
     */
    @GET("pharmacies/messages")
    suspend fun getPharmacyListNotification(
        @Query("IsPharmacy") bool: Boolean
    ): ArrayList<NotificationListResponse>

    @POST("wallet/request-payment")
    suspend fun requestPayment(
        @Body model: RequestPayment
    ): RequestPaymentResponse

    /**
     * A null phone drops the parameter from the query.
     */
    @POST("pharmacies/invite/send")
    suspend fun sendInviteSms(
        @Query("phone") phone: String?,
    ): ErrorModel

    /**
     * Starts the drug-find calls: types, submit, list, details, user cancel and pharmacy bid.
     */
    @GET("drug-find/types")
    suspend fun dfDrugTypes(): DrugTypesResponse

    @POST("drug-find")
    suspend fun dfDrugSubmit(
        @Body model: DrugFindSubmitRequest
    ): ErrorModel

    @POST("drug-find/getList")
    suspend fun dfGetList(
        @Body model: DrugFindListRequest
    ): DrugFindListResponse

    @GET("drug-find/{id}")
    suspend fun dfDrugRequestDetails(
        @Path("id") id: Int
    ): DrugFindRequestDetails

    /**
     * Cancels with DELETE and no body, addressed only by the request id.
     */
    @DELETE("drug-find/cancel/{id}")
    suspend fun dfCancelByUser(
        @Path("id") id: Int,
    ): ErrorModel

    /**
     * The pharmacy's offer goes as the body for the request named in the path.
     */
    @POST("drug-find/set-bid/{id}")
    suspend fun dfAcceptByPharmacy(
        @Path("id") id: Int,
        @Body model: DrugFindAcceptByPharmacyRequest
    ): ErrorModel

    // Full URL call; places are filtered to a single province unless another filter is given
    @GET
    suspend fun getPlacesByLocation(
        @Url url: String,
        @Query("x-api-key") key: String,
        @Query("text") text: String,
        @Query("\$filter") filters: String = "province eq خراسان رضوی",
    ): NearByPlacesResponse


    /**
     * Gives the interface a factory, so callers never touch Retrofit directly.
     */
    companion object {
        /**
         * As an operator invoke, it lets ApiClient(httpClient) read like a constructor, and every
         * call builds a new Retrofit instance.
         */
        operator fun invoke(httpClient: OkHttpClient): ApiClient{
            // The pattern has no zone field, so Gson reads and writes these timestamps in the
            // device's default time zone.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create()
            // Relative paths above resolve against the base URL, which Retrofit requires to end in
            // a slash. The @Url argument of getPlacesByLocation replaces the base when it is
            // absolute.
            return Retrofit.Builder()
                .client(httpClient)
                .baseUrl(Constant.BASE_URL_API_NEW_SERVER)
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                ).build().create(ApiClient::class.java)
        }
    }
}
