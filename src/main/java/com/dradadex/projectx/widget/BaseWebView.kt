/*
 * WebView base that, on construction, calls RetrofitManager.syncCookies and sets the app's user
 * agent. It turns on JavaScript, DOM and database storage, and windows opened by scripts. It uses
 * a wide viewport with overview zoom-out, and pinch zoom without the on-screen buttons.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager

open class BaseWebView (
        context: Context, attrs: AttributeSet?
) : WebView(context, attrs) {
        init {
                // This runs in init, so it comes before any loadUrl a caller makes on this view.
                RetrofitManager.syncCookies(context)
                settings.userAgentString = ProjectXInitializedManager.userAgent
                settings.javaScriptEnabled = true
                settings.pluginState = WebSettings.PluginState.ON
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.defaultZoom = WebSettings.ZoomDensity.FAR
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
        }
}
