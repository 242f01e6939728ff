package com.fensavel.pinecone.cookiestore

import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException

/**
 * A java.net.CookieStore kept in memory for the life of the process. Cookies are found by domain
 * (".shop.example" serves www.shop.example) or by the URI they were added with. Expired cookies
 * are dropped when they are next read; setting maxAge 0 on a stored cookie expires it.
 */
open class InMemoryCookieStore(protected val name: String) : CookieStore {

    private val cookies = ArrayList<HttpCookie>()
    private val uriIndex = LinkedHashMap<URI, MutableList<HttpCookie>>()

    /**
     * Called after every change of the stored cookies, expired ones dropped included.
     */
    protected open fun onCookiesChanged() {
    }

    /**
     * A cookie equal to a stored one (same name, domain and path) replaces it. A cookie with
     * maxAge 0 only removes the stored one.
     */
    override fun add(uri: URI?, cookie: HttpCookie?) {
        if (cookie == null) throw NullPointerException("cookie is null")
        synchronized(this) {
            cookies.remove(cookie)
            uriIndex.values.forEach { it.remove(cookie) }
            if (cookie.maxAge != 0L) {
                cookies.add(cookie)
                if (uri != null) {
                    uriIndex.getOrPut(getEffectiveUri(uri)) { ArrayList() }.add(cookie)
                }
            }
        }
        onCookiesChanged()
    }

    override fun get(uri: URI?): List<HttpCookie> {
        if (uri == null) throw NullPointerException("uri is null")
        val host = uri.host ?: ""
        val secureLink = "https".equals(uri.scheme, true)
        val result = ArrayList<HttpCookie>()
        synchronized(this) {
            removeExpired()
            val indexed = uriIndex[getEffectiveUri(uri)] ?: emptyList<HttpCookie>()
            for (cookie in cookies) {
                if (cookie.secure && !secureLink) continue
                if (domainMatches(cookie.domain, host) || indexed.contains(cookie)) {
                    result.add(cookie)
                }
            }
        }
        return result
    }

    override fun getCookies(): List<HttpCookie> {
        synchronized(this) {
            removeExpired()
            return ArrayList(cookies)
        }
    }

    override fun getURIs(): List<URI> {
        synchronized(this) {
            removeExpired()
            return uriIndex.filterValues { it.isNotEmpty() }.keys.toList()
        }
    }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        if (cookie == null) throw NullPointerException("cookie is null")
        val removed: Boolean
        synchronized(this) {
            removed = cookies.remove(cookie)
            uriIndex.values.forEach { it.remove(cookie) }
        }
        if (removed) onCookiesChanged()
        return removed
    }

    override fun removeAll(): Boolean {
        val hadCookies: Boolean
        synchronized(this) {
            hadCookies = cookies.isNotEmpty()
            cookies.clear()
            uriIndex.clear()
        }
        if (hadCookies) onCookiesChanged()
        return hadCookies
    }

    /**
     * Every stored cookie, expired ones included, with the URI it was added with (null for none).
     */
    protected fun storedCookies(): List<Pair<URI?, HttpCookie>> {
        synchronized(this) {
            return cookies.map { cookie -> Pair(uriIndex.entries.firstOrNull { it.value.contains(cookie) }?.key, cookie) }
        }
    }

    private fun removeExpired() {
        val expired = cookies.filter { it.hasExpired() }
        if (expired.isEmpty()) return
        cookies.removeAll(expired)
        uriIndex.values.forEach { it.removeAll(expired) }
        onCookiesChanged()
    }

    private fun domainMatches(domain: String?, host: String): Boolean {
        if (domain.isNullOrBlank() || host.isEmpty()) return false
        val cookieDomain = domain.trimStart('.').lowercase()
        val requestHost = host.lowercase()
        return requestHost == cookieDomain || requestHost.endsWith(".$cookieDomain")
    }

    /**
     * Cookies are kept per host, whatever the scheme, path or query of the URI.
     */
    private fun getEffectiveUri(uri: URI): URI {
        return try {
            URI("http", uri.host, null, null, null)
        } catch (e: URISyntaxException) {
            uri
        }
    }
}
