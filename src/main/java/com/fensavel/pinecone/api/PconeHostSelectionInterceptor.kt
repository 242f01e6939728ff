/*
 * OkHttp interceptor that rewrites every outgoing request: it logs the original URL to
 * Crashlytics, sets six fixed client query parameters, switches the host when one has been set,
 * and replaces the User-Agent header. setHost may be called from any thread, and the field is
 * volatile so the next intercept, running on an OkHttp thread, reads the new value.
 */
package com.fensavel.pinecone.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.model.Constant
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class PconeHostSelectionInterceptor internal constructor() : Interceptor {
    private val tag = "PconeHostSelectionInterceptor"
    @Volatile
    var host: String? = null
        private set

    fun setHost(host: String?) {
        this.host = host
    }

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        XLog.e(tag, "intercept")
        val request = chain.request()
        // Copies the field into a local so the blank check and urlBuilder.host use the same value,
        // even if setHost runs in between.
        val host = host
        FirebaseCrashlytics.getInstance().log(request.url.toString())
        /*
         * Add the common query parameters and replace the host if one is set
         */
        val urlBuilder = request.url.newBuilder()
            .setQueryParameter("from", "Android")
            .setQueryParameter("os_version", Constant.OS_VERSION)
            .setQueryParameter("app_version", Constant.APP_VERSION_CODE)
            .setQueryParameter("phone_model", Constant.DEVICE_NAME)
            .setQueryParameter("site", ProjectXInitializedManager.SITE)
            .setQueryParameter("device", "android")
        // A null or blank host keeps the request's own host; the scheme, port and path are left
        // unchanged in either case.
        if (!host.isNullOrBlank()) {
            urlBuilder.host(host)
        }
        val url = urlBuilder.build()
        // Removing before adding leaves exactly one User-Agent header, even if the request already
        // carried one.
        return chain.proceed(request.newBuilder().url(url).removeHeader("User-Agent").addHeader("User-Agent", ProjectXInitializedManager.userAgent).build())
    }
}
