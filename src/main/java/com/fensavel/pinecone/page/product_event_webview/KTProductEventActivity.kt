package com.fensavel.pinecone.page.product_event_webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.security.NetworkSecurityPolicy
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.Response
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.google.android.material.chip.Chip
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.webview.BaseWebViewActionListener
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.cookiestore.WebKitSyncCookieManager
import com.fensavel.pinecone.listener.CheckAdultEvent
import com.fensavel.pinecone.listener.LoginEvent
import com.fensavel.pinecone.listener.LogoutEvent
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.Product
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.page.general.ShareDialogFragment
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.util.WebBridgeUtil
import com.fensavel.pinecone.widget.webview.PconeWebChromeClient
import com.fensavel.pinecone.widget.webview.PconeWebViewClient
import com.fensavel.pinecone.widget.webview.PconeWebViewInspector

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity that also serves as its own Facebook share callback, bottom-bar click listener,
 * swipe-refresh listener, share-dialog listener and BaseWebViewActionListener. PconeWebViewClient
 * receives it as that listener, which is how onLogin and onLineLogin are reached.
 */
class KTProductEventActivity : BaseActivity(),
    FacebookCallback<Sharer.Result>,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ShareDialogFragment.Listener,
    BaseWebViewActionListener {

    /**
     * Log tag for XLog, taken from the runtime class name.
     */
    private val TAG: String = this.javaClass.simpleName

    private var mContext: Context? = null
    private var mApplicationContext: Context? = null
    private var mEmptyView: View? = null
    private var mEmptyIcon: AppCompatImageView? = null
    private var mEmptyPrimaryText: TextView? = null
    private var mEmptySecondaryText: TextView? = null
    private var mBackButton: Chip? = null

    /**
     * JSON object from the page's most recent Facebook, Messenger or LINE share request;
     * shareCallback adds "success" and "response" and sends it back, and does nothing while this
     * is still null.
     */
    private var mResult: JSONObject? = null
    /**
     * Updated only in the CheckAdultEvent handler, from PconePersistentDbRepository, and compared
     * with each incoming event so the page is notified only on a change.
     */
    private var mIsAdultEnable = false  // 有沒有勾選允許成人內容
    private var mIsCallbackNotifyAdultEnable = false //如果有收到web端呼叫AndroidBridge.setAdultEnable，這裡會被設true，就不再接收CheckAdultEvent的onEvent了
    /**
     * Page URL: the "url" extra, with "#ref=<ref>" appended when a ref extra is present. Reused by
     * retry, refresh, analytics, the share-menu check and as the share link fallback.
     */
    private var mAdUrl: String? = ""
    private var mLoading: View? = null
    private var mSwipeLayout: SwipeRefreshLayout? = null
    private var mWebView: WebView? = null
    private var mWebSettings: WebSettings? = null
    private var mCallbackManager: CallbackManager? = null
    private var mWebInterface: WebAppInterface? = null
    private var mRootView: ViewGroup? = null
    /**
     * Ref from the "dejavu_ref" extra; launchPageByDeeplink fills it from the deep link when it is
     * still empty, so the first non-empty value sticks.
     */
    private var mRef: String? = ""
    /**
     * Set by the page's goSignin call; after a login event, this URL is loaded instead of mAdUrl
     * when it is not empty.
     */
    private var mRedirectUrl: String? = ""
    /**
     * Only written through setMIsFromBottomNavi. It decides whether the bottom bar is visible,
     * which toolbar mode is used, which transition runs on home, and whether category clicks are
     * logged.
     */
    private var mIsFromBottomNavi = false

    private var mBottomNavi: View? = null
    private var mCookieManager: WebKitSyncCookieManager? = null

    /**
     * The four share fields come from the page's sharePageInfo call and feed the custom share
     * dialog; empty values make the share getters fall back to the default label and mAdUrl.
     */
    private var mShareTitle: String ? = ""
    private var mShareSubtitle: String ? = ""
    private var mShareContent: String ? = ""
    private var mShareUrl: String ? = ""
    /**
     * Set when LINE opens successfully for a page-requested share, and consumed on the next
     * onResume, which reports success to the page exactly once.
     */
    private var mIsLineCallBackSuccess = false

    /**
     * Extra headers sent with every loadUrl call made here; onCreate puts "kuo-app" = "android"
     * into it before the first load.
     */
    private val customHeader = HashMap<String, String>()
    /**
     * Target to load after a LINE login succeeds; stored by onLineLogin and loaded when the view
     * model's loadRedirectUrl emits true.
     */
    private var lineLoginRedirectUrl = ""

    /**
     * Read from PineCone on each access, so it reflects the login state at that moment rather than
     * at creation.
     */
    private val mIsLogin: Boolean
        get() = PineCone.getInstance(mContext).userLogin

    /**
     * Runs a new ViewModelProvider lookup on each access; the provider returns the same
     * ProductEventViewModel instance for this activity, so observers and calls share state.
     */
    private val fViewModel: ProductEventViewModel
        get() {
            val viewModel = ViewModelProvider(this)
            return viewModel.get(ProductEventViewModel::class.java)
        }

    /**
     * Title and tracking values from the intent. onBackPressed returns home when mTrackingList is
     * 1 or 2.
     */
    private var mAdTitle: String? = ""
    private var mTrackingList: Int = 0
    private var mTrackingSource: Int = 0

    /**
     * Besides storing the flag, a true value sets PineCone's selected bottom-tab index to 2; false
     * leaves that index alone.
     */
    @JvmName("setMIsFromBottomNavi")
    private fun setMIsFromBottomNavi(isFromBottomNavi: Boolean) {
        this.mIsFromBottomNavi = isFromBottomNavi
        if (isFromBottomNavi) {
            PineCone.getInstance(mContext).setBottomTabSelectedIndexValue(2)
        }
    }

    /**
     * Order matters here. Extras are read first, so that the inspector can divert the URL before
     * any view is built, and the header is filled before setupView, because setupView already
     * loads mAdUrl with customHeader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        mContext = this
        mApplicationContext = this.applicationContext
        val intent: Intent? = this.intent
        if (intent != null) {
            mRef = intent.getStringExtra("dejavu_ref")
            mAdUrl = if (!FormCheckUtil.checkEmptyNull(mRef)) {
                intent.getStringExtra("url") + "#ref=" + mRef
            } else {
                intent.getStringExtra("url")
            }
            mAdTitle = intent.getStringExtra("title")
            mTrackingList = intent.getIntExtra("tracking_list", 0)
            mTrackingSource = intent.getIntExtra("tracking_source", 0)
            setMIsFromBottomNavi(intent.getBooleanExtra("from_bottom_navi", false))
        }
        setTrackingTag(getString(R.string.ga_advert))
        // Created before any share can start; onActivityResult forwards every result to it so the
        // Facebook SDK can call onSuccess, onCancel or onError.
        mCallbackManager = CallbackManager.Factory.create()

        XLog.d(TAG, "onCreate, mAdUrl=$mAdUrl")

        // When PconeWebViewInspector claims the URL, it acts on it and this activity closes
        // without building its views, so setupView and initObserver never run.
        if (!mAdUrl.isNullOrBlank()) {
            val inspector = PconeWebViewInspector(mAdUrl!!, null)
            if (inspector.isInspect) {
                inspector.uriDoAction(this)
                finish()
                return
            }
        }
        customHeader["kuo-app"] = "android"
        setupView()
        initObserver()
    }

    /**
     * Two LiveData streams, both tied to this activity's lifecycle: a true loadRedirectUrl
     * re-exposes the bridge and loads lineLoginRedirectUrl, and a bind error is shown as an alert
     * or toast.
     */
    private fun initObserver() {
        val loadRedirectUrl = fViewModel.loadRedirectUrl
        loadRedirectUrl.observe(this) { reload ->
            if (reload) {
                // The bridge is exposed for the target URL before loading it, as every load in
                // this class does.
                WebBridgeUtil.exposeBridge(mWebView, lineLoginRedirectUrl, mWebInterface, "Android")
                mWebView?.loadUrl(lineLoginRedirectUrl, customHeader)
            }
        }
        val bindLineApiErrorResponse = fViewModel.bindLineApiErrorResponse
        bindLineApiErrorResponse.observe(this) { response ->
            showToastOrAlert(response)
        }
    }

    /**
     * First delivers a pending LINE share success, then logs a page view. The event name depends
     * on connectivity and on whether mAdUrl contains the discount-link tag or the new-member path;
     * the discount check takes precedence.
     */
    override fun onResume() {
        super.onResume()
        if (this.mIsLineCallBackSuccess) {
            this.mIsLineCallBackSuccess = false
            mWebInterface?.lineShareCallback(true)
        }

        if (NetworkUtil.checkNetworkStatus(applicationContext)) {
            FirebaseAnalyticsManager.getInstance().logEvent(
                "webview_page_view", mAdUrl
            )
            if (null != mAdUrl && mAdUrl!!.contains(Constant.TAG_DISCOUNT_LINK)) {
                FirebaseAnalyticsManager.getInstance().logEvent(
                    "discount_page_view"
                )
            } else if (null != mAdUrl && mAdUrl!!.contains("/event/appnewmember/index")) {
                FirebaseAnalyticsManager.getInstance().logEvent(
                    "app_new_page_view"
                )
            }
        } else {
            FirebaseAnalyticsManager.getInstance().logEvent(
                "webview_no_internet_page_view",
                mAdUrl
            )
            if (null != mAdUrl && mAdUrl!!.contains(Constant.TAG_DISCOUNT_LINK)) {
                FirebaseAnalyticsManager.getInstance().logEvent(
                    "discount_page_no_internet_view"
                )
            } else if (null != mAdUrl && mAdUrl!!.contains("/event/appnewmember/index")) {
                FirebaseAnalyticsManager.getInstance().logEvent(
                    "app_new_page_no_internet_view"
                )
            }
        }
    }

    /**
     * Registration makes EventBus deliver any sticky LoginEvent or CheckAdultEvent right away, on
     * the main thread as the subscribers declare.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so events are not delivered while the activity is
        // stopped; sticky ones are received again on the next onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Tears the WebView down before super.onDestroy. It blanks the page, detaches the view, stops
     * loading, removes the "Android" interface and disables JavaScript, then clears history and
     * destroys it, nulling mWebView so later callbacks that use ?. become no-ops.
     */
    override fun onDestroy() {
        mWebView?.loadUrl("about:blank")
        mRootView?.removeView(mWebView)
        mWebView?.stopLoading()
        mWebView?.removeJavascriptInterface("Android")
        mWebSettings?.javaScriptEnabled = false
        mWebInterface = null
        mWebView?.clearHistory()
        mWebView?.clearView()
        mWebView?.removeAllViews()
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
    }

    /**
     * Every finish path, including onBackPressed and the cookie alert, uses the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_webview, menu)
        return true
    }

    /**
     * Home logs a click, launches the home screen, picks the fade or the slide transition by
     * mIsFromBottomNavi, and closes all activities. Share logs the event, asks the page for its
     * share info, and schedules the share dialog. Always returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        val id = item.itemId
        when (id) {
            R.id.action_home -> {
                trackingEvent(
                    getString(R.string.ga_product),
                    getString(R.string.ga_click),
                    getString(R.string.ga_click_home)
                )
                KTActivityNavigator.launchXHomeActivity(this)
                if (mIsFromBottomNavi) {
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                } else {
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }
                closeAllActivities()
            }
            R.id.action_share -> {
                FirebaseAnalyticsManager.getInstance().logEvent(
                    "webview_page_share", mAdUrl
                )
                runOnUiThread(Runnable {
                    // Runs JavaScript that asks the page to report its share info; the page may
                    // answer through sharePageInfo, which updates the share fields and shows its
                    // own dialog.
                    mWebInterface?.sharePageInfoCallback()
                    checkShareDialogExist()
                })
            }
        }
        return true
    }

    /**
     * Three independent checks on the same result. The Facebook callback manager always sees it; a
     * result code equal to REQUEST_LOGIN reloads the page; a LINE login request code is decoded
     * into success, cancel or failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.d(TAG, "onActivityResult, requestCode=$requestCode, resultCode=$resultCode, data=$data")

        mCallbackManager?.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Constant.REQUEST_LOGIN) {
            // Posted to the WebView's queue, so the reload runs on the UI thread after the result
            // has been handled.
            mWebView?.post {
                XLog.e(TAG, "mWebView?.reload() : ${mWebView?.url}")
                mWebView?.reload()
            }
        }

        if (requestCode == Constants.FLAG_LINE_LOGIN) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    val accessToken = result.lineCredential?.accessToken?.tokenString
                    XLog.e(TAG, "accessToken received : ${accessToken != null}")
                    XLog.e(TAG, "displayName : ${result.lineProfile?.displayName}")
                    XLog.e(TAG, "displayName : ${result.lineProfile?.userId}")
                    // The token may be null here; the view model then drives either
                    // loadRedirectUrl or bindLineApiErrorResponse, which initObserver handles.
                    fViewModel.bindOrderLineId(accessToken)
                }
                // User cancellation and every other non-success code show the same failure toast.
                LineApiResponseCode.CANCEL -> {
                    XLog.e(TAG, "LINE Login Canceled by user.")
                    showLineFailedMsg()
                }
                else -> {
                    XLog.e(TAG, "Login FAILED!")
                    XLog.e(TAG, result.errorData.toString())
                    showLineFailedMsg()
                }
            }
        }
    }

    /**
     * When the WebView has history, steps back in the page and stays open unless the WebView URL
     * then matches mAdUrl under FormCheckUtil.checkUrlSame. Otherwise it finishes, first opening
     * home when mTrackingList is 1 or 2 or this activity is the task root, so the user does not
     * leave the app.
     */
    override fun onBackPressed() {
        XLog.v(TAG, "onBackPressed, 0 mWebView?.url=" + mWebView?.url)
        if (mWebView != null && mWebView!!.canGoBack()) {
            val history = mWebView!!.copyBackForwardList()
            // The entry at currentIndex − 1 is where goBack lands. For example, with three entries
            // and currentIndex 2, the bridge is exposed for entry 1's URL before navigating.
            WebBridgeUtil.exposeBridge(mWebView, history.getItemAtIndex(history.currentIndex - 1)?.url, mWebInterface, "Android")
            mWebView?.goBack()
            XLog.v(TAG, "onBackPressed, 1 mWebView?.url=" + mWebView?.url)
            if (!FormCheckUtil.checkUrlSame(mAdUrl, mWebView?.url)) {
                XLog.v(TAG, "onBackPressed, 2")
                return
            }
        }
        if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot) {
            XLog.v(TAG, "onBackPressed, 3")
            KTActivityNavigator.launchXHomeActivity(this)
        }
        XLog.v(TAG, "onBackPressed, 4")
        finish()
    }

    /**
     * Builds the toolbar and bottom bar, configures the WebView, and finishes by setting up
     * cookies and loading mAdUrl. The JavaScript interface and clients are attached before that
     * first load.
     */
    private fun setupView() {
        setToolbar(R.string.app_name_pinecone, mIsFromBottomNavi)
        updateToolbar()
        initBottomBar()
        mLoading = findViewById(R.id.loading)
        mWebView = findViewById(R.id.webView)
        mBottomNavi = findViewById(R.id.bottomNaviView)
        mBottomNavi?.visibility=if (mIsFromBottomNavi) View.VISIBLE else View.GONE
        mRootView = findViewById(R.id.rootView)
        mWebSettings = mWebView?.settings
        mWebSettings?.javaScriptEnabled = true // 開啟 WebView 支援 JavaScript
        mWebSettings?.loadWithOverviewMode = true
        mWebSettings?.useWideViewPort = true
        mWebSettings?.setSupportZoom(true)
        mWebSettings?.builtInZoomControls = true
        mWebSettings?.displayZoomControls = false
        // With LOAD_NO_CACHE, every load and refresh fetches from the network, which is why
        // runLoadUrl checks connectivity first.
        mWebSettings?.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用cache
        // Appends an app marker to the default user agent, so pages can recognise that they run
        // inside this app.
        mWebSettings?.userAgentString =
            mWebSettings?.userAgentString + " PconeAPP/Android/8.75"
        mWebSettings?.domStorageEnabled = true
        mWebSettings?.databaseEnabled = true
        mWebSettings?.textZoom = 100

        // One WebAppInterface instance is shared: it is registered with JavaScript here, passed to
        // PconeWebViewClient, and used for every native-to-page callback.
        mWebInterface = WebAppInterface(this, mWebView)
        mWebView?.addJavascriptInterface(mWebInterface!!, "Android")

        mEmptyView = findViewById(com.dradadex.projectx.R.id.emptyView)
        mEmptyPrimaryText = findViewById(R.id.emptyPrimaryText)
        mEmptySecondaryText = findViewById(R.id.emptySecondaryText)
        mBackButton = findViewById(R.id.backButton)
        mEmptyIcon = findViewById(R.id.emptyIcon)
        ResUtil.loadImageFromRes(mEmptyIcon, R.drawable.ic_no_network)

        WebView.setWebContentsDebuggingEnabled(false)

        mWebView?.webViewClient = PconeWebViewClient(this, this, mWebInterface)
        mWebView?.webChromeClient = PconeWebChromeClient(this)

        // Falls back to software rendering only when the device is not KitKat and BuildUtil
        // reports a WebView hardware-acceleration crash case.
        if (!BuildUtil.isKitKat() && BuildUtil.isWebViewHardwareAcceleratedCrash()) {
            mWebView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        mSwipeLayout = findViewById(R.id.refreshView)
        mSwipeLayout?.setColorSchemeResources(R.color.colorPrimary)
        mSwipeLayout?.setOnRefreshListener(this)
        // Returning true tells SwipeRefreshLayout that the child can still scroll up, which blocks
        // the pull. Refresh is allowed only when the WebView's scrollY is 0; a failed read counts
        // as 0.
        mSwipeLayout?.setOnChildScrollUpCallback { _, _ ->
            var scrollY = 0
            try {
                scrollY = mWebView?.scrollY ?: 0
            } catch (ignored: Exception) {
            }

            scrollY > 0
        }
        // Cookies are set up before the first load; when no cookie manager exists, an alert is
        // shown whose button finishes the activity.
        setCookie()
        runLoadUrl(mAdUrl)
    }

    /**
     * Opening this page stores today's date as the hot-product read date before the bottom bar is
     * drawn.
     */
    private fun initBottomBar() {
        PconePersistentDbRepository.setHotProductReadDate(TimeUtil.getTodayDateString())
        setBottomBar()
    }

    /**
     * Re-applies the offline texts and rebinds the retry chip on every call. Retry shows the
     * loader and reruns runLoadUrl(mAdUrl), which shows this view again if the device is still
     * offline.
     */
    private fun showEmptyView(isShow: Boolean) {
        mEmptyPrimaryText?.setText(R.string.label_no_network)
        mEmptySecondaryText?.setText(R.string.description_check_network_and_try_again)
        mBackButton?.visibility = View.VISIBLE
        mBackButton?.setText(R.string.label_retry)
        mBackButton?.setOnClickListener(View.OnClickListener {
            showLoading(true)
            runLoadUrl(mAdUrl)
        })
        if (isShow) {
            showLoading(false)
        }
        mEmptyView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Checks run in order: no network shows the empty view; an empty URL shows a warning and goes
     * back; a "goindex" query value of "1" opens home without loading. The remaining URLs are
     * routed by scheme.
     */
    private fun runLoadUrl(url: String?) {
        if (!NetworkUtil.checkNetworkStatus(applicationContext)) {
            mSwipeLayout?.isRefreshing = false
            showEmptyView(true)
            return
        }
        XLog.d(TAG, "runLoadUrl: ,url=$url")

        if(FormCheckUtil.checkEmptyNull(url)) {
            ToastUtil.showWarningToast(this, R.string.warming_retry_again)
            onBackPressed()
            return
        }
        val uri = Uri.parse(url)
        try {
            if ("1" == uri.getQueryParameter("goindex")) {
                KTActivityNavigator.launchXHomeActivity(this)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (url == null) {
            return
        }
        // Any "http" prefix, https included, loads in the WebView with customHeader, after the
        // bridge is exposed for that URL.
        if (url.startsWith("http") || url.startsWith("https")) {
            WebBridgeUtil.exposeBridge(mWebView, url, mWebInterface, "Android")
            mWebView?.loadUrl(url, customHeader)
        } else if (url.startsWith("pcone://")) {
            launchPageByDeeplink(url)
        } else {
            // Other schemes, such as market: or intent-style links, are handed to the system. The
            // finally block calls onBackPressed in every case, so this screen backs out whether
            // the launch worked, found no app, or failed.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showWarningToast(this, R.string.warming_not_install_app)
            } catch (e: Exception) {
                XLog.e(TAG, "Exception: $e")
                ToastUtil.showWarningToast(this, R.string.warming_retry_again)
            } finally {
                onBackPressed()
            }
        }
    }

    /**
     * Matches by substring in a fixed order, and the first match wins: "/product/0" goes home,
     * then categories, the collection list and "/account". Everything else goes to the deeplink
     * manager with mRef, which is taken from the URL when it is empty.
     */
    private fun launchPageByDeeplink(url: String?) {
        if (url == null) {
            return
        } else if (url.contains("/product/0")) {
            launchHomeWithTracking()
        } else if (url.contains("/product/categories")) {
            launchCategoryPageWithTracking()
        } else if (url.contains("/collect/list")) {
            launchCollectionPageWithTracking()
        } else if (url.contains("/account")) {
            launchMyAccountPageFromBottomNaviWithTracking()
        } else {
            if (FormCheckUtil.checkEmptyNull(mRef)) {
                mRef = KTActivityNavigator.getRef(Uri.parse(url))
            }
            PineCone.deeplinkManager.handleDeeplink(mContext, url, mRef)
        }
    }

    private fun launchHomeWithTracking() {
        FirebaseAnalyticsManager.getInstance()
            .logEvent("bottom_tab_home_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page),
            getString(R.string.ga_click),
            getString(R.string.ga_click_home_bottom)
        )
        KTActivityNavigator.launchXHomeActivity(this)
    }

    private fun launchCategoryPageWithTracking() {
        // The category clicks are logged only for the bottom-navigation variant, while navigation
        // always passes mIsFromBottomNavi through.
        if (mIsFromBottomNavi) {
            AnalyticsControl.logEvent(
                getString(R.string.ga_home_page),
                getString(R.string.ga_click),
                getString(R.string.ga_click_category_bottom)
            )
            FirebaseAnalyticsManager.getInstance()
                .logEvent("bottom_tab_category_click")
        }
        KTActivityNavigator.launchCategoryActivity(this, 0, null, mIsFromBottomNavi)
    }

    private fun launchCollectionPageWithTracking() {
        FirebaseAnalyticsManager.getInstance()
            .logEvent("bottom_tab_collection_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page),
            getString(R.string.ga_click),
            getString(R.string.ga_click_collection_bottom)
        )
        KTActivityNavigator.launchCollectionActivity(
            this, type = "favorite", isFromBottomNavi = true,
            trackingList = 9, trackingSource = 12
        )
    }

    private fun launchMyAccountPageFromBottomNaviWithTracking() {
        FirebaseAnalyticsManager.getInstance()
            .logEvent("bottom_tab_my_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page),
            getString(R.string.ga_click),
            getString(R.string.ga_click_my_settings_bottom)
        )
        KTActivityNavigator.launchMyAccountActivity(
            this, list = 9,
            source = 12,
            isFromBottomNavi = true
        )
    }

    /**
     * Asks the platform network security policy whether cleartext HTTP is allowed for the given
     * host; it has no caller in this class.
     */
    fun isCleartextTrafficPermitted(url: String?): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(url)
    }

    /**
     * Hides the share item unless mAdUrl starts with one of the two listed site prefixes; a null
     * mAdUrl also hides it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val shareItem = menu.findItem(R.id.action_share)
        if (!(mAdUrl != null && mAdUrl!!.startsWith("https://www.store.example")) &&
            !(mAdUrl != null && mAdUrl!!.startsWith("https://m.store.example"))
        ) {
            if (shareItem != null) {
                shareItem.isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun showLoading(isShow: Boolean) {
        // The loading view is looked up again when it was not found yet, since showEmptyView can
        // run before setupView has stored it.
        if (mLoading == null) {
            mLoading = findViewById(R.id.loading)
        }
        if (isShow) {
            mLoading?.visibility = View.VISIBLE
        } else {
            mLoading?.visibility = View.GONE
        }
    }

    /**
     * Fetches full product data by id; only a successful response is parsed and stored, on the UI
     * thread. The error listener is null, so failures are dropped silently.
     */
    private fun addFavorite(productId: String) {
        APIRequest.doGetProduct(this, productId, null, Response.Listener { jsonObject ->
            if (JsonParserUtil.isSuccess(jsonObject)) {
                //save product to room db
                val product = JsonParserUtil.parseProduct(jsonObject)
                runOnUiThread { addCollectToDB(this, product) }
            }
        }, null)
    }

    private fun removeFavorite(productId: String) {
        runOnUiThread { removeCollectFromDB(this, productId) }
    }

    /**
     * A null context or product does nothing. Otherwise it adds the favorite on the Dejavu API,
     * logs wishlist events, stores a local favour record when a user id exists, and adds to the
     * server collection when the user is logged in.
     */
    private fun addCollectToDB(context: Context?, product: Product?) {
        if (context == null || product == null) {
            return
        }

        // Both response and error callbacks are empty, so the outcome of this request is not
        // checked.
        DejavuAPIRequest.doAddFavorite(
            applicationContext,
            product.display_id,
            "",
            { response -> },
            { error -> })
        FirebaseAnalyticsManager.getInstance()
            .addToWishList(product.category, product.product_name, product.display_id)
        FacebookEventLogger.getInstance()
            .addToWishList(product.display_id, product.product_name)

        // The local favour record needs a user id.
        val uId = ProjectXInitializedManager.xCookieManager?.uId
        if (!uId.isNullOrBlank()) {
            fViewModel.addToFavour(
                XProjFavour(userId = uId, commodityId = product.display_id, addTime = System.currentTimeMillis().toString()),
                true
            )
        }
        addFavoriteList(context, product.display_id)
    }

    /**
     * The finally block makes the server-side collection removal run even when the local removal
     * throws.
     */
    private fun removeCollectFromDB(
        context: Context?,
        displayId: String
    ) {
        if (context == null) {
            return
        }
        try {
            fViewModel.removeFavoriteProductBy(ProjectXInitializedManager.xCookieManager?.uId, displayId)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            removeFavoriteList(context, displayId)
        }
    }

    /**
     * Does nothing without an id, without a context, or for a logged-out user. Sends one product
     * in form-array style, e.g. products[0][product_id]=P1 and products[0][added_at]=today's
     * timestamp string, and ignores the reply.
     */
    protected fun addFavoriteList(
        context: Context?,
        displayId: String?
    ) {
        if (displayId == null || context == null) {
            return
        }
        if (!PineCone.getInstance(context).userLogin) {
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["products[0][product_id]"] = displayId
        val added_at = TimeUtil.getTodayDateTimeString()
        params["products[0][added_at]"] = added_at
        APIRequest.doAddCollection(
            context, params,
            Response.Listener { jsonObject -> },
            null
        )
    }

    /**
     * Same guards as addFavoriteList, with only the product id sent to the delete endpoint and the
     * reply ignored.
     */
    protected fun removeFavoriteList(
        context: Context?,
        display_id: String?
    ) {
        if (display_id == null || context == null) {
            return
        }
        if (!PineCone.getInstance(context).userLogin) {
            return
        }
        val param = HashMap<String, String>()
        param["products[0][product_id]"] = display_id
        APIRequest.doDeleteCollection(
            context, param, Response.Listener { jsonObject -> }, null
        )
    }

    private fun setCookie() {
        // CookieSyncManager is created only on pre-Lollipop builds, where it is needed for WebView
        // cookie syncing.
        if (!BuildUtil.isLollipop()) {
            CookieSyncManager.createInstance(this)
        }
        mCookieManager = PineCone.getInstance(mContext).cookieManager
        // A missing PineCone cookie manager is treated as fatal for this page: the alert's button
        // finishes the activity.
        if (mCookieManager == null) {
            DialogUtil.showAlertDialog(
                supportFragmentManager, null,
                getString(R.string.warming_update_webview),
                DialogInterface.OnClickListener { dialogInterface, i -> finish() }
            )
        }
    }

    /**
     * The three Facebook outcomes map onto the page callback: only onSuccess reports true, while
     * cancel and error both report false.
     */
    override fun onSuccess(result: Sharer.Result) {
        mWebInterface?.facebookShareCallback(true)
    }

    override fun onCancel() {
        mWebInterface?.facebookShareCallback(false)
    }

    override fun onError(error: FacebookException) {
        mWebInterface?.facebookShareCallback(false)
    }

    /**
     * Bottom-bar buttons are told apart by the string in their view tag; a view with no tag or an
     * empty tag is ignored, as is an unknown tag.
     */
    override fun onClick(v: View?) {
        if (v == null || v.tag == null || v.tag.toString().length == 0) {
            return
        }
        val tag = v.tag.toString()
        when (tag) {
            "R.id.homeBtn" -> launchHomeWithTracking()
            "R.id.categoryBtn" -> launchCategoryPageWithTracking()
            "R.id.favBtn" -> launchCollectionPageWithTracking()
            "R.id.myBtn" -> launchMyAccountPageFromBottomNaviWithTracking()
        }
    }

    override fun onRefresh() {
        XLog.v(TAG, "onRefresh, mAdUrl=$mAdUrl")
        // The spinner is cleared right after the load is started, not when the page finishes.
        runLoadUrl(mAdUrl)
        mSwipeLayout?.isRefreshing = false
    }

    private val shareContent: String
        get() {
            val shareContent = StringBuilder()
            if (!FormCheckUtil.checkEmptyNull(mShareContent)) {
                shareContent.append(mShareContent)
            } else {
                shareContent.append(getString(R.string.label_share_webview_content_default))
            }
            val adUrl: String? = mAdUrl
            val url = if (!FormCheckUtil.checkEmptyNull(mShareUrl)) {
                mShareUrl
            } else {
                adUrl
            }
            val uri = Uri.parse(url)
            val redirectUrl: String =
                replaceUriParameter(uri, "oid", "o_adrshare").toString()
            shareContent.append(" ").append(redirectUrl)
            return shareContent.toString()
        }

    /**
     * Built from mShareContent, or the default label when that is empty; mShareTitle is not read
     * here.
     */
    private val shareTitle: String
        get() {
            val shareTitle = StringBuilder()
            if (!FormCheckUtil.checkEmptyNull(mShareContent)) {
                shareTitle.append(mShareContent)
            } else {
                shareTitle.append(getString(R.string.label_share_webview_content_default))
            }
            return shareTitle.toString()
        }

    /**
     * Same link as in shareContent, with no text: the "oid" parameter is set to "o_adrshare" when
     * present.
     */
    private val shareUrl: String
        get() {
            val shareUrl = StringBuilder()
            val adUrl: String? = mAdUrl
            val url = if (!FormCheckUtil.checkEmptyNull(mShareUrl)) {
                mShareUrl
            } else {
                adUrl
            }
            val uri = Uri.parse(url)
            val redirectUrl: String =
                replaceUriParameter(uri, "oid", "o_adrshare").toString()
            shareUrl.append(redirectUrl)
            return shareUrl.toString()
        }

    override fun onClickLine() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        // launchLine returning false is taken to mean LINE is not installed; the alert is skipped
        // when the activity is already destroyed.
        if (!KTActivityNavigator.launchLine(mContext, shareContent)) {
            if (!isDestroy) {
                DialogUtil.showAlertDialog(
                    supportFragmentManager,
                    null,
                    getString(R.string.warming_not_install_line),
                    null
                )
            }
        }
    }

    override fun onClickFB() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        // Shares the title and link through the Facebook SDK; the result comes back through
        // mCallbackManager to onSuccess, onCancel or onError.
        DialogUtil.shareFB(this, shareTitle, shareUrl, mCallbackManager, this)
    }

    override fun onClickMessenger() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        DialogUtil.shareFBMessage(mContext, this, shareContent, mCallbackManager, this)
    }

    override fun onClickWhatsapp() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        // Targets one messaging app by package name and checks resolveActivity first, so a missing
        // app gives a toast instead of an ActivityNotFoundException.
        val whatsappIntent = Intent()
        whatsappIntent.action = Intent.ACTION_SEND
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        whatsappIntent.setPackage("com.whatsapp")
        whatsappIntent.type = "text/plain"
        if (whatsappIntent.resolveActivity(packageManager) != null) {
            startActivity(whatsappIntent)
        } else {
            if (!isDestroy) {
                ToastUtil.showWarningToast(
                    applicationContext,
                    R.string.warming_not_install_app_sharing
                )
            }
        }
    }

    override fun onClickCopyLink() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        // The safe cast leaves clipboard null if the service has another type, in which case
        // nothing is copied, but the success toast is still shown.
        val clipboard = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val textLink = shareContent

        val clip = ClipData.newPlainText("Copy Text", textLink)
        clipboard?.setPrimaryClip(clip)
        if (!isDestroy) {
            ToastUtil.showToast(applicationContext, getString(R.string.description_copy_link_success))
        }
    }

    override fun onClickSMS() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        // The "sms:" URI with no number opens the SMS composer with shareContent prefilled through
        // the "sms_body" extra; when no SMS app exists, the exception is only printed.
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.data = Uri.parse("sms:")
        sendIntent.putExtra("sms_body", shareContent)
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onClickMore() {
        FirebaseAnalyticsManager.getInstance().logEvent(
            "webview_page_share_media", mAdUrl
        )
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        sendIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                sendIntent, resources.getText(R.string.label_share_product)
            )
        )
    }

    /**
     * Shows the custom share dialog 200 ms later, reading the share fields when the delay ends
     * rather than when it is posted. If the activity has been destroyed by then, nothing is shown.
     */
    private fun checkShareDialogExist() {
        try {
            Handler().postDelayed({
                if (!isDestroy) {
                    DialogUtil.showCustomShareDialog(
                        supportFragmentManager,
                        mShareTitle,
                        mShareSubtitle,
                        mShareContent,
                        mShareUrl
                    )
                }
            }, 200L)
        } catch (e: Exception) {
            //不處理
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(loginEvent: LoginEvent) {
        if (loginEvent.isLogin) {
            // A login clears any sticky LogoutEvent, so later subscribers do not see a stale
            // logout.
            EventBus.getDefault().removeStickyEvent(LogoutEvent::class.java)
        }
        if (loginEvent.isLogin && !mIsLogin) {
            if (TextUtils.isEmpty(mRedirectUrl)) {
                setCookie()
                val url: String? = mAdUrl
                if (url != null) {
                    WebBridgeUtil.exposeBridge(mWebView, url, mWebInterface, "Android")
                    mWebView?.loadUrl(url, customHeader)
                }
            } else {
                setCookie()
                WebBridgeUtil.exposeBridge(mWebView, mRedirectUrl, mWebInterface, "Android")
                mWebView?.loadUrl(mRedirectUrl!!, customHeader)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(checkAdult: CheckAdultEvent) {
        if (mIsCallbackNotifyAdultEnable) return //如果有收到web端呼叫AndroidBridge.setAdultEnable，這裡會被設true，就不再接收CheckAdultEvent的onEvent了
        val isAdult = checkAdult.isAdult
        if (isAdult != mIsAdultEnable) {
            mIsAdultEnable = PconePersistentDbRepository.getAdultEnable()
            runOnUiThread { mWebInterface?.refreshAdult(isAdult) }
        }
    }

    /**
     * Share helpers used by the page bridge; a null link is ignored, and results come back through
     * the Facebook callbacks.
     */
    private fun shareFB(link: String?) {
        if (link == null) {
            return
        }
        DialogUtil.shareFB(mContext, this, link, mCallbackManager, this)
    }

    private fun shareFBMessage(link: String?) {
        if (link == null) {
            return
        }
        DialogUtil.shareFBMessage(mContext, this, link, mCallbackManager, this)
    }


    /**
     * When LINE cannot be opened, the alert's button reports failure to the page. When it opens,
     * success is deferred to the next onResume, since no result comes back from LINE.
     */
    private fun shareLine(link: String?) {
        if (link == null) {
            return
        }
        if (!KTActivityNavigator.launchLine(mContext, link)) {
            DialogUtil.showAlertDialog(
                supportFragmentManager, null,
                getString(R.string.warming_not_install_line),
                DialogInterface.OnClickListener { dialog, which -> mWebInterface?.lineShareCallback(false) },
            )
        }else{
            this.mIsLineCallBackSuccess = true
        }
    }

    /**
     * The positive button opens the system settings through KTActivityNavigator, and cancel does
     * nothing; both texts come from resources.
     */
    private fun showEnableNotifyDialog() {
        DialogUtil.showCustomAlertDialog(supportFragmentManager,
            getString(R.string.warming_not_enable_notify),
            getString(R.string.description_enable_notify),
            getString(R.string.action_go_to_enable),
            DialogInterface.OnClickListener { dialog, which -> KTActivityNavigator.launchSettings(this) },
            getString(R.string.action_cancel),
            DialogInterface.OnClickListener { dialog, which -> }
        )
    }

    /**
     * An errType of "alert" shows a modal dialog with the message; any other type, null included,
     * shows a toast.
     */
    private fun showToastOrAlert(baseResponse: BaseResponse<*>) {
        if (baseResponse.errType == "alert") {
            val alert = AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(baseResponse.errMsg)
                .setPositiveButton("確定") { dialog, which -> dialog.dismiss() }
                .create()

            alert.show()
        } else {
            ToastUtil.showToast(applicationContext, baseResponse.errMsg)
        }
    }

    private fun showLineFailedMsg(){
        ToastUtil.showToast(applicationContext, "Line登入失敗，請重新登入")
    }

    inner class WebAppInterface(private val mContext: Context, private val mWebView: WebView?) {
        private val status = "status"
        private val NAME = "name"
        private val TITLE = "title"
        private val MESSAGE = "message"
        private val DISPLAYID = "displayId"
        private val DISPLAYIDS = "displayIds"
        private val REDIRECTURL = "redirectUrl"
        private val YOUTUBEID = "youtubeId"
        private val HREF = "href"
        private val LINK = "link"
        private val SUCCESS = "success"
        private val RESPONSE = "response"
        private val TEXT = "text"
        private val CATEGORYID = "categoryId"
        private val KEYWORD = "keyword"
        private val PATH = "path"
        private val FAQID = "faqId"
        private val ENABLE = "enable"
        private val PAYLOAD = "payload"
        private val FIRE_AT = "fire_at"
        private val SUCCESS_MESSAGE = "success_message"
        private val NOTIFICATIONS = "notifications"

        /**
         * The argument is ignored; these page calls open fixed native screens with fixed tracking
         * values.
         */
        @JavascriptInterface
        fun goAccount(obj: String?) {
            KTActivityNavigator.launchMyAccountActivity(
                mContext,
                list = 9,
                source = 12,
                isFromBottomNavi = false
            )
        }

        @JavascriptInterface
        fun goCollection(obj: String?) {
            KTActivityNavigator.launchCollectionActivity(
                mContext,
                type = "favorite",
                isFromBottomNavi = false,
                trackingList = 9,
                trackingSource = 12
            )
        }

        /**
         * optString yields "" for a missing key, so an object without "displayId" still starts a
         * product fetch with an empty id; malformed JSON is printed and ignored.
         */
        @JavascriptInterface
        fun addCollection(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val displayId = jsonObject.optString(DISPLAYID)
                addFavorite(displayId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun removeCollection(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val displayId = jsonObject.optString(DISPLAYID)
                removeFavorite(displayId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goProductList(obj: String?) {
            KTActivityNavigator.launchXHomeActivity(mContext)
        }

        @JavascriptInterface
        fun goProductInfo(obj: String?) {
            try {
                val jsonObj = JSONObject(obj)
                val displayId = jsonObj.optString(DISPLAYID)
                KTActivityNavigator.launchXProjItemActivity(mContext, displayId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Stores the page's return URL and removes any sticky LoginEvent, so only a login posted
         * after this point triggers the reload in onEvent, then opens the login screen.
         */
        @JavascriptInterface
        fun goSignin(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                mRedirectUrl = jsonObject.optString(REDIRECTURL)
                try {
                    EventBus.getDefault().removeStickyEvent(LoginEvent::class.java)
                } catch (e: Exception) {
                }
                KTActivityNavigator.launchLoginActivity(mContext)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goFacebookShare(obj: String?) {
            try {
                // The whole request is kept in mResult, so the later callback echoes back every
                // field the page sent.
                mResult = JSONObject(obj)
                val url = mResult?.optString(HREF)
                shareFB(url)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goFacebookMessenger(obj: String?) {
            try {
                mResult = JSONObject(obj)
                val url = mResult?.optString(HREF)
                shareFBMessage(url)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goLineShare(obj: String?) {
            try {
                mResult = JSONObject(obj)
                // LINE shares use the "text" value as the message; shareCallback later removes
                // that key before echoing.
                val url = mResult?.optString(TEXT)
                shareLine(url)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


        /**
         * Also callable from JavaScript, but mainly used natively by the Facebook callbacks and by
         * onResume or the LINE alert.
         */
        @JavascriptInterface
        fun facebookShareCallback(success: Boolean) {
            shareCallback(1, success)
        }

        @JavascriptInterface
        fun lineShareCallback(success: Boolean) {
            shareCallback(2, success)
        }

        /**
         * Example: with mResult {"href":"u"}, a Facebook success loads
         * javascript:AndroidBridge.facebookShareCallback({"href":"u","success":true,"response":""}).
         * mResult is changed in place and kept, so it stays set for later calls.
         */
        fun shareCallback(type: Int, success: Boolean) {
            if (mWebView == null || mResult == null) {
                return
            }
            try {
                mResult?.put(SUCCESS, success)
                mResult?.put(RESPONSE, "")
                // 1: Facebook, 2: LINE
                if (1 == type) {
                    mWebView.loadUrl(
                        "javascript:AndroidBridge.facebookShareCallback($mResult);", customHeader
                    )
                } else if (2 == type) {
                    if (mResult?.has(TEXT) == true) {
                        mResult?.remove(TEXT)
                    }
                    mWebView.loadUrl(
                        "javascript:AndroidBridge.lineShareCallback($mResult);", customHeader
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Sends the adult setting as {"enable":1} when enabled and {"enable":-1} otherwise,
         * through runOnUIThread.
         */
        fun refreshAdult(isEnable: Boolean) {
            try {
                val params = JSONObject()
                params.put(ENABLE, if (isEnable) 1 else -1)
                val paramString = params.toString()
                runOnUIThread("javascript:AndroidBridge.setAdultEnableCallback", paramString)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Missing keys become "", which makes the share getters fall back to the default label and
         * mAdUrl. The dialog is shown on the UI thread right away, independently of the delayed
         * one from the share menu.
         */
        @JavascriptInterface
        fun sharePageInfo(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                mShareTitle = jsonObject.optString("title")
                mShareSubtitle = jsonObject.optString("subtitle")
                mShareContent = jsonObject.optString("content")
                mShareUrl = jsonObject.optString("url")
                this@KTProductEventActivity.runOnUiThread(Runnable {
                    DialogUtil.showCustomShareDialog(
                        supportFragmentManager,
                        mShareTitle,
                        mShareSubtitle,
                        mShareContent,
                        mShareUrl
                    )
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Called from the share menu inside runOnUiThread, so it loads the JavaScript directly.
         */
        fun sharePageInfoCallback() {
            mWebView?.loadUrl("javascript:AndroidBridge.sharePageInfoCallback();", customHeader)
        }

        /**
         * A missing or non-1 "enable" means disabled. The value is stored, further
         * CheckAdultEvents are muted for this activity, and the new sticky event reaches other
         * subscribers.
         */
        @JavascriptInterface
        fun setAdultEnable(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val enable = jsonObject.optInt(ENABLE) == 1
                PconePersistentDbRepository.setAdultEnable(enable)
                mIsCallbackNotifyAdultEnable = true //如果有收到web端呼叫AndroidBridge.setAdultEnable，這裡會被設true，就不再接收CheckAdultEvent的onEvent了
                EventBus.getDefault().postSticky(CheckAdultEvent(enable))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goProductCategory(obj: String?) {
            try {
                val jsonObj = JSONObject(obj)
                // A missing "categoryId" becomes 0 through optInt.
                val categoryId = jsonObj.optInt(CATEGORYID)
                KTActivityNavigator.launchCategoryProductListActivity(
                    mContext, catId = categoryId, catString = "",
                    list = 9, source = 12,
                    ref = ""
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goProductVideo(obj: String?) {
            try {
                val jsonObj = JSONObject(obj)
                val youtubeId = jsonObj.optString(YOUTUBEID)
                val displayId = jsonObj.optString(DISPLAYID)
                KTActivityNavigator.launchYouTubeActivity(
                    mContext, youtubeId, displayId,
                    9, 12
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goCouponList(obj: String?) {
            KTActivityNavigator.launchCouponActivity(
                mContext,
                mode = 2,
                list = 9,
                source = 12
            )
        }

        @JavascriptInterface
        fun goSearchKeyword(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val keyword = jsonObject.optString(KEYWORD)
                KTActivityNavigator.launchXAutoCompleteSearchActivity(
                    mContext,
                    keyword,
                    ""
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The ref is extracted from the path itself, and the activity's mRef is left unchanged.
         */
        @JavascriptInterface
        fun goDeepLink(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val path = jsonObject.optString(PATH)
                val ref = KTActivityNavigator.getRef(Uri.parse(path))
                PineCone.deeplinkManager.handleDeeplink(mContext, path, ref)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun goPlayStore() {
            KTActivityNavigator.launchPlayStore(mContext)
        }

        /**
         * A non-empty displayId takes precedence over faqId; with neither, the general
         * customer-service screen opens.
         */
        @JavascriptInterface
        fun goCustomerService(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val displayId = jsonObject.optString(DISPLAYID)
                val faqId = jsonObject.optString(FAQID)
                if (!FormCheckUtil.checkEmptyNull(displayId)) {
                    KTActivityNavigator.launchContactCSActivity(
                        mContext, displayId, "", "",
                        "", "", 0, "other",
                        9, 12
                    )
                } else if (!FormCheckUtil.checkEmptyNull(faqId)) {
                    KTActivityNavigator.launchContactCSActivity(
                        mContext, "", faqId, "",
                        "", "", 0, "other",
                        9, 12
                    )
                } else {
                    KTActivityNavigator.launchCustomerServiceActivity(mContext)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun addLocalNotification(obj: String?) {
            // When notifications are disabled for the app, the enable dialog is shown and the
            // request is dropped, with no callback to the page.
            if (!checkNotify()) {
                this@KTProductEventActivity.showEnableNotifyDialog()
                return
            }
            try {
                val jsonObject = JSONObject(obj)
                val displayId = jsonObject.optString(DISPLAYID)
                // The reminder is scheduled only after a successful product fetch, using its
                // limited-sale start time, name and lowest price; a failed fetch sends no
                // callback.
                APIRequest.doGetProduct(
                    mContext, displayId, null,
                    Response.Listener { response ->
                        if (!JsonParserUtil.isSuccess(response)) {
                            return@Listener
                        }
                        val product = JsonParserUtil.parseProduct(response)
                        KTActivityNavigator.addLimitSaleReminder(
                            mContext,
                            product.limited_sale_starttime,
                            product.product_name,
                            product.lowest_price,
                            displayId,
                            true
                        )
                        addLocalNotificationCallback(displayId)
                    },
                    null
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Schedules one reminder per entry in "notifications", then sends one success callback
         * with the page's message. Any non-JSON exception, such as a missing array, ends the call
         * silently with no callback.
         */
        @JavascriptInterface
        fun addNotifications(obj: String?) {
            if (!checkNotify()) {
                this@KTProductEventActivity.showEnableNotifyDialog()
                return
            }
            try {
                val jsonObject = JSONObject(obj)
                val successMessage = jsonObject.optString(SUCCESS_MESSAGE)
                val notifications = jsonObject.optJSONArray(NOTIFICATIONS)
                for (i in 0 until notifications.length()) {
                    val notificationObj = notifications.optJSONObject(i)
                    val title = notificationObj.optString(TITLE)
                    val message = notificationObj.optString(MESSAGE)
                    val name = notificationObj.optString(NAME)
                    val dateTime = notificationObj.optString(FIRE_AT)
                    val action = notificationObj.optString(LINK)
                    KTActivityNavigator.addSecretSaleReminder(
                        mContext,
                        name,
                        title,
                        message,
                        dateTime,
                        action
                    )
                }
                addNotificationsCallback(successMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }
        }

        /**
         * Removes the limit-sale reminder for one product id and always reports success to the
         * page.
         */
        @JavascriptInterface
        fun removePendingNotification(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val displayId = jsonObject.optString(DISPLAYID)
                KTActivityNavigator.removeLimitSaleReminder(mContext, displayId)
                removePendingNotificationCallback(displayId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Expects "notifications" to be an array of id strings, removes a reminder for each, then
         * reports success once.
         */
        @JavascriptInterface
        fun removeNotifications(obj: String?) {
            try {
                val jsonObject = JSONObject(obj)
                val successMessage = jsonObject.optString(SUCCESS_MESSAGE)
                val ids = jsonObject.optJSONArray(NOTIFICATIONS)
                for (i in 0 until ids.length()) {
                    val displayId = ids.optString(i)
                    KTActivityNavigator.removeSecretSaleReminder(mContext, displayId)
                }
                removeNotificationsCallback(successMessage)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The argument is ignored; the reply is built from stored data.
         */
        @JavascriptInterface
        fun getPendingNotification(obj: String?) {
            getPendingNotificationCallback()
        }

        @JavascriptInterface
        fun getNotifications(obj: String?) {
            getNotificationsCallback()
        }

        /**
         * Success callbacks always send "success":1, showing a toast first; the add and remove
         * variants also echo the product id.
         */
        fun addLocalNotificationCallback(displayId: String?) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put(SUCCESS, 1)
                jsonObject.put(DISPLAYID, displayId)
                ToastUtil.showSuccessToast(
                    mContext,
                    getString(R.string.description_add_remind_success)
                )
                val paramString = jsonObject.toString()
                runOnUIThread("javascript:AndroidBridge.addLocalNotificationCallback", paramString)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * The toast shows the message the page supplied in "success_message", which may be "".
         */
        fun addNotificationsCallback(message: String?) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put(SUCCESS, 1)
                ToastUtil.showSuccessToast(mContext, message)
                val paramString = jsonObject.toString()
                runOnUIThread("javascript:AndroidBridge.addNotificationsCallback", paramString)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        private fun removePendingNotificationCallback(displayId: String?) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put(SUCCESS, 1)
                jsonObject.put(DISPLAYID, displayId)
                ToastUtil.showSuccessToast(
                    mContext, getString(R.string.description_cancel_remind_success)
                )
                val paramString = jsonObject.toString()
                runOnUIThread(
                    "javascript:AndroidBridge.removePendingNotificationCallback", paramString
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        private fun removeNotificationsCallback(message: String?) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put(SUCCESS, 1)
                ToastUtil.showSuccessToast(mContext, message)
                val paramString = jsonObject.toString()
                runOnUIThread("javascript:AndroidBridge.removeNotificationsCallback", paramString)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /*
        1.已經加入通知的秒殺商品id array
        * */
        private fun getPendingNotificationCallback() {
            try {
                val jsonObject = JSONObject()
                val idArray = JSONArray()
                val productListString = PconePersistentDbRepository.getNotifyProductList()
                if (!FormCheckUtil.checkEmptyNull(productListString)) {
                    val productList = JSONObject(productListString)
                    val emptyList = ArrayList<String>()
                    if (productList.length() > 0) {
                        val length = productList.names().length()
                        for (i in 0 until length) {
                            val key = productList.names().getString(i)
                            if (!TimeUtil.isOverdue(productList.optString(key))) {
                                idArray.put(key)
                            } else {
                                emptyList.add(key)
                            }
                        }
                    }
                    if (emptyList.size > 0) {
                        for (it in emptyList) {
                            productList.remove(it)
                        }
                        PconePersistentDbRepository.setNotifyProductList(productList.toString())
                    }
                }
                jsonObject.putOpt(DISPLAYIDS, idArray)
                val paramString = jsonObject.toString()
                runOnUIThread("javascript:AndroidBridge.getPendingNotificationCallback", paramString)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Same pruning as getPendingNotificationCallback, but over the secret-sale store, with the
         * ids returned under "notifications"; non-JSON exceptions are swallowed without a reply.
         */
        private fun getNotificationsCallback() {
            try {
                val jsonObject = JSONObject()
                val idArray = JSONArray()
                val productListString = PconePersistentDbRepository.getNotifySecretList()
                if (!FormCheckUtil.checkEmptyNull(productListString)) {
                    val productList = JSONObject(productListString)
                    val emptyList = ArrayList<String>()
                    if (productList.length() > 0) {
                        val length = productList.names().length()
                        for (i in 0 until length) {
                            val key = productList.names().getString(i)
                            if (!TimeUtil.isOverdue(productList.optString(key))) {
                                idArray.put(key)
                            } else {
                                emptyList.add(key)
                            }
                        }
                    }
                    if (emptyList.size > 0) {
                        for (it in emptyList) {
                            productList.remove(it)
                        }
                        PconePersistentDbRepository.setNotifySecretList(productList.toString())
                    }
                }
                jsonObject.put(NOTIFICATIONS, idArray)
                val paramString = jsonObject.toString()
                runOnUIThread("javascript:AndroidBridge.getNotificationsCallback", paramString)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }
        }

        /**
         * Formats a JavaScript call and loads it on the UI thread. Example: url
         * "javascript:AndroidBridge.x" with param {"a":1} loads
         * javascript:AndroidBridge.x({"a":1}); with customHeader. Nothing happens once the
         * activity is destroyed.
         */
        fun runOnUIThread(url: String, param: String) {
            if (!this@KTProductEventActivity.isDestroy) {
                this@KTProductEventActivity.runOnUiThread(Runnable {
                    mWebView?.loadUrl(
                        url + "(" + param + ");",
                        customHeader
                    )
                })
            }
        }
        /**
         * Checks the app-level notification switch through NotificationManagerCompat.
         */
        fun checkNotify(): Boolean{
            return NotificationManagerCompat.from(mContext).areNotificationsEnabled()
        }
    }

    /**
     * Opens login for a result; onActivityResult reloads the page when the returned result code
     * equals REQUEST_LOGIN.
     */
    override fun onLogin() {
        XLog.v(TAG, "onLogin, mWebView?.url=" + mWebView?.url)
        KTActivityNavigator.launchLoginActivity(this, Constant.REQUEST_LOGIN)
    }

    /**
     * Stores the redirect target, then starts LINE login with profile scope, adding the aggressive
     * bot prompt when the page asks to add the account as a friend. The result arrives in
     * onActivityResult under FLAG_LINE_LOGIN; a failure to build or start the intent is only
     * logged.
     */
    override fun onLineLogin(lineLoginRedirectUrl: String, lineLoginShouldAddFriend: Boolean) {
        XLog.v(
            TAG, "onLineLogin, mWebView?.url=" + mWebView?.url +
                    ", lineLoginRedirectUrl=" + lineLoginRedirectUrl +
                    ", lineLoginShouldAddFriend=" + lineLoginShouldAddFriend
        )

        this@KTProductEventActivity.lineLoginRedirectUrl = lineLoginRedirectUrl

        try {
            val loginIntent: Intent = LineLoginApi.getLoginIntent(
                /* context      = */ this@KTProductEventActivity,
                /* channelId    = */ getString(R.string.lineChannelIdPcone),
                /* authParam    = */
                LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).apply {
                    if (lineLoginShouldAddFriend) { this.botPrompt(LineAuthenticationParams.BotPrompt.aggressive) }
                }.build()
            )
            (mContext as Activity).startActivityForResult(loginIntent, Constants.FLAG_LINE_LOGIN)
        } catch (e: Exception) {
            XLog.e(TAG, "doLineLogin, e=" + e)
        }
    }

    /**
     * Only logs its arguments; no login is started from this callback.
     */
    override fun onLineOauthLogin(
        lineMGMLoginRedirectUrl: String,
        lineMGMLoginShouldAddFriend: Boolean
    ) {
        XLog.v(
            TAG, "onLineOauthLogin, mWebView?.url=" + mWebView?.url +
                    ", lineMGMLoginRedirectUrl=" + lineMGMLoginRedirectUrl
        )
    }

    companion object {
        private fun replaceUriParameter(uri: Uri, key: String, newValue: String): Uri {
            val params = uri.queryParameterNames
            val newUri = uri.buildUpon().clearQuery()
            for (param in params) {
                newUri.appendQueryParameter(
                    param,
                    if (param == key) newValue else uri.getQueryParameter(param)
                )
            }
            return newUri.build()
        }
    }

}
