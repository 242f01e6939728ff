/*
 * Runs a payment page inside a WebView and sends every URL it meets through one LiveData, whose
 * observer decides where the URL goes. The first URL comes from the fragment arguments, or else
 * from a deep link held by the activity-scoped PaymentViewModel, which is decoded first. Both
 * shouldOverrideUrlLoading overloads block the WebView's own navigation and post the URL to that
 * LiveData. The observer then hands the URL to DeeplinkHandler, opens a spgateway description page
 * as an in-app browser deep link, or loads it in the WebView. Loading an order-success URL also
 * sets isPaymentSuccess, sends tracking and may show a rating dialog, and that flag later decides
 * what the back button does.
 */
package com.dradadex.projectx.payment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.checkout.CheckOutActivity
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBinding
import com.dradadex.projectx.tracking.SuccessPageTrackingManager
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentWebViewFragment :
    BaseFragment<BaseActivity<BaseViewModel>, PaymentViewModel, FragmentPaymentWebviewBinding>() {
    val TAG = "PaymentWebViewFragment"

    val binding: FragmentPaymentWebviewBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so the deep link LiveData and the order tracking lookup come
     * from the model that the activity shares.
     */
    override val fViewModel: PaymentViewModel by activityViewModels()

    /**
     * The only path into the WebView: the argument URL, the decoded deep link and every overridden
     * navigation are all posted here, and only its observer calls loadUrl.
     */
    private val paymentWebViewUrlLiveData: MutableLiveData<WebviewUrlAction> = MutableLiveData()
    /**
     * Filled from the arguments in onCreateView; onActivityCreated only tests it for emptiness and
     * never compares it with the CONST_URL_METHOD_TYPE_* values.
     */
    private var urlFromCheckoutPage: String? = null
    private var urlMethodFromCheckoutPage: String? = null

    /**
     * Sent with every loadUrl call the observer makes; the entry is added in onCreateView.
     */
    private val requestHeader: MutableMap<String, String> = mutableMapOf()

    /**
     * Set once an order-success URL reaches the loading branch and never cleared here, so every
     * later back press goes home rather than popping.
     */
    private var isPaymentSuccess: Boolean = false
    private var webSettings: WebSettings? = null

    companion object {
        /**
         * Argument keys read in onCreateView.
         */
        const val CONST_URL_FOR_WEBVIEW = "url"
        const val CONST_URL_METHOD_FOR_WEBVIEW = "url_method"
        const val CONST_URL_METHOD_TYPE_WEBVIEW = "webview"
        const val CONST_URL_METHOD_TYPE_EXTERNAL_BROWSER = "external_browser"
        const val CONST_URL_METHOD_TYPE_DEEPLINK = "deeplink"
        /**
         * Matched with contains anywhere in the URL, not as an exact path.
         */
        const val CONST_CHECKOUT_URI_PATH = "/checkout/"
        const val CONST_ORDER_SUCCESS_URI_PATH = "/order/success/"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs before initView and before any loadUrl, since the first page only loads once the
        // observer is registered in onActivityCreated.
        RetrofitManager.syncCookies(requireContext())
        arguments?.let {
            urlMethodFromCheckoutPage =
                it[CONST_URL_METHOD_FOR_WEBVIEW]?.toString()
            urlFromCheckoutPage = it[CONST_URL_FOR_WEBVIEW]?.toString()
        }
        _binding = FragmentPaymentWebviewBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = fViewModel
            lifecycleOwner = this@PaymentWebViewFragment
        }
        // put replaces the value for the same key, so a recreated view does not add the header
        // twice.
        requestHeader.put("kuo-app", "android")
        // Needs _binding to be set already, because initView reaches the WebView through binding.
        initView()
        return binding.root.rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        XLog.w(
            "onWebViewResponse",
            "onActivityCreated getDeepLink , 0 " +
                    "urlFromCheckoutPage=$urlFromCheckoutPage ,urlMethodFromCheckoutPage=$urlMethodFromCheckoutPage"
        )
        // Both arguments must be non-empty. For example, a URL with a null method skips the
        // argument path and waits for the view model's deep link.
        if (!urlMethodFromCheckoutPage.isNullOrEmpty() && !urlFromCheckoutPage.isNullOrEmpty()) {
            XLog.d(
                "onWebViewResponse",
                "getDeepLink , 5 urlMethodFromCheckoutPage=$urlMethodFromCheckoutPage"
            )
            // LiveData keeps the latest value, so the observer registered further down still
            // receives this first URL once the view lifecycle is started.
            paymentWebViewUrlLiveData.value =
                WebviewUrlAction(
                    urlFromCheckoutPage!!,
                    false
                )
        } else {
            fViewModel.getDeepLinkLiveData().observe(viewLifecycleOwner) {
                it?.let { url ->
                    val encodeUrl = url.removePrefix(
                        Utils.getDeeplinkPrefix(
                            requireContext()
                        ) + "payment/success/"
                    )
                    XLog.d("onWebViewResponse", "getDeepLink , 2 encodeUrl=$encodeUrl")
                    // URLDecoder throws on a malformed % escape. The error is only logged, and
                    // nothing is loaded for that deep link.
                    try {
                        val decodeUrl = URLDecoder.decode(encodeUrl, "UTF-8")
                        XLog.d("onWebViewResponse", "getDeepLink , 3 decodeURL=$decodeUrl")
                        paymentWebViewUrlLiveData.value = WebviewUrlAction(decodeUrl, false)
                    } catch (e: Exception) {
                        XLog.e("onWebViewResponse", "getDeepLink , 4 e=$e")
                    }
                }
            }
        }

        // The checks run in a fixed order: the intercept test first, then the spgateway
        // description page, then the WebView load. Returning from either of the first two leaves
        // the WebView on its current page.
        paymentWebViewUrlLiveData.observe(viewLifecycleOwner) {
            it?.let { action ->
                XLog.i(
                    "onWebViewResponse",
                    "paymentWebViewUrlLiveData: " +
                            ",isPaymentSuccess=$isPaymentSuccess" +
                            " ,action.isOverrideLoading=${action.isByOverrideUrlLoading}" +
                            " ,action.url=${action.url}"
                )
                // The action is dropped if the fragment is detached and has no context.
                context?.let { context ->
                    val ref = getUriFragmentByKey(Uri.parse(action.url).fragment ?: "", "ref") ?: ""
                    // Because this check comes first, a URL that also contains the success or
                    // checkout path is handed to the deep link handler and never reaches the
                    // success handling below.
                    if (needIntercept(action.url)) {
                        //目前可以用 deeplink 就讓他使用 deeplink 回原生的詳細資訊頁
                        XLog.d(
                            "onWebViewResponse",
                            "paymentWebViewUrlLiveData: 1 ,action.url=${action.url}, ref=$ref"
                        )
                        DeeplinkHandler.goHandleDeeplink(
                            context,
                            action.url,
                            ref
                        )
                        return@observe
                    } else if (action.url.startsWith("https://www.spgateway.com/info/site_description/")) {
                        var encodeUrl: String
                        try {
                            // The whole URL is encoded so that it can travel as a single path
                            // segment or query value inside the deep link built below.
                            encodeUrl = URLEncoder.encode(action.url, "UTF-8")
                        } catch (e: Exception) {
                            XLog.e(
                                "onWebViewResponse",
                                "paymentWebViewUrlLiveData: ,e=${e.message}"
                            )
                            return@observe
                        }
                        XLog.w(
                            "onWebViewResponse",
                            "paymentWebViewUrlLiveData: 0 ,encodeUrl=$encodeUrl"
                        )
                        if (encodeUrl.isNotEmpty()) {
                            // ProjectXInitializedManager.isFromBuy123() picks the deep link shape:
                            // the encoded URL as a path segment after "site/url/", or as the url
                            // query value of "web/link/".
                            val urlForInAppBrowser = if (ProjectXInitializedManager.isFromBuy123()) {
                                "${Utils.getDeeplinkPrefix(requireContext())}site/url/$encodeUrl"
                            } else {
                                "${Utils.getDeeplinkPrefix(requireContext())}web/link/?url=$encodeUrl"
                            }
                            XLog.w(
                                "onWebViewResponse",
                                "paymentWebViewUrlLiveData: " +
                                        ",urlForInAppBrowser=$urlForInAppBrowser"
                            )
                            DeeplinkHandler.goHandleDeeplink(context, urlForInAppBrowser, null)
                        }
                        return@observe
                    } else {
                        XLog.d(
                            "onWebViewResponse",
                            "paymentWebViewUrlLiveData: 2 ,action.url=${action.url}, ref=$ref"
                        )
                        //目前都沒有符合 deeplink 的條件, 重新刷新 webview
                        if (action.url.contains(CONST_ORDER_SUCCESS_URI_PATH)) {
                            isPaymentSuccess = true
                            // This shadows the outer context. Only CheckOutActivity and
                            // ExternalSuccessActivity get the back-to-home text; any other host
                            // activity is left as it is.
                            when (val context = activity) {
                                is CheckOutActivity -> {
                                    //用 backToHome 做點擊訂單結帳成功後返回首頁
                                    context.setActionBarBackText(getString(R.string.action_bar_navigation_icon_back_to_home))
                                }

                                is ExternalSuccessActivity -> {
                                    //用 backToHome 做點擊訂單結帳成功後返回首頁
                                    context.setActionBarBackText(getString(R.string.action_bar_navigation_icon_back_to_home))
                                }
                            }
                            sendTrackingOnOrderSuccess(action.url)
                            //訂單成功彈出, 詢問是否給予好評
                            XLog.w(
                                "XProjCheckAppVersion",
                                "CONST_ORDER_SUCCESS " +
                                        ",getIsAppReviewDialogShow=${PersistentDbRepository.getIsAppReviewDialogShow()}"
                            )
                            // The flag is read and then cleared, so the dialog appears once until
                            // something else sets the flag again.
                            if (PersistentDbRepository.getIsAppReviewDialogShow()) {
                                AlertDialogUtil.showRatingAlertDialog(
                                    getContext(),
                                    ProjectXInitializedManager.appStoreId,
                                    ProjectXInitializedManager.SITE
                                )
                                PersistentDbRepository.setIsAppReviewDialogShow(false)
                            }
                        } else if (action.url.contains(CONST_CHECKOUT_URI_PATH)) {
                            // A checkout URL pops this destination off the back stack instead of
                            // leaving the user on the payment page.
                            findNavController().popBackStack()
                        }
                    }
                    // Reached by every URL that was neither intercepted nor a spgateway
                    // description page.
                    binding.paymentWebView.loadUrl(action.url, requestHeader)
                }
            }
        }
    }

    private fun needIntercept(url: String): Boolean {
        if (
            url.startsWith(Utils.getDeeplinkPrefix(requireContext()))
            || url.contains("/product/info")
            || url.contains("/event/dailyhot")
            || url.contains("/orders")
            || url.contains("/site/sku")
            || url.contains("special/")
            || url.contains("/site/campaigns")
            || url.contains("/site/category")
            || url.contains("/search")
            || checkWebviewIsMainPage(url)
            || checkIsCartUrl(url)
        ) {
            return true
        }
        return false
    }

    /**
     * The host must contain one of the two names and the path must be exactly "/cart", so "/cart/"
     * or "/cart/items" gives false.
     */
    private fun checkIsCartUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.host?.contains("shopalpha") == true || uri.host?.contains("shopbeta") == true) {
            //購物車
            if (uri.path == "/cart") {
                return true
            }
        }
        return false
    }


    //判斷 webview 是不是要回首頁
    private fun checkWebviewIsMainPage(url: String): Boolean {
        val uri = Uri.parse(url)
        XLog.d(
            "checkWebviewIsShopbetaMainPage",
            "uri.host=${uri.host}, uri.path=${uri.path}"
        )
        if (uri.host?.contains("shopalpha") == true || uri.host?.contains("shopbeta") == true) {
            if (uri.path.isNullOrBlank()) {
                return true
            }
            if (uri.path == "/") {
                return true
            }
        }
        return false
    }

    private fun sendTrackingOnOrderSuccess(url: String) {
        val uri = Uri.parse(url)

        // The order number is the path with the success segment removed. For example,
        // "/order/success/A12" gives "A12". A path without that segment is returned whole, and
        // only a null path gives null.
        val xOrderNo = uri.path?.replace(CONST_ORDER_SUCCESS_URI_PATH, "")
        XLog.w(
            "OrderSuccessMonitor",
            "onActivityCreated: uri.host=" +
                    "${uri.host} ,uri.path=${uri.path} ,uri.query=${uri.query}" +
                    " ,xOrderNo=${xOrderNo}"
        )

        //送出 tracking
        if (xOrderNo != null) {
            // The coroutine is tied to the fragment's lifecycle, so leaving the fragment cancels
            // the lookup. Awaiting async straight away runs the same as a direct call within this
            // coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                //取得 xOrderNo 獲取 trackingInfo
                val orderSuccessTrackingInfo =
                    async {
                        fViewModel.getOrderInfoForTracking(
                            xOrderNo
                        )
                    }.await()
                // A null result from the view model sends no tracking event.
                if (orderSuccessTrackingInfo != null) {
                    //已獲取 trackingInfo
                    XLog.e(
                        "OrderSuccessMonitor",
                        "onActivityCreated: OrderSuccessTrackingInfo=$xOrderNo"
                    )
                    SuccessPageTrackingManager.onOrderSuccess(
                        "$xOrderNo",
                        orderSuccessTrackingInfo
                    )
                }
            }
        }
    }

    private fun initView() {
        (activity as? ExternalSuccessActivity)?.let {
            it.setActionBarTitle(getString(R.string.order_success_title))
        }
        // Both overloads post the URL and return true, so the WebView never navigates by itself
        // and every link click goes through the observer's rules. The override flag is only logged
        // there.
        binding.paymentWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    XLog.d(
                        "onWebViewResponse",
                        "0 shouldOverrideUrlLoading: overrideUrl=$it" +
                                " ,urlFromCheckoutPage=$urlFromCheckoutPage"
                    )
                    // WebView calls this on the UI thread, which is why setting value directly,
                    // rather than postValue, is allowed.
                    paymentWebViewUrlLiveData.value = WebviewUrlAction(it, true)
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                request.url?.let { uri ->
                    val overrideUrl = uri.toString()
                    XLog.d(
                        "onWebViewResponse",
                        "1 shouldOverrideUrlLoading: overrideUrl=$overrideUrl" +
                                " ,urlFromCheckoutPage=$urlFromCheckoutPage"
                    )
                    paymentWebViewUrlLiveData.value = WebviewUrlAction(overrideUrl, true)
                }
                return true
            }
        }
        webSettings = binding.paymentWebView.settings
        // Replaces the WebView's default user agent with the one stored in
        // ProjectXInitializedManager.
        webSettings?.userAgentString = ProjectXInitializedManager.userAgent
        binding.paymentWebView.settings.javaScriptEnabled = true
        binding.paymentWebView.settings.pluginState = WebSettings.PluginState.ON
        binding.paymentWebView.settings.useWideViewPort = true
        binding.paymentWebView.settings.loadWithOverviewMode = true
        binding.paymentWebView.settings.setSupportZoom(true)
        binding.paymentWebView.settings.builtInZoomControls = true
        binding.paymentWebView.settings.displayZoomControls = false
        binding.paymentWebView.settings.defaultZoom = WebSettings.ZoomDensity.FAR
        binding.paymentWebView.settings.domStorageEnabled = true
        binding.paymentWebView.settings.databaseEnabled = true
        binding.paymentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * The callback is registered with the fragment as lifecycle owner, so it handles back presses
     * only while the fragment is started and is removed when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                XLog.w(
                    "onWebViewResponse",
                    "PaymentWebViewFragment onAttach onBackPressedDispatcher" +
                            " ,isPaymentSuccess=$isPaymentSuccess"
                )
                // After a successful payment, back leads home instead of returning to the checkout
                // flow.
                if (isPaymentSuccess) {
                    DeeplinkHandler.backToHomeClicked("a_success_backToMain")
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    /**
     * Splits the fragment on "&" and returns the part after "key=" for the first matching entry.
     * For example, ("a=1&ref=xy", "ref") gives "xy", "ref=" gives "", and a missing key gives "".
     */
    private fun getUriFragmentByKey(fragmentFromUri: String, key: String): String {
        return if (fragmentFromUri.isNotEmpty()) {
            val properties = fragmentFromUri.split("&")
            val value = properties.find { it.startsWith("$key=") }
            if (value != null && value.isNotEmpty()) {
                value.removePrefix("$key=")
            } else {
                return ""
            }
        } else {
            ""
        }
    }

    /**
     * Wraps a URL with whether it came from shouldOverrideUrlLoading; the observer uses that flag
     * only in its log.
     */
    data class WebviewUrlAction(val url: String, val isByOverrideUrlLoading: Boolean)
}
