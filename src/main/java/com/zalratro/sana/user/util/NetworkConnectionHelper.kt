/*
 * Reports whether the device has an active network on a common transport, judged by transport type
 * alone. From API 23 it reads the NetworkCapabilities of the active network, where Wi-Fi, cellular
 * or Ethernet count. Older versions check the type of activeNetworkInfo for Wi-Fi or mobile.
 */
package com.zalratro.sana.user.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

class NetworkConnectionHelper {
    companion object {
        fun isInternetAvailable(context: Context): Boolean {
            val conectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The returns inside the nested run blocks exit the function directly. A null
                // manager or no active network falls through to the final false.
                conectivityManager?.run {
                    conectivityManager.getNetworkCapabilities(conectivityManager.activeNetwork)?.run {
                        return when {
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                            else -> false
                        }
                    }
                }
            } else {
                conectivityManager?.run {
                    conectivityManager.activeNetworkInfo?.run {
                        return when (type) {
                            ConnectivityManager.TYPE_WIFI -> true
                            ConnectivityManager.TYPE_MOBILE -> true
                            else -> false
                        }
                    }
                }
            }
            return false
        }
    }

}
