/*
 * Connects the transactions screen to UserRepository. Each call launches a coroutine through
 * Coroutines.main and forwards its arguments to the repository.
 */
package com.zalratro.sana.user.ui.manageTransactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.data.repositories.UserRepository
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines

class TransactionsViewModel(private val repository: UserRepository)
    : ViewModel(){

    var networkListener: NetworkListener? = null

    fun getUser(): LiveData<MeResponseModel> = repository.getUser()

    fun refreshMe() {
        Coroutines.main {
            // Passes a null listener and id -1, so this refresh reports to no callback.
            repository.getMe(null, -1)
        }
    }


    fun getTransactions(count:Int, page:Int, reqId:Int) {
        Coroutines.main {
            // networkListener is read when the coroutine runs, so results go to whichever listener
            // is set at that moment.
            repository.getTransactions(count,page, networkListener, reqId)
        }
    }


}
