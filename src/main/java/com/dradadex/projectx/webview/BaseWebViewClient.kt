package com.dradadex.projectx.webview

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The client every XWebView uses. A URL that BaseWebViewInspectorImp claims (deeplink, tel, sms,
 * intent, market, share, close ...) stops the page and runs its native action instead of being
 * loaded; any other URL loads in the WebView.
 */
open class BaseWebViewClient(val context: Context) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return inspect(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString() ?: return false
        return inspect(view, url)
    }

    fun stopWebviewLoading(view: WebView) {
        view.stopLoading()
    }

    private fun inspect(view: WebView, url: String): Boolean {
        val inspector = BaseWebViewInspectorImp(url)
        if (!inspector.isInspect) return false
        stopWebviewLoading(view)
        inspector.uriDoAction(context)
        return true
    }
}
