/*
 * apiService is built on first use with an OkHttp client that runs interceptor and stores cookies
 * through cookieJar. cookieJar converts between OkHttp cookies and java.net.HttpCookie, reading
 * and writing PineCone's cookieStore on every request and response.
 */
package com.fensavel.pinecone.api

import com.fensavel.pinecone.page.general.PineCone
import java.net.HttpCookie
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for PconeAPIService on https://www.shop.example/. The host is replaced by
 * interceptor once PineCone sets it, and cookies come from the app's shared cookie store, the same
 * one the Volley requests use.
 */
object PconeRetrofitManager {
    private const val BASE_URL = "https://www.shop.example/"

    val interceptor = PconeHostSelectionInterceptor()

    private val cookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val path = url.encodedPath
            // Keeps only cookies that are still valid and whose path prefixes the request path,
            // and on plain http only the non-secure ones. Cookie.parse rebuilds each cookie from
            // its name and value alone, so it applies to the request host.
            return PineCone.getInstance(null).cookieStore.get(url.toUri())
                .filter { !it.hasExpired() && path.startsWith(it.path ?: "/") && (url.isHttps || !it.secure) }
                .mapNotNull { Cookie.parse(url, "${it.name}=${it.value}") }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val cookieStore = PineCone.getInstance(null).cookieStore
            cookies.forEach {
                val httpCookie = HttpCookie(it.name, it.value)
                httpCookie.version = 0
                // A host-only cookie keeps its bare domain; a domain cookie gets a leading dot so
                // that subdomains match.
                httpCookie.domain = if (it.hostOnly) it.domain else ".${it.domain}"
                httpCookie.path = it.path
                httpCookie.secure = it.secure
                httpCookie.isHttpOnly = it.httpOnly
                // A cookie without an expiry lasts for the session (maxAge -1).
                if (it.persistent) {
                    // Example: a cookie expiring 90 s from now gets maxAge 90. A past expiry is
                    // clamped to 0, which HttpCookie treats as expired.
                    httpCookie.maxAge = ((it.expiresAt - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
                }
                cookieStore.add(url.toUri(), httpCookie)
            }
        }
    }

    val apiService: PconeAPIService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .cookieJar(cookieJar)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PconeAPIService::class.java)
    }
}
