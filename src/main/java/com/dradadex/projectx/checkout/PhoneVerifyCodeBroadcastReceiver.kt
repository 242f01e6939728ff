/*
 * Listens for the SMS Retriever broadcast and, on a successful retrieval, starts the user-consent
 * intent it carries, using the receiving context cast to an Activity. The result comes back to
 * that activity under Constants.SMS_CONSENT_REQUEST. register and unregister keep isRegistered in
 * step, so an unregister without a matching register is skipped.
 */
package com.dradadex.projectx.checkout

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.XLog

class PhoneVerifyCodeBroadcastReceiver : BroadcastReceiver() {

    private val TAG = this.javaClass.simpleName

    private var isRegistered = false

    fun register(context: Context?, intentFilter: IntentFilter) {
        if (context != null) {
            // SmsRetriever.SEND_PERMISSION limits delivery to broadcasters holding that
            // permission. A null context leaves the receiver unregistered.
            context.registerReceiver(this, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            isRegistered = true
        }
    }

    fun unregister(context: Context?) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag skips that case.
        if (!isRegistered) {
            return
        }

        if (context != null) {
            context.unregisterReceiver(this)
            isRegistered = false
        }
    }

    override fun onReceive(mContext: Context?, intent: Intent?) {
        // Any other action returns at once. Missing extras or status give a null statusCode, which
        // matches no branch below.
        val statusCode = when (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            true -> {
                val extras = intent?.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                status?.statusCode
            }
            false -> return
        }

        when (statusCode) {
            CommonStatusCodes.SUCCESS -> {
                XLog.e(TAG, "CommonStatusCodes.SUCCESS")
                val consentIntent = intent?.getParcelableExtra<Intent>(
                    SmsRetriever.EXTRA_CONSENT_INTENT
                )
                // Hands the SMS user-consent screen to the hosting activity
                try {
                    (mContext as Activity).startActivityForResult(consentIntent, Constants.SMS_CONSENT_REQUEST)
                } catch (e: Exception) {
                    // A context that is not an Activity fails the cast and ends up here, so no
                    // consent screen appears.
                    e.printStackTrace()
                }
            }

            // On timeout nothing is retried; only a log line is written.
            CommonStatusCodes.TIMEOUT -> {
                XLog.e(TAG, "CommonStatusCodes.TIMEOUT")
            }
        }
    }

}
