/*
 * On a package first-launch broadcast, opens an install referrer connection; when setup reports
 * OK, reads the referrer details, then hands the original context and intent to two conversion
 * tracking receivers. The context and intent wait in fields between onReceive and the asynchronous
 * setup callback, so that callback relies on onReceive having run on the same instance. Other
 * response codes and disconnects do nothing.
 */
package com.fensavel.pinecone.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.ads.conversiontracking.InstallReceiver
import com.google.android.gms.analytics.CampaignTrackingReceiver

class PackageStatusReceiver : BroadcastReceiver(), InstallReferrerStateListener {

    /**
     * Set in onReceive and used again in the callback; null until a first-launch broadcast
     * arrives.
     */
    private var referrerClient: InstallReferrerClient? = null
    private var mContext: Context? = null
    private var mIntent: Intent? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored and no connection is opened.
        if (Intent.ACTION_PACKAGE_FIRST_LAUNCH == intent.action) {
            this.mContext = context
            this.mIntent = intent
            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient?.startConnection(this)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {

            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val referrerDetails: ReferrerDetails? = referrerClient?.installReferrer
                    referrerDetails?.installReferrer
                    referrerDetails?.referrerClickTimestampSeconds
                    referrerDetails?.installBeginTimestampSeconds
                    referrerClient?.endConnection()
                } catch (e: RemoteException) {
                    // The broadcast is forwarded even when the referrer could not be read.
                }
                // Copied into locals so the null check can smart-cast the mutable fields; if
                // either is null, nothing is forwarded.
                val context = mContext
                val intent = mIntent
                if (context != null && intent != null) {
                    InstallReceiver().onReceive(context, intent)
                    CampaignTrackingReceiver().onReceive(context, intent)
                }
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

}
