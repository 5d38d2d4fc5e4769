/*
 * Wraps the store API calls so that each one reports to an optional NetworkListener, tagged with
 * the caller's reqId. The listener gets onStarted before the request, then onSuccess with the
 * result. If the request throws, the exception goes to ApiConfigure.handleExceptions, the listener
 * gets onFailure, and the method returns null. Tags and the store config are kept in memory
 * between calls, and the config copy is cleared by a background coroutine ten minutes after each
 * fetch. The two payment methods also invalidate the UserRepository cache and call getMe before
 * reporting success.
 */
package com.zalratro.sana.user.data.repositories

import com.zalratro.sana.user.data.network.ApiClient
import com.zalratro.sana.user.data.network.ApiConfigure
import com.zalratro.sana.user.data.network.ErrorModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.model.store.StoreConfig
import com.zalratro.sana.user.model.store.StoreOrder
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.model.store.StoreProductsList
import com.zalratro.sana.user.model.store.TagsResponse
import com.zalratro.sana.user.ui.store.CreateOrderModel
import com.zalratro.sana.user.util.Coroutines
import kotlinx.coroutines.delay

class StoreRepository(
    private val api: ApiClient,
    private val userRepository: UserRepository
) {

    /**
     * Holds the last fetched config; null means the next getStoreConfig call goes to the network.
     */
    private var configCache: StoreConfig? = null
    /**
     * Unlike configCache, nothing here ever resets this, so a non-empty tag list stays for the
     * life of the repository.
     */
    private var tagsCache: TagsResponse? = null

    suspend fun getTags(networkListener: NetworkListener? = null, reqId: Int): TagsResponse? {
        // An empty cached tag list is reported, then fetched again
        tagsCache?.apply {
            networkListener?.onSuccess(this, reqId)
            // With a cached empty list the listener hears onSuccess twice: first with the empty
            // cache, then with the fresh result. If the refetch throws, it hears onSuccess
            // followed by onFailure.
            if (this.size != 0) {
                return this
            }
        }

        networkListener?.onStarted(reqId)
        return try {
            api.getStoreTags().also {
                // An empty result is still cached, so each later call reports it and fetches
                // again.
                tagsCache = it
                networkListener?.onSuccess(it, reqId)
            }
        } catch (ex : Exception){
            ApiConfigure.handleExceptions(ex)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getStoreConfig(networkListener: NetworkListener? = null, reqId: Int): StoreConfig? {
        // On a cache hit onStarted is skipped, and the listener sees only onSuccess.
        configCache?.apply {
            networkListener?.onSuccess(this, reqId)
            return this
        }
        networkListener?.onStarted(reqId)
        return try {
            api.getStoreConfig().also {
                configCache = it
                networkListener?.onSuccess(it, reqId)

                // Drop the cached config after ten minutes
                Coroutines.io {
                    delay(600_000)
                    configCache = null
                }
            }
        } catch (ex : Exception){
            ApiConfigure.handleExceptions(ex)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getProduct(
        id: Int,
        networkListener: NetworkListener? = null,
        reqId: Int
    ): StoreProductDetails? {
        // Products, orders and their details have no cache, so every call below makes a request.
        networkListener?.onStarted(reqId)
        return try {
            api.getProduct(id).also {
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getStoreProducts(
        page: Int,
        count: Int,
        tagId: Int,
        query: String?,
        networkListener: NetworkListener? = null,
        reqId: Int
    ): StoreProductsList? {
        networkListener?.onStarted(reqId)
        return try {
            // A null query is passed to the API unchanged.
            api.getStoreProducts(page, count, tagId, query).also {
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun createOrder(
        model: ArrayList<CreateOrderModel>?,
        dRequested: Boolean,
        dAddress: String?,
        dPoints: String?,
        networkListener: NetworkListener?,
        reqId: Int
    ): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            // A null return means the call threw; an ErrorModel returned by the API is passed on
            // as it is.
            api.createOrder(model, dRequested, dAddress, dPoints).also {
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun payOrderByCredit(
        activeOrderId: Int,
        networkListener: NetworkListener?,
        reqId: Int
    ): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            api.payOrderByCredit(activeOrderId).also {
                // The user data is dropped and reloaded before onSuccess is sent, with getMe given
                // no listener and reqId -1. If either call throws, the catch reports onFailure and
                // returns null even though the payment request itself returned.
                userRepository.invalidateCache()
                userRepository.getMe(null, -1)
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun payOrderDirectPortal(
        activeOrderId: Int,
        portalId: Int,
        networkListener: NetworkListener?,
        reqId: Int
    ): ErrorModel? {
        networkListener?.onStarted(reqId)
        return try {
            // Follows the same steps as payOrderByCredit, with the portal id sent along with the
            // order id.
            api.payOrderDirectPortal(activeOrderId, portalId).also {
                userRepository.invalidateCache()
                userRepository.getMe(null, -1)
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getOrderById(
        activeOrderId: Int,
        networkListener: NetworkListener?,
        reqId: Int
    ): StoreOrder? {
        networkListener?.onStarted(reqId)
        return try {
            api.getOrder(activeOrderId).also {
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }

    suspend fun getOrders(
        page: Int,
        count: Int,
        networkListener: NetworkListener?,
        reqId: Int
    ): List<StoreOrder>? {
        networkListener?.onStarted(reqId)
        return try {
            // page and count go straight to the API; a failure gives null, not an empty list.
            api.getOrders(page, count).also {
                networkListener?.onSuccess(it, reqId)
            }
        } catch (e : Exception){
            ApiConfigure.handleExceptions(e)
            networkListener?.onFailure(reqId)
            null
        }
    }
}
