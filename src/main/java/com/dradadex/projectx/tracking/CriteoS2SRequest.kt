package com.dradadex.projectx.tracking

import android.net.Uri
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Criteo server-to-server events, sent as one GET through ApiServiceGTM. The device is named by
 * its advertising id (ProjectXInitializedManager.adId); before that id is known nothing is sent.
 */
object CriteoS2SRequest {
    private const val TAG = "CriteoS2SRequest"
    private const val CRITEO_EVENT_URL = "https://widget.criteo.com/m/event"
    private const val CRITEO_ACCOUNT = "YOUR_CRITEO_ACCOUNT_ID"

    /**
     * A product list was shown; ids are the display ids of its first products.
     */
    fun sendCriteoViewListing(productIds: List<String>) {
        if (productIds.isEmpty() || ProjectXInitializedManager.adId.isBlank()) return
        val url = Uri.parse(CRITEO_EVENT_URL).buildUpon()
            .appendQueryParameter("a", CRITEO_ACCOUNT)
            .appendQueryParameter("idfa", ProjectXInitializedManager.adId)
            .appendQueryParameter("an", ProjectXInitializedManager.appStoreId)
            .appendQueryParameter("p0", "e=vl&p=${productIds.joinToString(",")}")
            .build()
            .toString()
        RetrofitManager.getApiServiceGTM().getCriteoInfoTracking(url).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // Tracking failures are ignored.
                XLog.e(TAG, "sendCriteoViewListing failed: ${t.message}")
            }
        })
    }

    /**
     * Products were added to the wish list; ids are their display ids.
     */
    fun sendCriteoAddWishList(productIds: List<String>) {
        if (productIds.isEmpty() || ProjectXInitializedManager.adId.isBlank()) return
        val url = Uri.parse(CRITEO_EVENT_URL).buildUpon()
            .appendQueryParameter("a", CRITEO_ACCOUNT)
            .appendQueryParameter("idfa", ProjectXInitializedManager.adId)
            .appendQueryParameter("an", ProjectXInitializedManager.appStoreId)
            .appendQueryParameter("p0", "e=atw&p=${productIds.joinToString(",")}")
            .build()
            .toString()
        RetrofitManager.getApiServiceGTM().getCriteoInfoTracking(url).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // Tracking failures are ignored.
                XLog.e(TAG, "sendCriteoAddWishList failed: ${t.message}")
            }
        })
    }
}
