package com.fensavel.pinecone.cookiestore

import android.content.Context
import java.net.HttpCookie
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/**
 * An InMemoryCookieStore that survives restarts: every change is written to the SharedPreferences
 * file of the given name, and the file is read back when the store is built. A cookie's lifetime
 * is kept as its expiry time, so a reloaded cookie expires when it would have.
 */
class SharedPreferencesCookieStore(context: Context, name: String) : InMemoryCookieStore(name) {

    private val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private var loading = false

    /**
     * Expiry time (ms) of each stored cookie, -1 for session cookies, fixed when it was added:
     * HttpCookie counts maxAge from its own creation time, which it does not expose.
     */
    private val expiries = HashMap<HttpCookie, Long>()

    init {
        loading = true
        try {
            val saved = JSONArray(sharedPreferences.getString(KEY_COOKIES, null) ?: "[]")
            val now = System.currentTimeMillis()
            for (i in 0 until saved.length()) {
                val item = saved.getJSONObject(i)
                val cookie = HttpCookie(item.getString("name"), item.optString("value"))
                cookie.domain = item.optString("domain").ifEmpty { null }
                cookie.path = item.optString("path").ifEmpty { null }
                cookie.version = item.optInt("version", 0)
                cookie.secure = item.optBoolean("secure")
                cookie.isHttpOnly = item.optBoolean("http_only")
                val expiresAt = item.optLong("expires_at", -1L)
                if (expiresAt >= 0) {
                    if (expiresAt <= now) continue
                    cookie.maxAge = (expiresAt - now) / 1000
                }
                val uri = item.optString("uri").ifEmpty { null }?.let { URI.create(it) }
                add(uri, cookie)
            }
        } catch (e: Exception) {
            // An unreadable file starts an empty store.
            e.printStackTrace()
        } finally {
            loading = false
        }
    }

    override fun add(uri: URI?, cookie: HttpCookie?) {
        if (cookie != null) {
            synchronized(expiries) {
                expiries[cookie] = if (cookie.maxAge < 0) -1L else System.currentTimeMillis() + cookie.maxAge * 1000
            }
        }
        super.add(uri, cookie)
    }

    override fun onCookiesChanged() {
        if (loading) return
        val saved = JSONArray()
        val stored = storedCookies()
        synchronized(expiries) {
            expiries.keys.retainAll(stored.map { it.second }.toSet())
        }
        for ((uri, cookie) in stored) {
            if (cookie.hasExpired()) continue
            val expiresAt = synchronized(expiries) { expiries[cookie] } ?: -1L
            saved.put(JSONObject().apply {
                put("uri", uri?.toString() ?: "")
                put("name", cookie.name)
                put("value", cookie.value ?: "")
                put("domain", cookie.domain ?: "")
                put("path", cookie.path ?: "")
                put("version", cookie.version)
                put("secure", cookie.secure)
                put("http_only", cookie.isHttpOnly)
                // A session cookie (maxAge -1) is saved without an expiry.
                put("expires_at", expiresAt)
            })
        }
        sharedPreferences.edit().putString(KEY_COOKIES, saved.toString()).apply()
    }

    companion object {
        private const val KEY_COOKIES = "cookies"
    }
}
