/*
 * Maps a URL to a WebViewInspectAction and then carries that action out. parseUri tests the rules
 * in a fixed order: a goindex=1 query, a root path on a "shop" host, the login path, line login,
 * and then the deeplink model. The first rule that matches wins, and the base class decides when
 * none does. parseUri also records line-login values in fields that uriDoAction reads for
 * LINE_LOGIN, so parsing must come before the action. For DEEPLINK, a ref value is taken from the
 * query or the fragment.
 */
package com.fensavel.pinecone.widget.webview

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dradadex.projectx.deeplink.NavigationPage
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.webview.BaseWebViewActionListener
import com.dradadex.projectx.webview.BaseWebViewInspectorImp
import com.dradadex.projectx.webview.WebViewInspectAction
import com.fensavel.pinecone.deeplink.PconeDeeplinkModel
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator

class PconeWebViewInspector(
    url: String,
    var webViewActionListener: BaseWebViewActionListener? = null
) : BaseWebViewInspectorImp(url) {

    private val TAG: String = javaClass.simpleName

    override fun parseUri(): WebViewInspectAction {
        val uri: Uri = Uri.parse(url)

        XLog.d(TAG, "parseUri, url=$url, uri.pathSegments=${uri.pathSegments}")

        //首頁
        try {
            // getQueryParameter throws on opaque URIs such as "mailto:a@b", so the exception is
            // caught and inspection goes on to the next rules.
            val goindex = uri.getQueryParameter("goindex")
            if (goindex == "1") return WebViewInspectAction.GO_MAIN_PAGE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (uri.host?.contains("shop") == true &&
            (uri.path == "/" || FormCheckUtil.checkEmptyNull(uri.path))
        ) {
            return WebViewInspectAction.GO_MAIN_PAGE
        }

        //登入
        if (uri.host?.contains("shop.example") == true &&
            uri.path?.contains("/user/login") == true
        ) {
            return WebViewInspectAction.LOGIN
        }

        //line 登入
        val lineLoginUri = Uri.parse(url)
        // The isHierarchical guard gives "" and false for opaque URIs instead of throwing. Both
        // fields are rewritten on every parse that gets this far, even when LINE_LOGIN is not
        // returned.
        lineLoginRedirectUrl = if (lineLoginUri.isHierarchical) (lineLoginUri.getQueryParameter("redirect_url") ?: "") else ""
        lineLoginShouldAddFriend = lineLoginUri.isHierarchical && lineLoginUri.getQueryParameter("add_friend") == "1"
        XLog.e(TAG, "lineLoginRedirectUrl : $lineLoginRedirectUrl")
        XLog.e(TAG, "lineLoginShouldAddFriend : $lineLoginShouldAddFriend")
        XLog.e(TAG, "path : ${lineLoginUri.path}")
        // The path must match exactly, on any host. For example,
        // "/line/login?redirect_url=abc&add_friend=1" gives LINE_LOGIN with redirect "abc" and
        // add-friend true, but an empty redirect_url falls through.
        if (lineLoginUri.path == "/line/login" && lineLoginRedirectUrl.isNotBlank()) {
            return WebViewInspectAction.LINE_LOGIN
        }

        //Deeplink
        val res = PconeDeeplinkModel(Uri.parse(url)).handleDeeplink()
        // Any page the deeplink model resolves, other than these four web or unresolved results,
        // is handled natively.
        if (res != NavigationPage.UNCONFIRMED &&
            res != NavigationPage.WEB_VIEW &&
            res != NavigationPage.GoOutside &&
            res != NavigationPage.UNCONFIRMED_TO_WEBVIEW
        ) {
            return WebViewInspectAction.DEEPLINK
        }

        return super.parseUri()
    }

    /**
     * Written by parseUri and read only by the LINE_LOGIN branch of uriDoAction.
     */
    private var lineLoginRedirectUrl: String = ""
    private var lineLoginShouldAddFriend: Boolean = false

    override fun uriDoAction(context: Context) {
        XLog.d("DeeplinkModel", "PconeWebViewInspector, uriDoAction, inspectAction=$inspectAction")
        when (inspectAction) {
            // NEW_TASK together with CLEAR_TASK opens the home screen as the only activity in a
            // fresh task.
            WebViewInspectAction.GO_MAIN_PAGE -> {
                //回到 首頁
                KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            WebViewInspectAction.LOGIN -> {
                webViewActionListener?.onLogin()
            }

            WebViewInspectAction.LINE_LOGIN -> {
                webViewActionListener?.onLineLogin(lineLoginRedirectUrl, lineLoginShouldAddFriend)
            }

            WebViewInspectAction.DEEPLINK -> {
                DeeplinkHandler.deeplinkHandler?.handleDeeplink(context = context, deeplink = url, ref = parseRefFromUrl(url))
            }

            // This override of parseUri never returns COUPONS, so this branch runs only when the
            // base class's parsing yields it.
            WebViewInspectAction.COUPONS -> {
                KTActivityNavigator.launchCouponActivity(context, null, null, 2, 9, 12)
            }
            else -> {
                super.uriDoAction(context)
            }
        }
    }

    fun parseRefFromUrl(srcUrl: String): String? {
        val uri = Uri.parse(srcUrl) ?: return null
        return if (uri.getQueryParameter("ref") != null)
            uri.getQueryParameter("ref")
        else if (uri.fragment != null)
            getUriFragmentByKey(uri.fragment.toString(),"ref")
        else ""
    }

    /**
     * Splits on "&" and takes the first part starting with "key=", with "key=" removed. For example,
     * "x=1&ref=b" gives "b". An empty fragment gives null.
     */
    private fun getUriFragmentByKey(fragmentFromUri: String, key: String): String? {
        var uriParam: String? = null
        if (FormCheckUtil.checkEmptyNull(fragmentFromUri)) return null
        val values = fragmentFromUri.split("&")
        for (value in values) {
            if(!FormCheckUtil.checkEmptyNull(value) && value.startsWith("$key=")) {
                uriParam = value.removePrefix("$key=")
                break
            }
        }
        return uriParam
    }
}
