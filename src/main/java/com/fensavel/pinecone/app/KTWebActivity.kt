/*
 * Shows one web page in a WebView, taking the address from the "url" intent extra and the toolbar
 * title and tracking tag from the "webview_type" extra. setupView configures the WebView, loads
 * every in-page navigation back into the same view, and passes each new URL to
 * WebBridgeUtil.exposeBridge together with the KTWebAppInterface bridge. Page lifecycle callbacks
 * show and hide the loading overlay. When the URL has no host, when cleartext traffic is refused
 * for a non-https URL while BuildUtil.isPie() holds, or when an SSL error occurs, launchChrome
 * hands the URL to an outside app and closes this screen. onDestroy destroys the WebView and
 * clears the field.
 */
package com.fensavel.pinecone.app

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.security.NetworkSecurityPolicy
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.WebBridgeUtil

class KTWebActivity : KTBaseActivity() {

    private var mLoading: View? = null
    private var mMessageView: TextView? = null
    private var mWebView: WebView? = null
    /**
     * These keep their empty defaults when an extra is missing or the type matches no case below.
     */
    private var mTitle = ""
    private var mType = ""
    private var mUrl = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktweb)

        mUrl = intent.getStringExtra("url") ?: ""
        mType = intent.getStringExtra("webview_type") ?: ""

        // An unknown type leaves the title empty and sets no tracking tag, and "apply_refund" sets
        // only a title.
        when (mType) {
            "cvs_payment_flow" -> {
                mTitle = getString(R.string.title_activity_cvs_payment_flow)
                setTrackingTag(getString(R.string.ga_cvs_payment_flow))
            }
            "check_in_rule" -> {
                mTitle = getString(R.string.title_activity_checkin_rule)
                setTrackingTag(getString(R.string.ga_check_in_rule))
            }
            "youtube_web" -> {
                mTitle = getString(R.string.title_activity_youtube_web)
                setTrackingTag(getString(R.string.ga_youttube_web))
            }
            "apply_refund" -> mTitle = getString(R.string.label_refund_apply)
            "privacy_policy" -> {
                mTitle = getString(R.string.title_activity_privacy_policy)
                setTrackingTag(getString(R.string.ga_privacy_policy))
            }
            "logistic" -> {
                mTitle = getString(R.string.title_activity_logistic)
                setTrackingTag(getString(R.string.ga_logistic_status))
            }
        }

        setupView()
    }

    public override fun onDestroy() {
        super.onDestroy()

        mWebView?.destroy()
        // Once the field is null, any later mWebView?. call is skipped.
        mWebView = null
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupView() {
        setToolbar(mTitle)

        updateToolbar()

        mLoading = findViewById(R.id.loadingLayout)
        mMessageView = findViewById(R.id.messageView)
        mWebView = findViewById<View>(R.id.webView) as WebView
        val bridge = KTWebAppInterface(this)
        // The bridge is passed along with the first URL before anything loads, and
        // shouldOverrideUrlLoading passes it again with every later URL.
        WebBridgeUtil.exposeBridge(mWebView, mUrl, bridge, "Android")
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.useWideViewPort = true
        mWebView?.settings?.setSupportZoom(true)
        mWebView?.settings?.builtInZoomControls = true
        mWebView?.settings?.displayZoomControls = false
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.settings?.databaseEnabled = true
        // Together with clearCache in onPageFinished, this makes each page come from the network
        // rather than from a stored copy.
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.apply {
            // Appends a fixed app marker to the WebView's default user agent so the page can tell
            // it is running inside this app.
            userAgentString = mWebView?.settings?.userAgentString.plus(
                " PconeAPP/Android/8.75"
            )
        }
        mWebView?.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL in the same view keeps every link inside this
            // WebView, and the bridge is passed with the new URL first.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                WebBridgeUtil.exposeBridge(view, url, bridge, "Android")
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                showLoading(false)
                // With true, the WebView's cache files on disk are removed as well.
                view.clearCache(true)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                showLoading(true)
            }

            // This can hide the overlay before onPageFinished, as soon as the new content is first
            // drawn.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)

                showLoading(false)
            }

            // WebViewClient's default handling cancels the load, and the URL is then opened
            // outside the app, which also finishes this activity.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)

                launchChrome()
            }
        }
        mWebView?.webChromeClient = object : WebChromeClient() {

        }

        Uri.parse(mUrl).host?.let {
            if (BuildUtil.isPie() && !isCleartextTrafficPermitted(it) && !mUrl.startsWith("https")) {
                launchChrome()
            } else {
                mWebView?.loadUrl(mUrl)
            }
        } ?: launchChrome()
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun isCleartextTrafficPermitted(url: String): Boolean {
        // setupView passes a host name here, not a full URL, and the answer follows the app's
        // network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(url)
    }

    /**
     * The first attempt targets one browser package. If that is missing, the package is cleared so
     * any app that handles ACTION_VIEW can open the URL. The finally block closes this screen
     * whether or not either start succeeds.
     */
    private fun launchChrome() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null)
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // No app can open this link
            }
        } finally {
            finish()
        }
    }

    private fun showLoading(isShow: Boolean) {
        // If the view is not cached yet, it is looked up again by ID.
        if (mLoading == null) {
            mLoading = findViewById(R.id.loadingLayout)
        }
        mLoading?.visibility = when (isShow) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
