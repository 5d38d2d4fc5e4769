/*
 * Callbacks for a request's start, typed result and failure, keyed by requestId.
 */
package com.zalratro.sana.user.data.network

interface NetworkListener {

    fun onStarted(requestId: Int = 0)

    fun <T> onSuccess(item: T, requestId: Int = 0, meta: Any? = null)

    fun onFailure(requestId: Int = 0, message: String = "")

}
