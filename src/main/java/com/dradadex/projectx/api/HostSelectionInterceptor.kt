package com.dradadex.projectx.api

import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every ProjectX request to the host chosen through setHost (the secret test channels) and
 * with the ProjectX user agent. A null or blank host keeps the request's own host.
 */
class HostSelectionInterceptor internal constructor() : Interceptor {
    @Volatile
    var host: String? = null
        private set

    fun setHost(host: String?) {
        this.host = host
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A local copy, so a concurrent change can't land between the blank check and its use.
        val host = host
        val url = if (host.isNullOrBlank()) request.url else request.url.newBuilder().host(host).build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", ProjectXInitializedManager.userAgent)
                .build()
        )
    }
}
