/*
 * Gives a splash screen read access to the repository's token, user, intro flag and app config,
 * and starts config and profile loads inside Coroutines.main that report through networkListener.
 */
package com.zalratro.sana.user.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

import kotlinx.coroutines.Job

class SplashViewModel(
    private val repository: UserRepository
) : ViewModel() {

    /**
     * Handed to the repository by each request and may be null.
     */
    var networkListener: NetworkListener? = null

    val token: LiveData<String>
        get() = repository.token

    val user: LiveData<MeResponseModel>
        get() = repository.user

    val introShowed: Boolean
        get() = repository.introShowed

    /**
     * Calls the same repository method as clearPref, so both clear the stored preferences.
     */
    fun removeToken() {
        repository.clearPref()
    }

    val appConfig: LiveData<ConfigResponse>
        get() = repository.appConfig

    fun getConfig(requestId: Int): Job {
        return Coroutines.main {
            repository.getMainConfig(networkListener, requestId)
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the load.
     */
    fun getMe(requestId: Int): Job {
        return Coroutines.main {
            repository.getMe(networkListener, requestId)
        }
    }

    fun clearPref() {
        repository.clearPref()
    }
}
