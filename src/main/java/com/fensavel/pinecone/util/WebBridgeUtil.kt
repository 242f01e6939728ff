package com.fensavel.pinecone.util

import android.net.Uri
import android.webkit.WebView
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.model.Constant

object WebBridgeUtil {

    /**
     * The domains the app gives its cookies to. Their hosts, and the host of the web site the app
     * is set to, are the shop's own.
     */
    private val SHOP_DOMAINS = arrayOf(
        Constant.GENERAL_PCONE_COOKIE_DOMAIN, ".store.example", ProjectXInitializedManager.const_domain_pcone
    )

    private fun isShopPage(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        val host = uri.host?.lowercase() ?: return false
        return uri.scheme.equals("https", true) &&
                (host == Uri.parse(KTAPIRequest.prefixSite).host || SHOP_DOMAINS.any { ".$host".endsWith(it) })
    }

    /**
     * Gives bridge to the page as name when url is an https page of the shop's own, and takes it
     * away otherwise. WebView applies the change from the next page it loads, so call this before
     * url is loaded.
     */
    @JvmStatic
    fun exposeBridge(webView: WebView?, url: String?, bridge: Any?, name: String) {
        if (bridge != null && isShopPage(url)) webView?.addJavascriptInterface(bridge, name) else webView?.removeJavascriptInterface(name)
    }
}
