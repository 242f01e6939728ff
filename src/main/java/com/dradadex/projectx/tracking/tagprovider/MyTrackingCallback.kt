/*
 * Builds Retrofit callbacks for body-less requests that do nothing but log the outcome, prefixed
 * with the caller's tag.
 */
package com.dradadex.projectx.tracking.tagprovider

import com.dradadex.projectx.utils.XLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MyTrackingCallback {

    private const val TAG = "MyTrackingCallback"

    fun callBack(tag: String): Callback<Void> = object : Callback<Void> {

        override fun onFailure(call: Call<Void>, t: Throwable) {
            XLog.e(TAG, "$tag: onFailure ${t.message}")
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            XLog.e(TAG, "$tag: response $response")
            XLog.e(TAG, "$tag: response url ${response.raw().request.url}")
            // Reads the data query parameter from the URL that was actually sent; this logs null
            // when the parameter is absent.
            XLog.e(TAG, "$tag: response data ${response.raw().request.url.queryParameter("data")}")
        }
    }
}
