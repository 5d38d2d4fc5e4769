/*
 * Exposes the repository's user as LiveData for a scanner screen and forwards referral submissions
 * and profile reloads to UserRepository. Both run inside Coroutines.main and report through the
 * shared networkListener.
 */
package com.zalratro.sana.user.ui.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

import kotlinx.coroutines.Job

class ScannerViewModel(
    private val repository: UserRepository
) : ViewModel() {

    var networkListener: NetworkListener? = null

    val user: LiveData<MeResponseModel>
        get() = repository.user


    fun submitRefer(code: String, phone: String, requestId: Int) {
        // Returns silently when the repository refuses a new request, so no coroutine starts and
        // getMe is not called.
        if (!repository.canSendRequest())
            return
        Coroutines.main {
            repository.submitRefer(code, phone, networkListener, requestId)
            // reload the user once the referral has been submitted
            getMe()
        }
    }


    fun getMe(): Job {
        return Coroutines.main {
            repository.getMe(networkListener, -1)
        }
    }

}
