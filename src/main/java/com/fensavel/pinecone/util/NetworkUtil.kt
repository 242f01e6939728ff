/*
 * Reports whether the device has, or is setting up, a network connection by asking the system
 * ConnectivityManager about Wi-Fi, mobile and the active network.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtil {
    @JvmStatic
    fun checkNetworkStatus(context: Context): Boolean {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.run {
            val active: NetworkInfo? = activeNetworkInfo
            val wifi: NetworkInfo? = getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mobile: NetworkInfo? = getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // Any one of the three is enough. A null NetworkInfo counts as not connected, and the
            // method returns false if the service is not a ConnectivityManager.
            return wifi?.isConnectedOrConnecting == true || mobile?.isConnectedOrConnecting == true || active?.isConnectedOrConnecting == true
        }
        return false
    }
}
