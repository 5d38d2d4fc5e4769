/*
 * Holds a shopping cart and delivery options for a store screen and starts user, store and order
 * requests. Cart contents and delivery settings live in the companion object, so every instance of
 * this ViewModel shares them, and they outlive any one instance. Each request method launches a
 * coroutine through Coroutines.main and passes networkListener and the caller's requestId to the
 * repository unchanged. A cart is limited to one pharmacy, set by its first item, and is cleared
 * only after createOrderFromCart gets a non-null response.
 */
package com.zalratro.sana.user.ui.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.StoreRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.store.StoreProductDetails
import com.zalratro.sana.user.util.Coroutines
import kotlinx.coroutines.Job

class StoreViewModel(
        private val repository: UserRepository,
        private val repo: StoreRepository
) : ViewModel() {

    companion object{
        /**
         * Cart items with their chosen quantities; the list is read with !! elsewhere, so it must
         * never be null.
         */
        private var cartData = MutableLiveData<ArrayList<StoreProductDetails.StorePharmacyStuff>>()

        /**
         * Delivery choices stored here until createOrderFromCart sends them with the order.
         */
        private var deliverRequested = false
        private var deliverAddress:String? = ""
        private var deliverPoints:String? = ""
    }

    init {
        // Create a default empty list if not exists yet
        if(cartData.value == null){
            // This runs only for the first instance, because later instances find the shared list
            // already set.
            cartData.value = ArrayList<StoreProductDetails.StorePharmacyStuff>()
        }
    }

    /**
     * Set this before calling any request method, since each call reads it when the coroutine
     * runs.
     */
    var networkListener: NetworkListener? = null

    val appConfig: LiveData<ConfigResponse>
        get() = repository.getAppConfig()

    val user: LiveData<MeResponseModel>
        get() = repository.getUser()

    /**
     * Exposes the shared cart as read-only, so changes go through the cart functions below.
     */
    val cartLiveData : LiveData<ArrayList<StoreProductDetails.StorePharmacyStuff>>
        get() = cartData

    fun getConfig(requestId:Int) = Coroutines.main { repository.getMainConfig(networkListener, requestId) }
    fun getMe(requestId:Int) = Coroutines.main { repository.getMe(networkListener, requestId) }
    fun getStoreTags(requestId:Int) = Coroutines.main {
        repo.getTags(networkListener, requestId)
    }
    fun getStoreConfig(requestId:Int) = Coroutines.main {
        repo.getStoreConfig(networkListener, requestId)
    }

    fun getProduct(id:Int, requestId:Int) = Coroutines.main {
        repo.getProduct(id, networkListener, requestId)
    }
    fun getProducts(page:Int, count:Int, tagId:Int, query:String, requestId:Int) = Coroutines.main {
        repo.getStoreProducts(page, count, tagId, query, networkListener, requestId)
    }

    // ==================== Orders
    fun createOrderFromCart(requestId:Int): Job =
        Coroutines.main {
            // create models
            val orders = ArrayList<CreateOrderModel>()
            // Each item must have a cartQuantity, because the !! throws on null.
            cartData.value?.forEach { stuff->
                orders.add(CreateOrderModel(stuff.id, stuff.cartQuantity!!))
            }

            // call api
            val response = repo.createOrder(orders, deliverRequested, deliverAddress, deliverPoints, networkListener, requestId)
            // A null response leaves the cart as it was, so the user can try again.
            if(response != null){
                // empty cart
                cartData.postValue(ArrayList<StoreProductDetails.StorePharmacyStuff>())
            }
        }
    fun payOrderByCredit(activeOrderId:Int, requestId:Int) = Coroutines.main { repo.payOrderByCredit(activeOrderId, networkListener, requestId) }
    fun payOrderDirectPortal(activeOrderId:Int, portalId:Int, requestId:Int) = Coroutines.main { repo.payOrderDirectPortal(activeOrderId, portalId, networkListener, requestId) }
    fun getOrderById(activeOrderId:Int, requestId:Int) = Coroutines.main { repo.getOrderById(activeOrderId, networkListener, requestId) }
    fun getOrders(page:Int, count:Int, requestId:Int) = Coroutines.main { repo.getOrders(page, count, networkListener, requestId) }

    // ==================== Cart functions ====================
    fun canAddToCart(d:StoreProductDetails.StorePharmacyStuff):Boolean{
        // check if product is not already in cart and belongs to same pharmacy
        return if(cartData.value!!.size < 1) true
        else cartData.value!!.firstOrNull{ i -> i.id == d.id } == null && cartData.value!!.firstOrNull()?.pharmacyId == d.pharmacyId
    }

    /**
     * Shows whether canAddToCart failed because of a different pharmacy rather than a duplicate
     * item.
     */
    fun cartHasOtherPharmacyStuff(d:StoreProductDetails.StorePharmacyStuff):Boolean{
        // check if cart holds stuff of a different pharmacy
        return if(cartData.value!!.size < 1) false
        else  cartData.value!!.firstOrNull()?.pharmacyId != d.pharmacyId
    }

    fun addToCart(d:StoreProductDetails.StorePharmacyStuff):Boolean{
        // Example: a cart holding id 5 from pharmacy 2 accepts id 7 from pharmacy 2 but rejects id
        // 5, or any item from pharmacy 3.
        if(canAddToCart(d)){
            // add to current list
            val newList = cartData.value!!
            // The shared list is changed in place, so cartData.value holds the new item right
            // away, and postValue then notifies observers.
            newList.add(d)
            // assign list to data
            cartData.postValue(newList)
            return true
        }
        return false
    }

    fun removeFromCart(id:Int) {
        // create new list from current data
        val newList = ArrayList<StoreProductDetails.StorePharmacyStuff>()
        // Removes every entry with this id; cartData.value keeps the old list until the posted
        // value is dispatched.
        newList.addAll(cartData.value!!.filter { i -> i.id != id })
        // assign new list to data
        cartData.postValue(newList)
    }

    fun updateAddress(adr:String) {
        // Stored for createOrderFromCart to send with the next order.
        deliverAddress = adr
    }

    fun updateDeliverRequested(req:Boolean) {
        // Stored for createOrderFromCart to send with the next order.
        deliverRequested = req
    }
}
