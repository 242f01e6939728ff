/*
 * Sets up a WebView that installs PconeWebChromeClient and PconeWebViewClient (with no listener or
 * bridge) and turns off web contents debugging. The chrome client is kept in a field so that
 * detaching can confirm its last alert result.
 */
package com.fensavel.pinecone.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import com.dradadex.projectx.webview.XWebView

class PconeWebView : XWebView {
    private var pconeBaseWebChromeClient: PconeWebChromeClient

    constructor(context: Context) : super(context) {
        pconeBaseWebChromeClient = PconeWebChromeClient(this.context)
        webChromeClient = pconeBaseWebChromeClient
        webViewClient = PconeWebViewClient(this.context)
        WebView.setWebContentsDebuggingEnabled(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        pconeBaseWebChromeClient = PconeWebChromeClient(this.context)
        webChromeClient = pconeBaseWebChromeClient
        webViewClient = PconeWebViewClient(this.context)
        WebView.setWebContentsDebuggingEnabled(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        pconeBaseWebChromeClient = PconeWebChromeClient(this.context)
        webChromeClient = pconeBaseWebChromeClient
        webViewClient = PconeWebViewClient(this.context)
        WebView.setWebContentsDebuggingEnabled(false)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Confirms the latest stored alert result when the view detaches, so a page stuck on an
        // alert is released even if no dialog was shown for it.
        pconeBaseWebChromeClient.getJSResult()?.confirm()
    }
}
