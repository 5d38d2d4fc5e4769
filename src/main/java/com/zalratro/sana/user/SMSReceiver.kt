/*
 * Filters SMS-retrieved broadcasts down to one with a successful status and a message, takes the
 * first run of four digits from the text and passes it to the listener last given to
 * setOTPListener. Any failed check ends onReceive without a call, so the listener only receives a
 * code that was found.
 */
package com.zalratro.sana.user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that SmsRetriever hands on and passes the four-digit code it holds to the
 * listener.
 */
class SMSReceiver : BroadcastReceiver() {

    private var otpListener: OTPReceiveListener? = null

    fun setOTPListener(listener: OTPReceiveListener?) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // For "Your code is 5821" find yields "5821"; text without four adjacent digits returns
        // early and calls no one.
        val code = Regex("\\d{4}").find(message)?.value ?: return
        otpListener?.onOTPReceived(code)
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String?)
    }
}
