/*
 * Sends a pharmacy rating to the repository inside Coroutines.main, passing on the fragment's
 * listener and request id so the result reaches the caller.
 */
package com.zalratro.sana.user.ui.feedBack

import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.FeedBackList
import com.zalratro.sana.user.util.Coroutines

class FeedBackViewModel(private val repository: UserRepository) : ViewModel(){

    var networkListener: NetworkListener? = null

    fun setRatingPharmacy(model: FeedBackList.FeedBackModel, requestId: Int) {
        // If the repository refuses the request, this returns early and no listener callback
        // fires.
        if (!repository.canSendRequest()) return
        Coroutines.main {
            repository.setRatingPharmacy(
                model,
                networkListener,
                requestId,
            )
        }
    }

}
