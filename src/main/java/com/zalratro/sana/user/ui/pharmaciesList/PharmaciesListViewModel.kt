/*
 * Exposes the repository's user data and starts a pharmacy-list request for a city, passing the
 * listener the screen has set so the repository can report the outcome.
 */
package com.zalratro.sana.user.ui.pharmaciesList

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

class PharmaciesListViewModel(
    private val repository: UserRepository
) : ViewModel() {

    var networkListener: NetworkListener? = null

    val user: LiveData<MeResponseModel>
        get() = repository.user

    fun getListPharmacies(idCity: String, activeTag: Int?, requestId: Int) {
        // When the repository refuses, no coroutine is launched, so the listener gets no callback
        // for this request.
        if (!repository.canSendRequest())
            return
        Coroutines.main {
            repository.getListPharmaciesByCityId(idCity, activeTag, networkListener, requestId)
        }
    }
}
