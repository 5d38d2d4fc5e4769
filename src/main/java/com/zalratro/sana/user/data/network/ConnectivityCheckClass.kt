package com.zalratro.sana.user.data.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.NetworkConnectionHelper

/**
 * Keeps MainActivity.isNetworkConnectionAvailable in step with the network on each connectivity
 * change (the first change arrives as soon as the receiver is registered).
 */
class ConnectivityCheckClass : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        MainActivity.isNetworkConnectionAvailable = NetworkConnectionHelper.isInternetAvailable(context)
    }
}
