/*
 * Builds, on first use, the three Retrofit services the module calls. The main API uses a client
 * that sends every request through interceptor and the shared cookie jar. A second API keeps the
 * cookie jar but has no interceptor, and a third has a bare client with no cookies. isTest and
 * getBaseUrl read the host held by interceptor, so they follow setHost at once. The main service
 * keeps BASE_URL and has its host rewritten per request. The cookie jar converts between OkHttp
 * Cookie and java.net.HttpCookie, and syncCookies copies the same store into the WebView
 * CookieManager.
 */
package com.dradadex.projectx.api

import android.content.Context
import android.webkit.CookieManager
import com.dradadex.projectx.home.ConverterFactory
import com.dradadex.projectx.home.RecommendRichBodyConvert
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.lang.reflect.Type
import java.net.HttpCookie
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The ProjectX API clients. Requests go to https://xapi.shop.example/ unless a secret channel
 * set another host on interceptor. Cookies are read from and written to the cookie store of
 * ProjectXInitializedManager.xCookieManager, the one the host app shares with its other clients.
 */
object RetrofitManager {
    private const val PRODUCTION_HOST = "xapi.shop.example"
    private const val BASE_URL = "https://$PRODUCTION_HOST/"
    private const val DEJAVU_BASE_URL = "https://dejavu.example/"
    private const val GTM_BASE_URL = "https://asia.creativecdn.com/"

    /**
     * Public so a secret channel can call setHost on it; the same instance sits in httpClient, so
     * a new host applies from the main service's next request.
     */
    val interceptor = HostSelectionInterceptor()

    /**
     * True while a secret channel points the API at a host other than production.
     */
    @get:JvmName("isTestHost")
    val isTest: Boolean
        get() = isTest()

    /**
     * A null or blank host counts as production, and so does a host equal to PRODUCTION_HOST; any
     * other host gives true.
     */
    fun isTest(): Boolean {
        val host = interceptor.host
        return !host.isNullOrBlank() && host != PRODUCTION_HOST
    }

    fun getBaseUrl(): String {
        val host = interceptor.host
        return if (host.isNullOrBlank()) BASE_URL else "https://$host/"
    }

    /**
     * Both directions return early when the shared manager is null: then no cookie is sent and
     * none is kept.
     */
    private val cookieJar = object : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val cookieStore = ProjectXInitializedManager.xCookieManager?.cookieStore ?: return emptyList()
            val path = url.encodedPath
            // The store returns the cookies matching the URI. The filter also drops expired ones,
            // ones whose path is not a prefix of the request path (a null path counts as "/"), and
            // secure ones over plain http. Each survivor is rebuilt as a bare name=value cookie
            // for url, and a failed parse is dropped by mapNotNull.
            return cookieStore.get(url.toUri())
                .filter { !it.hasExpired() && path.startsWith(it.path ?: "/") && (url.isHttps || !it.secure) }
                .mapNotNull { Cookie.parse(url, "${it.name}=${it.value}") }
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val cookieStore = ProjectXInitializedManager.xCookieManager?.cookieStore ?: return
            cookies.forEach {
                val httpCookie = HttpCookie(it.name, it.value)
                httpCookie.version = 0
                // A domain cookie is stored with a leading dot and a host-only one with the bare
                // host, which keeps the two kinds apart in the store.
                httpCookie.domain = if (it.hostOnly) it.domain else ".${it.domain}"
                httpCookie.path = it.path
                httpCookie.secure = it.secure
                httpCookie.isHttpOnly = it.httpOnly
                // A cookie without an expiry lasts for the session (maxAge -1).
                if (it.persistent) {
                    // expiresAt is epoch milliseconds; e.g. an expiry 90500 ms ahead gives maxAge
                    // 90 by integer division, and a past expiry gives 0 rather than a negative
                    // value, which HttpCookie treats as a session cookie.
                    httpCookie.maxAge = ((it.expiresAt - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
                }
                cookieStore.add(url.toUri(), httpCookie)
            }
        }
    }

    /**
     * Responses use plain Gson unless the endpoint is marked
     * @ResponseConverterFactory(ConverterFactory.Advanced), which uses RecommendRichBodyConvert.
     */
    private val converterFactory = object : Converter.Factory() {
        // Both delegate factories are created once, together with this object; the advanced one
        // comes from RecommendRichBodyConvert.
        private val defaultFactory = GsonConverterFactory.create()
        private val advancedFactory = RecommendRichBodyConvert().create()

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Only the first ResponseConverterFactory annotation counts. Without one the value is
            // null, which takes the default branch.
            val factory = annotations.filterIsInstance<ResponseConverterFactory>().firstOrNull()?.value
            return if (factory == ConverterFactory.Advanced) {
                advancedFactory.responseBodyConverter(type, annotations, retrofit)
            } else {
                defaultFactory.responseBodyConverter(type, annotations, retrofit)
            }
        }

        // Request bodies always use plain Gson, whatever the endpoint's annotation says.
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            defaultFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    /**
     * Application interceptors run before OkHttp's own cookie handling, so loadForRequest and
     * saveFromResponse see the URL with the host already rewritten.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .cookieJar(cookieJar)
            .build()
    }

    /**
     * The base stays production; because the host swap happens per request in interceptor, a host
     * change never needs a new service.
     */
    private val apiServiceInstance: Apiservice by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(Apiservice::class.java)
    }

    /**
     * Shares the cookie jar but not interceptor, so neither its host nor its user agent is
     * rewritten.
     */
    private val dejavuApiServiceInstance: Apiservice by lazy {
        Retrofit.Builder()
            .baseUrl(DEJAVU_BASE_URL)
            .client(OkHttpClient.Builder().cookieJar(cookieJar).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Apiservice::class.java)
    }

    /**
     * A bare client with no cookie jar and no interceptor.
     */
    private val apiServiceGTMInstance: ApiServiceGTM by lazy {
        Retrofit.Builder()
            .baseUrl(GTM_BASE_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiServiceGTM::class.java)
    }

    fun getApiService(): Apiservice = apiServiceInstance

    fun getDejavuApiService(): Apiservice = dejavuApiServiceInstance

    fun getApiServiceGTM(): ApiServiceGTM = apiServiceGTMInstance

    /**
     * Copies the shared cookie store into the WebView cookie jar, so pages opened in a WebView
     * carry the same session as the API calls. Expired cookies are skipped.
     */
    fun syncCookies(context: Context) {
        val cookieStore = ProjectXInitializedManager.xCookieManager?.cookieStore ?: return
        val webCookieManager = CookieManager.getInstance()
        webCookieManager.setAcceptCookie(true)
        // Iterates a CopyOnWriteArrayList copy, a fixed snapshot, so cookies added to the store
        // during the loop don't disturb it.
        for (cookie in CopyOnWriteArrayList(cookieStore.cookies)) {
            val domain = cookie.domain
            if (cookie.hasExpired() || domain.isNullOrBlank()) continue
            webCookieManager.setCookie(
                "https://${domain.trimStart('.')}",
                "${cookie.name}=${cookie.value}; domain=$domain; path=${cookie.path ?: "/"}"
            )
        }
        // Writes the WebView cookies to persistent storage now rather than on CookieManager's own
        // schedule.
        webCookieManager.flush()
    }
}
