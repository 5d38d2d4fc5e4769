/*
 * Gives the map screen access to the current user and to location-based place and pharmacy
 * searches, forwarding each call to UserRepository. Search calls run inside Coroutines.main and
 * hand the repository the current networkListener and a caller-chosen requestId, so results come
 * back through that listener rather than as return values.
 */
package com.zalratro.sana.user.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

class MapViewModel(
    private val repository: UserRepository,
    private val prescriptionRepository: PrescriptionRepository
) : ViewModel() {

    /**
     * Assign this before starting a search; it is passed to the repository together with requestId
     * so each callback can be matched to its request.
     */
    var networkListener: NetworkListener? = null

    fun getUser(): LiveData<MeResponseModel> = repository.getUser()

    fun getPlacesByLocation(q: String, loc: LatLng, cityFilter: String, requestId: Int) {
        Coroutines.main {
            repository.getPlacesByLocation(
                q, loc, cityFilter, networkListener, requestId
            )
        }
    }

    /**
     * activeTag may be null and is passed to the repository unchanged.
     */
    fun getDetailClosePharmacy(latLng: LatLng, showOpensOnly: Boolean, activeTag: Int?, requestId: Int) {
        Coroutines.main {
            repository.getListPharmaciesByLocation(
                latLng, showOpensOnly, activeTag, networkListener, requestId
            )
        }
    }


    fun getMapSearchShowCaseShowed() = repository.getMapSearchShowCaseShowed()


}
