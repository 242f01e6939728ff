/*
 * Shows the return-or-cancel web page for an order inside a fragment, loading the "url" argument
 * in a WebView. Before loading, it sets the title on the activity-shared view model and syncs
 * cookies. Every link stays inside the WebView. Each visited URL is checked for an app=close query
 * parameter; when found, the refund is tracked and the fragment is popped. JavaScript alerts are
 * shown as native dialogs, and their JsResult is confirmed on the button, on dismissal or when the
 * view is torn down. Back presses first post a fragment result for the order detail screen and
 * then pass the press on to the activity.
 */
package com.dradadex.projectx.order

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.databinding.FragmentOrderRefundWebBinding
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class OrderRefundWebView : Fragment() {

    private val TAG = "OrderRefundWebView"

    //Activity共用
    private val aViewModel: OrderListMainViewModel by activityViewModels()

    private var jsResult: JsResult? = null
    private var jsAlertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentOrderRefundWebBinding.inflate(inflater, container, false)

        val webView = binding.orderDetailRefundWebView
        val bundle = arguments
        // Whether the arguments are absent or have no "url" key, the WebView ends up loading an
        // empty string, because url.orEmpty() is used at load time.
        val url = if (bundle != null) bundle.getString("url") else ""

        aViewModel.actionBarTitle.postValue("退貨/取消訂購")
        
        // Initialize cookies before setting up WebView
        RetrofitManager.syncCookies(requireContext())

        val webSettings = webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.userAgentString = ProjectXInitializedManager.userAgent
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        webView.webViewClient = object : WebViewClient() {

            // Loading the URL in the same view and returning true keeps every navigation,
            // including links the page triggers, inside this WebView instead of an outside
            // browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                XLog.e(TAG, "shouldOverrideUrlLoading : $url")
                view.loadUrl(url)
                return true
            }

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                XLog.e(TAG, "doUpdateVisitedHistory : $url")

                val uri = Uri.parse(url)

                if (uri != null) {
                    // Uri.getQueryParameter throws on opaque URIs such as mailto:, so only
                    // hierarchical URIs are checked; for example ".../result?app=close" reports
                    // the refund and closes the page.
                    if (!uri.isOpaque) {
                        val app = uri.getQueryParameter("app")
                        if (app == "close") {
                            OrderTrackingManager.sendConfirmRefund()//退貨/取消成功
                            // Stops the page before the fragment leaves the back stack.
                            webView.stopLoading()
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                // Kept so onDestroyView can release a dialog that is still open.
                jsResult = result

                jsAlertDialog = AlertDialog.Builder(requireContext()).setCustomTitle(null)
                    .setMessage(message).setPositiveButton("確定") { dialog, _ ->
                        dialog.dismiss()
                        result.confirm()
                    }.create()
                jsAlertDialog?.show()
                // Tapping outside does not close the alert, so the user must press the button or
                // dismiss it another way.
                jsAlertDialog?.setCanceledOnTouchOutside(false)
                // Any other dismissal, such as the back key, also confirms the result, so the
                // page's script is not left waiting.
                jsAlertDialog?.setOnDismissListener {
                    result.confirm()
                }
                return true
            }
        }
        webView.loadUrl(url.orEmpty())

        // On the first back press, this sends ref "a_refund_backToPrevious" under the key
        // "refund_webview_back_to_order_detail". It then removes itself so that the following
        // onBackPressed runs the default handling instead of calling this callback again.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setFragmentResult(
                    "refund_webview_back_to_order_detail",
                    bundleOf("ref" to "a_refund_backToPrevious")
                )
                remove()
                requireActivity().onBackPressed()
            }
        }

        // Bound to viewLifecycleOwner, so the callback is dropped together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return binding.root
    }

    override fun onDestroyView() {
        // Confirms any alert still pending, so the page's JavaScript is not left blocked after the
        // view is gone.
        jsResult?.confirm()
        jsAlertDialog?.dismiss()
        jsAlertDialog = null
        super.onDestroyView()
    }
}
