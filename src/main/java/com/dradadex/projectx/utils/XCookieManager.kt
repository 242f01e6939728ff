/*
 * Reads, adds and expires cookies in the subclass-supplied cookieStore, and pulls an AuthToken out
 * of the auth_token cookie. Each reader iterates a CopyOnWriteArrayList copy of the store's list,
 * so the loop works on a snapshot. Both add methods set version, domain and path before storing.
 * They pick the domain from ProjectXInitializedManager.isFromBuy123().
 */
package com.dradadex.projectx.utils

import android.util.Base64
import com.google.gson.Gson
import com.dradadex.projectx.tracking.AuthToken
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

abstract class XCookieManager : XCookieSource {
    private val TAG = "XCookieManager"

    fun getAuthToken(): AuthToken? {
        var authToken: AuthToken? = null
        if (!cookieStore.cookies.isNullOrEmpty()) {
            for (cookie in CopyOnWriteArrayList(cookieStore.cookies)) {
                if (cookie.name.toString() == "auth_token") {
                    XLog.e(TAG, "cookies auth_token iterator: "+cookie.name)
                    // Takes the text between the first and last dot of the value, Base64-decodes
                    // it and parses it as AuthToken JSON. If several auth_token cookies exist, the
                    // last one wins.
                    val text =
                        (cookie.value.substring(cookie.value.indexOf("."), cookie.value.lastIndexOf(".")))
                    val text_auth_token_Def = String(Base64.decode(text, Base64.DEFAULT))
                    XLog.e(TAG, "cookies text: $text")
                    XLog.e(TAG, "cookies auth_tokenDeF: $text_auth_token_Def")
                    authToken =
                        Gson().fromJson(text_auth_token_Def, AuthToken::class.java)
                    XLog.e(TAG, "cookies authToken: ${authToken!!.vendorInfo?.email}")
                }
            }
        }
        return authToken
    }

    /**
     * Returns true when any cookie is named affiliateid, affiliate or aid. An exception is printed
     * and treated as no affiliate.
     */
    fun checkHasAffiliate(): Boolean {
        try {
            for (cookie in CopyOnWriteArrayList(cookieStore.cookies)) {
                if (cookie.name == "affiliateid" || cookie.name == "affiliate" || cookie.name == "aid") return true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the first cookie whose name matches exactly, or null when nothing matches or an
     * exception occurs.
     */
    fun getSpecificCookie(cookieName: String): HttpCookie? {
        try {
            val cookieList = CopyOnWriteArrayList(cookieStore.cookies)
            for (cookie in cookieList) {
                if (cookie.name == cookieName) {
                    return cookie
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    fun clearSpecificCookie(cookieName: String) {
        if (!cookieStore.cookies.isNullOrEmpty()) {
            for (cookie in CopyOnWriteArrayList(cookieStore.cookies)) {
                //remove cookie
                if (cookie.name == cookieName) {
                    XLog.e(TAG, "remove cookie : $cookieName")
                    // A max age of zero makes HttpCookie report the cookie as expired. Only the
                    // first matching cookie is changed.
                    cookie.maxAge = 0
                    break
                }
            }
        }
    }

    fun addCookieWithMinutes(cookie: HttpCookie, minute: Int) {
        cookie.version = 1
        cookie.domain =
            if (ProjectXInitializedManager.isFromBuy123()) ".storefront.example" else ".marketplace.example"
        cookie.path = "/"
        // For example, 30 minutes gives a max age of 1800 seconds. The domain string is also
        // passed as the URI under which the store keeps the cookie.
        cookie.maxAge = (60 * minute).toLong()  //一分鐘60秒
        XLog.e(TAG, "addCookieWithMinutes : ${cookie.name} , value = ${cookie.value} , cookie domain : ${cookie.domain} , max age : ${cookie.maxAge}")
        cookieStore.add(URI.create(cookie.domain), cookie)
    }

    fun addCookieWithDay(cookie: HttpCookie, day: Int) {
        cookie.version = 1
        cookie.domain = if(ProjectXInitializedManager.isFromBuy123()) ".storefront.example" else ".marketplace.example"
        cookie.path = "/"
        // For example, 7 days gives 604800 seconds.
        cookie.maxAge = (60 * 60 * 24 * day).toLong() //一天86400秒
        XLog.e(TAG, "addCookieWithDay : ${cookie.name} , value = ${cookie.value} , cookie domain : ${cookie.domain} , max age : ${cookie.maxAge}")
        cookieStore.add(URI.create(cookie.domain), cookie)
    }
}
