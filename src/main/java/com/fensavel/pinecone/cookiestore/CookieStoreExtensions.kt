package com.fensavel.pinecone.cookiestore

import java.net.CookieStore

/**
 * Copies every unexpired cookie of this store into the WebView cookie jar
 * (android.webkit.CookieManager) under its own domain and path. Cookies without a domain are
 * skipped.
 */
fun CookieStore.syncToWebKitCookieManager() {
    val webKitCookieManager = android.webkit.CookieManager.getInstance()
    webKitCookieManager.setAcceptCookie(true)
    for (cookie in cookies) {
        val domain = cookie.domain
        if (cookie.hasExpired() || domain.isNullOrBlank()) continue
        webKitCookieManager.setCookie(
            "https://${domain.trimStart('.')}",
            "${cookie.name}=${cookie.value}; domain=$domain; path=${cookie.path ?: "/"}"
        )
    }
    webKitCookieManager.flush()
}
