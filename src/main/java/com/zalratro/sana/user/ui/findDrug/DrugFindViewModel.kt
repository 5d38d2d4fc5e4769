/*
 * Gives the drug-find screens their network calls and user data. Each request method starts a
 * repository call through Coroutines.main and passes the current networkListener plus a
 * caller-chosen requestId. Results arrive through that listener, not as return values, so callers
 * should set networkListener first and use requestId to tell responses apart. The user profile and
 * app config come as LiveData straight from UserRepository.
 */
package com.zalratro.sana.user.ui.findDrug

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.DrugFindRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.drugFind.DrugFindAcceptByPharmacyRequest
import com.zalratro.sana.user.model.drugFind.DrugFindListRequest
import com.zalratro.sana.user.model.drugFind.DrugFindSubmitRequest
import com.zalratro.sana.user.util.Coroutines

class DrugFindViewModel(private val repoUser: UserRepository, private val repoDrugFind: DrugFindRepository) : ViewModel() {
    /**
     * Read each time a request body runs, and forwarded even when null. Changing it affects only
     * calls whose body has not yet read it.
     */
    var networkListener: NetworkListener? = null

    /**
     * The requestId is passed through unchanged so the listener can tell which of several
     * concurrent requests answered.
     */
    fun getList(model: DrugFindListRequest, requestId: Int) {
        Coroutines.main {
            repoDrugFind.getDrugList(model, networkListener, requestId)
        }
    }

    fun getDrugsType(requestId: Int) {
        Coroutines.main {
            repoDrugFind.getDrugsType(networkListener, requestId)
        }
    }

    fun submitRequest(model: DrugFindSubmitRequest, requestId: Int) {
        Coroutines.main {
            repoDrugFind.drugFindSubmitRequest(model, networkListener, requestId)
        }
    }

    fun getDrugsRequestDetails(id: Int, requestId: Int) {
        Coroutines.main {
            repoDrugFind.drugFindRequestDetails(id, networkListener, requestId)
        }
    }

    fun cancelByUser(activeId: Int, requestId: Int) {
        Coroutines.main {
            repoDrugFind.drugFindCancelByUser(activeId, networkListener, requestId)
        }
    }

    fun acceptByPharmacy(activeId: Int, model: DrugFindAcceptByPharmacyRequest, requestId: Int) {
        Coroutines.main {
            repoDrugFind.acceptByPharmacy(activeId, model, networkListener, requestId)
        }
    }

    /**
     * Every access calls getUser()/getConfig() again, which asks the repository each time. JvmName
     * is needed because the default getters would clash with the explicit getUser() and
     * getConfig() functions on the JVM.
     */
    val user @JvmName("userLiveData") get() = getUser()
    val config @JvmName("configLiveData") get() = getConfig()

    fun getUser(): LiveData<MeResponseModel> {
        return repoUser.getUser()
    }

    fun getConfig(): LiveData<ConfigResponse> {
        return repoUser.getAppConfig()
    }
}
