/*
 * Forwards the notification screen's two network calls to the repository inside Coroutines.main,
 * passing along whichever NetworkListener the fragment set.
 */
package com.zalratro.sana.user.ui.notificationCenter

import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.util.Coroutines

class NotificationCenterViewModel(
        private val repository: UserRepository) : ViewModel() {

    var networkListener: NetworkListener? = null


    fun getListNotification(reqId : Int) {
        // When the repository refuses a new request, this returns without calling any listener
        // method, so the fragment shows no loading panel.
        if(!repository.canSendRequest()) return
        Coroutines.main {
            repository.getListNotification(networkListener , reqId)
        }
    }

    fun setSeenMessages(ids: String  , reqId: Int) {
        Coroutines.main {
            repository.setSeenMessages(ids  , networkListener , reqId)
        }
    }
}
