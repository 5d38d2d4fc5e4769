/*
 * Uploads a new profile image through UserRepository and, when the upload returns a non-null
 * result, shows an info alert and reloads the current user's profile. Set networkListener before
 * calling, because the repository receives it along with the caller's requestId.
 */
package com.zalratro.sana.user.ui.chooseImage

import androidx.lifecycle.ViewModel

import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert

import java.io.File

class ChooseImageViewModel(
    private val repository: UserRepository,
    private val repoPrescription: PrescriptionRepository
) : ViewModel() {

    var networkListener: NetworkListener? = null

    fun updateImageProfile(file: File, requestId: Int) {
        // If the repository's canSendRequest gate refuses, the method returns at once and nothing
        // is uploaded.
        if (!repository.canSendRequest()) return
        Coroutines.main {
            repository.updateImageProfile(file, networkListener, requestId)?.let {
                MessageAlert.showMessage("تصویر پروفایل شما با موفقیت ویرایش شد", MessageAlert.Companion.Status.I)
                // The follow-up refresh passes no listener and request id -1, so it is not tied to
                // the caller's listener or request.
                repository.getMe(null, -1)
            }
        }

    }
}
