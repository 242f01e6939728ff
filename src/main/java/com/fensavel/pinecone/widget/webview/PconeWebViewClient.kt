/*
 * Sends every navigation through PconeWebViewInspector. When the inspector claims a URL, loading
 * stops and the inspector runs the native action. Otherwise the WebView loads the URL itself,
 * after the optional bridge has been exposed. Both shouldOverrideUrlLoading overloads and
 * doUpdateVisitedHistory run the same check, so URLs that only change history are intercepted as
 * well. onPageFinished passes to the base class only once progress reaches 100.
 */
package com.fensavel.pinecone.widget.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.webview.BaseWebViewActionListener
import com.dradadex.projectx.webview.BaseWebViewClient
import com.fensavel.pinecone.util.WebBridgeUtil

/**
 * With no listener, LOGIN and LINE_LOGIN actions do nothing. A bridge given is the page's "Android"
 * interface on the shop's own pages only.
 */
class PconeWebViewClient (
    context: Context,
    private var webViewActionListener: BaseWebViewActionListener? = null,
    private val bridge: Any? = null
    ) : BaseWebViewClient(context) {
    private val TAG: String = javaClass.simpleName
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        XLog.d(TAG, "shouldOverrideUrlLoading : $url , progress : ${view.progress}")
        // A new inspector is built for each URL and given the listener, so LOGIN and LINE_LOGIN
        // actions can call back into the host.
        val inspector = PconeWebViewInspector(url, webViewActionListener)
        if (inspector.isInspect) {
            XLog.d(TAG, "isInspect : $url")
            // Loading is stopped before the action runs, and returning true keeps the WebView from
            // loading the intercepted URL itself.
            stopWebviewLoading(view)
            inspector.uriDoAction(context)
            return true
        } else {
            // Only URLs the WebView goes on to load get the bridge, exposed under the name
            // "Android"; returning false lets the load continue.
            if (bridge != null) WebBridgeUtil.exposeBridge(view, url, bridge, "Android")
            return false
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A request with no URL is left to the WebView as a normal load, without inspection and
        // without exposing the bridge.
        val urlString = request.url?.toString() ?: return false
        XLog.d(TAG, "shouldOverrideUrlLoading : $urlString , progress : ${view.progress}")
        val inspector = PconeWebViewInspector(urlString, webViewActionListener)
        if (inspector.isInspect) {
            XLog.d(TAG, "isInspect : $urlString")
            stopWebviewLoading(view)
            inspector.uriDoAction(context)
            return true
        } else {
            if (bridge != null) WebBridgeUtil.exposeBridge(view, urlString, bridge, "Android")
            return false
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        XLog.d(TAG, "doUpdateVisitedHistory : $url, progress : ${view.progress} , isReload : $isReload")
        val inspector = PconeWebViewInspector(url, webViewActionListener)
        // This repeats the inspection for history updates, including reloads. Intercepted URLs
        // stop loading and are not passed to the base class, so they never reach its history
        // handling.
        if (inspector.isInspect) {
            XLog.d(TAG, "isInspect : $url")
            stopWebviewLoading(view)
            inspector.uriDoAction(context)
        } else {
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            XLog.d(TAG, "onPageStarted : $url, progress : ${view?.progress}")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        XLog.d(TAG, "onPageFinished : $url, progress : ${view.progress}, url=$url")
        // Only a complete load reaches the base class: for example, a finish reported at progress
        // 80 is logged and nothing more.
        if (view.progress == 100) {
            super.onPageFinished(view, url)
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
    }
}
