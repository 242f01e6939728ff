package com.dradadex.projectx.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The web page of a link tapped inside the item page's sheets (destination baseWebViewFragment of
 * nav_item and nav_item_pcone): loads the "url" argument.
 */
class BaseWebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = XWebView(requireContext())
        webView.webViewClient = BaseWebViewClient(requireContext())
        webView.webChromeClient = BaseWebChromeClient(requireContext())
        arguments?.getString("url")?.let { webView.loadUrl(it) }
        return webView
    }
}
