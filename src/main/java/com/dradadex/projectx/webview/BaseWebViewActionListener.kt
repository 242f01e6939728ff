/*
 * Callbacks a host implements to react to web-triggered plain login and to two LINE login flows.
 */
package com.dradadex.projectx.webview

interface BaseWebViewActionListener {

    fun onLogin()

    fun onLineOauthLogin(lineMGMLoginRedirectUrl: String, lineMGMLoginShouldAddFriend: Boolean)

    fun onLineLogin(lineLoginRedirectUrl: String, lineLoginShouldAddFriend: Boolean)
}
