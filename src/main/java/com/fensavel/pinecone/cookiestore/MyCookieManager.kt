/*
 * Gives an XCookieManager a fixed CookieStore and user agent, and works out the user id and login
 * state from the cookie named pcone_user_token by passing its value to
 * ResUtil.getUserInfoViaToken.
 */
package com.fensavel.pinecone.cookiestore

import android.content.Context
import com.dradadex.projectx.utils.XCookieManager
import com.fensavel.pinecone.util.ResUtil
import java.net.CookieStore

class MyCookieManager(private val context: Context,private var cookieStore: CookieStore, private var userAgent:String) : XCookieManager() {

    override fun getCookieStore(): CookieStore {
        return this.cookieStore
    }
    override fun getUserAgent(): String {
        return userAgent
    }
    /**
     * Returns an empty string when the store has no cookie list, when no cookie matches, or when
     * no user can be read from the token.
     */
    override fun getUId(): String {
        if (getCookieStore().cookies == null) {
            return ""
        }

        // Only the first cookie whose name matches pcone_user_token, ignoring case, is checked.
        // The return inside forEach leaves the method at once, so a later duplicate is never
        // looked at.
        getCookieStore().cookies.forEach {
            if ("pcone_user_token".equals(it.name, true)) {
                val user = ResUtil.getUserInfoViaToken(context, it.value)
                return user?.userId?:""
            }
        }
        return ""
    }
    /**
     * Same lookup as getUId, but gives false whenever no user can be read from the token.
     */
    override fun isLogin(): Boolean {
        if (getCookieStore().cookies == null) {
            return false
        }

        getCookieStore().cookies.forEach {
            if ("pcone_user_token".equals(it.name, true)) {
                val user = ResUtil.getUserInfoViaToken(context, it.value)
                return user?.isUserLogin?:false
            }
        }

        return false
    }
}
