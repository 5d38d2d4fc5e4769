/*
 * Exposes drug-find server calls as suspend functions that report progress to an optional
 * NetworkListener, tagging each event with the caller's reqId. Each call signals onStarted and
 * then onSuccess with the response. If any exception is thrown, the call passes it to
 * ApiConfigure.handleExceptions, signals onFailure and returns null. A null return therefore
 * always comes with an onFailure. Drug types are also kept in an in-memory cache that lasts as
 * long as this repository instance.
 */
package com.zalratro.sana.user.data.repositories

import com.zalratro.sana.user.data.network.ApiClient
import com.zalratro.sana.user.data.network.ApiConfigure
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.preferences.PreferenceProvider
import com.zalratro.sana.user.model.drugFind.DrugFindAcceptByPharmacyRequest
import com.zalratro.sana.user.model.drugFind.DrugFindListRequest
import com.zalratro.sana.user.model.drugFind.DrugFindListResponse
import com.zalratro.sana.user.model.drugFind.DrugFindRequestDetails
import com.zalratro.sana.user.model.drugFind.DrugFindSubmitRequest
import com.zalratro.sana.user.model.drugFind.DrugTypesResponse

class DrugFindRepository(private val api: ApiClient,
                         private val userRepository: UserRepository,
                         private val pref: PreferenceProvider) {
    /**
     * Set only by a successful fetch in getDrugsType and never cleared in this class.
     */
    private var drugTypesCache: DrugTypesResponse? = null

    // Reports the cached types first; fetches from the server when nothing or an empty list is cached.
    suspend fun getDrugsType(networkListener: NetworkListener? = null, reqId: Int)
            : DrugTypesResponse? {
        var data = drugTypesCache
        // A suspend lambda lets both branches below share one fetch. It updates data and the cache
        // together. If the call throws, the assignment never happens, so the cache keeps its old
        // value.
        val serverCall = suspend {
            networkListener?.onStarted(reqId)
            try {
                data = api.dfDrugTypes()
                drugTypesCache = data
                networkListener?.onSuccess(data, reqId)
                data
            } catch (e: Exception) {
                ApiConfigure.handleExceptions(e)
                networkListener?.onFailure(reqId)
                null
            }
        }

        return when {
            // When a non-empty list is cached, the listener gets a single onSuccess and no
            // onStarted. When an empty list is cached, it first gets onSuccess for that empty
            // list, then onStarted and a second onSuccess or an onFailure from the fetch.
            data != null -> {
                networkListener?.onSuccess(data, reqId)
                // The !! is needed because data is a captured var that the lambda may change, so
                // Kotlin will not smart-cast it.
                if (data!!.size == 0) {
                    return serverCall()
                }
                data
            }
            else -> serverCall()
        }
    }


    /**
     * The server's ErrorModel is passed to onSuccess and returned as is, so callers must inspect
     * the model itself to judge the outcome.
     */
    suspend fun drugFindSubmitRequest(model: DrugFindSubmitRequest, networkListener: NetworkListener?
                                                                     = null, reqId: Int): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            val err = api.dfDrugSubmit(model)
            networkListener?.onSuccess(err, reqId)
            err
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    /**
     * The request model is sent unchanged, and nothing is cached, so each call reaches the server.
     */
    suspend fun getDrugList(model: DrugFindListRequest, networkListener: NetworkListener?
                            = null, reqId: Int): DrugFindListResponse? {
        networkListener?.onStarted(reqId)
        return try {
            val err = api.dfGetList(model)
            networkListener?.onSuccess(err, reqId)
            err
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    /**
     * The details for id are fetched fresh on every call, with no caching.
     */
    suspend fun drugFindRequestDetails(id: Int, networkListener: NetworkListener? = null, reqId:
    Int): DrugFindRequestDetails? {
        networkListener?.onStarted(reqId)
        return try {
            val err = api.dfDrugRequestDetails(id)
            networkListener?.onSuccess(err, reqId)
            err
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    /**
     * Only id is sent; the returned ErrorModel is handled as in drugFindSubmitRequest.
     */
    suspend fun drugFindCancelByUser(id: Int, networkListener: NetworkListener? = null, reqId: Int): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            val err = api.dfCancelByUser(id)
            networkListener?.onSuccess(err, reqId)
            err
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    /**
     * Sends both id and model in a single call; failures follow the same null-and-onFailure rule.
     */
    suspend fun acceptByPharmacy(id: Int, model: DrugFindAcceptByPharmacyRequest, networkListener:
    NetworkListener? = null, reqId: Int): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            val err = api.dfAcceptByPharmacy(id, model)
            networkListener?.onSuccess(err, reqId)
            err
        } catch (e: Exception) {
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }
}
