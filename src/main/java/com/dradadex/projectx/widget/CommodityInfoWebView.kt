/*
 * Renders an HTML fragment in a WebView with zoom enabled, cookies synced and a fixed user agent.
 * Loading takes two steps: setDataAndFakeLoading stores the fragment in myHtml and loads an empty
 * page. The first onPageFinished after that calls loadData, which wraps myHtml in a full document
 * with viewport and sizing styles and loads it against the API base URL. isFirstLoadingFinish
 * makes that second load happen once per setDataAndFakeLoading call. Each finished page also
 * installs a touch listener that decides between the WebView and its parent for drags and
 * two-finger gestures, and after enough scale changes the client pins the view's layout size once.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class CommodityInfoWebView : WebView {
    val TAG = "CommodityInfoWebView"
    /**
     * False between setDataAndFakeLoading and the first page finish; guards onPageFinished so the
     * finish of loadData's own page does not load again.
     */
    private var isFirstLoadingFinish = false
    private var myHtml = ""
    /**
     * Set once the layout size has been fixed in onScaleChanged, so that happens at most once.
     */
    private var webspecHasHeight = false
    /**
     * Counts scale changes seen before the size is fixed.
     */
    private var webspecScaleCount = 0

    interface CommodityInfoWebViewListener {
        fun onPageFinish()
    }

    var commodityInfoWebViewListener: CommodityInfoWebViewListener? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Cookies are synced before any page loads so requests made by the page carry them.
        RetrofitManager.syncCookies(context)

        settings.apply {
            userAgentString = ProjectXInitializedManager.userAgent
            javaScriptEnabled = true
            loadWithOverviewMode = false
            useWideViewPort = true
            builtInZoomControls = true
            setSupportZoom(true)
            displayZoomControls = false
            defaultZoom = WebSettings.ZoomDensity.FAR
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            domStorageEnabled = true
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        webViewClient = myWebViewClient
        // Exposes this view to page scripts under the name MyApp.
        addJavascriptInterface(this@CommodityInfoWebView, "MyApp")
    }

    /**
     * Null becomes an empty fragment; the empty first load exists to trigger onPageFinished, which
     * then loads the real document.
     */
    fun setDataAndFakeLoading(html: String? = "") {
        isFirstLoadingFinish = false
        myHtml = html ?: ""
        val baseUrl = "https://xapi.shop.example"
        val data = ""
        loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", "")
    }

    fun loadData() {
        // $width is this view's current width in pixels, so images take that width unless it
        // exceeds 100% of the container; the viewport allows zoom from 1.0 to 3.0.
        var fakeHtml =
            "<html><head>" +
                    "<meta name=\"viewport\" " +
                    "content=\" user-scalable=1, initial-scale=1.0, minimum-scale=1.0, maximum-scale=3.0\">" +
                    "<style>body{margin:0;padding-left:0;padding-right:0;} #content{width: inherit; text-align: left;overflow: hidden;}" +
                    " img {width:$width" + " ;max-width:100% !important;margin:0 auto !important;}" +
                    " table{max-width:100% !important;}" +
                    " iframe {max-width:100% !important;margin: inherit auto}" +
                    " table td {border: 1px solid #333}</style>" +
                    "</head>" +
                    "<body style=\"width:100%\">" +
                    "<div id=\"content\">" +
                    myHtml +
                    "</div>" +
                    "</body></html>"

        // Using RetrofitManager's base URL lets relative links and images in the fragment resolve
        // against that host.
        loadDataWithBaseURL(RetrofitManager.getBaseUrl(), fakeHtml, "text/html", "UTF-8", "")
    }

    private var myWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Only the first finish after setDataAndFakeLoading loads the wrapped document;
            // setting the flag right after keeps the next finish from loading again.
            if (!isFirstLoadingFinish) {
                loadData()
                isFirstLoadingFinish = true
            }
            // Runs on every finished load, replacing the touch listener each time.
            zoomInOutScale(view)
        }

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            val MIN_SCALE_PERMIT = 2
            // With the limit 2, the first three changes only count (0 up to 3); the fourth sees 3
            // and pins the size.
            if (webspecScaleCount <= MIN_SCALE_PERMIT) {
                webspecScaleCount++
            } else {
                if (!webspecHasHeight) {
                    // Fixes width to the screen width and height to the current height, as
                    // ConstraintLayout params.
                    layoutParams = ConstraintLayout.LayoutParams(resources.displayMetrics.widthPixels, height)
                    webspecHasHeight = true
                }
            }
        }
    }

    private fun zoomInOutScale(view: WebView?) {
        val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Accumulated factor kept within 0.1 to 5.0, e.g. 4.0 followed by a 1.5 pinch gives
            // 6.0, stored as 5.0.
            private var scaleFactor = 1f
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scaleFactor *= detector.scaleFactor
                scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f))
                invalidate()
                XLog.e("TouchOrder", "onScale")
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                XLog.e("TouchOrder", "onScaleEnd")
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }
        }
        val mScaleDetector = ScaleGestureDetector(context, scaleListener)

        view?.setOnTouchListener { v, event ->
            (v.parent as ViewGroup).apply {
                // Time since the first finger went down; compared with the tap timeout to tell
                // taps from drags.
                val eventTimeInterval = event.eventTime - event.downTime
                // Each event first stops the parent from intercepting so the WebView sees the
                // gesture; later branches hand control back.
                requestDisallowInterceptTouchEvent(true)
                when (event.actionMasked) {
                    MotionEvent.ACTION_UP -> {
                        // A short tap returns early and leaves the parent blocked; a longer press
                        // releases it.
                        if (eventTimeInterval < ViewConfiguration.getTapTimeout())
                            return@apply
                        requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A single-finger drag held past the tap timeout lets the parent take
                        // over, e.g. to scroll around the WebView.
                        if (eventTimeInterval > ViewConfiguration.getTapTimeout()) {
                            if (event.pointerCount == 1)
                                requestDisallowInterceptTouchEvent(false)
                        }
                        view?.invalidate()
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // A second finger starts a pinch: the event goes to the scale detector,
                        // the parent stays blocked and the listener consumes it.
                        if (event.pointerCount == 2) {
                            view?.onInterceptTouchEvent(event)
                            mScaleDetector.onTouchEvent(event)
                            requestDisallowInterceptTouchEvent(true)
                            return@setOnTouchListener true
                        } else {
                            // A third or later finger releases the parent.
                            requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        view?.invalidate()
                    }
                    MotionEvent.ACTION_CANCEL -> requestDisallowInterceptTouchEvent(false)
                    else -> {
                        requestDisallowInterceptTouchEvent(false)
                        view?.invalidate()
                    }
                }
            }
            // Returning false lets the WebView run its own touch handling, including its built-in
            // zoom.
            return@setOnTouchListener false
        }
    }
}
