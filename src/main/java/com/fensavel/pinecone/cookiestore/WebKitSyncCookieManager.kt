package com.fensavel.pinecone.cookiestore

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.URI

/**
 * A java.net.CookieManager that also hands every cookie it accepts from a response to the WebView
 * cookie jar (android.webkit.CookieManager), so web pages share the session of the API calls.
 */
class WebKitSyncCookieManager(store: CookieStore?, cookiePolicy: CookiePolicy?) :
    CookieManager(store, cookiePolicy) {

    @Throws(IOException::class)
    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        super.put(uri, responseHeaders)
        if (uri == null || responseHeaders == null) return
        val webKitCookieManager = android.webkit.CookieManager.getInstance()
        for ((headerName, values) in responseHeaders) {
            if (!"Set-Cookie".equals(headerName, true) && !"Set-Cookie2".equals(headerName, true)) continue
            values.forEach { webKitCookieManager.setCookie(uri.toString(), it) }
        }
    }
}
