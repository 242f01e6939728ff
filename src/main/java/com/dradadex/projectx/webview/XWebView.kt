/*
 * A WebView subclass that applies one fixed configuration in every constructor and accepts only
 * the Base client types. Each constructor syncs cookies, sets the user agent along with
 * JavaScript, zoom and storage options, installs BaseWebChromeClient and BaseWebViewClient, and
 * adds the kuo-app header. loadUrl then sends requestHeader with every page loaded through it.
 */
package com.dradadex.projectx.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager

open class XWebView : WebView{

    private val TAG = this::class.java.simpleName

    /**
     * Extra headers sent with each loadUrl call; it starts out holding kuo-app=android.
     */
    private val requestHeader = mutableMapOf<String,String>()

    /**
     * Copies entries in, and a repeated key overwrites the old value, so passing kuo-app replaces
     * the default.
     */
    fun addRequestHeader(map: HashMap<String,String>){
        for ((key, value) in map) {
            requestHeader[key] = value
        }
    }

    constructor(context: Context) : super(context) {
        // Called first in every constructor, before any setting is applied or any page is loaded.
        RetrofitManager.syncCookies(this.context)
        settings.userAgentString = ProjectXInitializedManager.userAgent
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)

        /*

        DOMのstorageをenableする

         */
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // These assignments go through the overrides below, which accept them because they are the
        // Base types.
        webChromeClient = BaseWebChromeClient(this.context)
        webViewClient = BaseWebViewClient(this.context)
        requestHeader["kuo-app"] = "android"
    }

    /**
     * Same setup as the one-argument constructor; this is the constructor used when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        RetrofitManager.syncCookies(this.context)
        settings.userAgentString = ProjectXInitializedManager.userAgent
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        webChromeClient = BaseWebChromeClient(this.context)
        webViewClient = BaseWebViewClient(this.context)
        requestHeader["kuo-app"] = "android"
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        RetrofitManager.syncCookies(this.context)
        settings.userAgentString = ProjectXInitializedManager.userAgent
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        webChromeClient = BaseWebChromeClient(this.context)
        webViewClient = BaseWebViewClient(this.context)
        requestHeader["kuo-app"] = "android"
    }

    /**
     * Any other client, including null, throws IllegalArgumentException, so custom chrome behavior
     * must come from a subclass of BaseWebChromeClient.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        if (client is BaseWebChromeClient){
            super.setWebChromeClient(client)
        }
        else{
            throw IllegalArgumentException("your WebChromeClient are not extends BaseWebChromeClient")
        }

    }

    /**
     * The same rule applies to the view client: only BaseWebViewClient subclasses are accepted.
     */
    override fun setWebViewClient(client: WebViewClient) {
        if (client is BaseWebViewClient){
            super.setWebViewClient(client)
        }
        else{
            throw IllegalArgumentException("your WebviewClient are not extends BaseWebviewClient")
        }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url.replace("http://","https://"),requestHeader)
    }

}
