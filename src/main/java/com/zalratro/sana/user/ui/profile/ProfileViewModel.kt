/*
 * Exposes the repository's app config and current user as LiveData and starts its "me" and refer
 * requests, passing along whichever NetworkListener the screen has set so results can reach it.
 */
package com.zalratro.sana.user.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

import kotlinx.coroutines.Job

class ProfileViewModel (private val repository: UserRepository) : ViewModel() {

    var networkListener: NetworkListener? =null

    val appConfig: LiveData<ConfigResponse> get() =repository.getAppConfig()

    val user : LiveData<MeResponseModel> get() = repository.getUser()

    fun getMe(): Job = Coroutines.main {
        repository.getMe(networkListener,-1)
    }



    fun submitRefer(code : String,phone : String,requestId: Int){
        // Nothing is launched when the repository refuses a new request, so this call then does no
        // work.
        if (!repository.canSendRequest()) return
        Coroutines.main {
            repository.submitRefer(code,phone,networkListener,requestId)
        }
    }
}
