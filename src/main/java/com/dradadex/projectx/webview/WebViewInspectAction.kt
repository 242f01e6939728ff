/*
 * The outcomes a URL classification can produce; UNCONFIRMED means no rule matched.
 */
package com.dradadex.projectx.webview

enum class WebViewInspectAction {
    DEEPLINK,
    LOGIN,
    GO_MAIN_PAGE,
    LINE,
    FB_MESSENGER,
    INTENT,
    MARKET,
    TEL,
    SMS,
    OPEN_BROWSER,
    APP_CLOSE,
    FB_SHARER,
    FB_SHARER_DIALOG,
    FAQ,
    LINE_LOGIN,
    LINE_OAUTH_LOGIN,
    UNCONFIRMED, 
    COUPONS,
}
