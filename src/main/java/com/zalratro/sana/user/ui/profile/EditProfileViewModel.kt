/*
 * Forwards city-list, profile-edit and profile-fetch calls to UserRepository on the main
 * coroutine, passing the UI-set listener, and exposes the repository's user LiveData.
 */
package com.zalratro.sana.user.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.model.user.UpdateUserProfileRequest
import com.zalratro.sana.user.util.Coroutines
import kotlinx.coroutines.Job

class EditProfileViewModel(
    private val repository: UserRepository
) : ViewModel() {

    /**
     * Read when each request launches, so set it beforehand.
     */
    var networkListener: NetworkListener? = null

    val user: LiveData<MeResponseModel> get() = repository.user


    fun getListCity(requestId: Int) {
        // Refused requests are dropped without any listener callback.
        if (repository.canSendRequest()) {
            Coroutines.main {
                repository.getListCity(networkListener, requestId)
            }
        }
    }

    fun editMe(model: UpdateUserProfileRequest, requestId: Int) {
        if (repository.canSendRequest()) {
            Coroutines.main {
                repository.editMe(model, networkListener, requestId)
            }
        }
    }


    /**
     * Skips canSendRequest and returns the Job, letting callers cancel or join it.
     */
    fun getMe(): Job =
        Coroutines.main {
            repository.getMe(networkListener, -1)
        }

}
