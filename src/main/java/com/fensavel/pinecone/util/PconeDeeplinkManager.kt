/*
 * Turns an incoming deeplink URL or intent into in-app navigation. handleDeeplink wraps a URL in
 * an Intent and hands it to handleIntent. handleIntent picks a referral value, stores the popup
 * and number query parameters, asks PconeDeeplinkModel for a NavigationIntent and passes it to
 * that model's navigationTo. If no known subtype comes back, it falls back to the home screen. The
 * popup and number fields are state shared between calls: handleIntent sets them on each call, and
 * putPopupParams copies them onto the target intent for item, search and web-view destinations and
 * then clears them.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.deeplink.NavigationIntent
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getDecoderQueryParamsMap
import com.fensavel.pinecone.deeplink.PconeDeeplinkModel
import com.fensavel.pinecone.page.home.KTxHomeActivity
import java.util.regex.Pattern

class PconeDeeplinkManager {

    private val tag: String = javaClass.simpleName

    /**
     * Value of the popup query parameter from the latest handleIntent call. putPopupParams
     * consumes it and resets it.
     */
    private var popup: String? = null

    /**
     * Value of the number query parameter, stored and cleared together with popup.
     */
    private var number: String? = null


    /**
     * Entry point for a raw URL string. It does nothing when context or url is null. Otherwise the
     * parsed URI goes to KTActivityNavigator.checkTracking first and then through handleIntent
     * with the given dejavuRef.
     */
    fun handleDeeplink(context: Context?, url: String?, dejavuRef: String?) {
        XLog.e(
            "DeeplinkModel", "handleDeeplink, url=$url, dejavuRef=$dejavuRef"
        )
        if (context != null && url != null) {
            val intent = Intent()
            intent.data = Uri.parse(url)
            KTActivityNavigator.checkTracking(context, intent.data)
            handleIntent(context, intent, dejavuRef)
        }
    }

    /**
     * Opens KTxHomeActivity from the application context. CLEAR_TOP together with SINGLE_TOP
     * brings an existing home instance to the front instead of stacking a new one. NEW_TASK is
     * required because the start does not come from an Activity. The ref extra is added only when
     * it is non-null.
     */
    fun goMainPage(context: Context, ref: String?) {
        XLog.e(tag, "goMainPage")
        val tempIntent = Intent(context.applicationContext, KTxHomeActivity::class.java)
        tempIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        tempIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        tempIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ref?.let {
            tempIntent.putExtra("ref", ref)
        }
        context.applicationContext.startActivity(tempIntent)
    }

    private fun getHashTagRef(url: String?): String {
        var ref = ""
        url?.let {
            if (it.contains("#")) {
                val hashTagUrl = Uri.parse(it).fragment
                if (hashTagUrl != null && hashTagUrl.contains("ref")) {
                    val sp = hashTagUrl.split("&")
                    XLog.i(tag, "hashTagUrl: $hashTagUrl")
                    sp.forEachIndexed { index, s ->
                        XLog.i(tag, "sp[$index] : $s")
                        val p = Pattern.compile("ref=(.+)")
                        val m = p.matcher(s)
                        if (m.find()) {
                            ref = m.group(1) ?: ""
                            XLog.i(tag, "group: ${m.group(1)}")
                        }
                    }
                }
            }
        }
        return ref
    }

    /**
     * Routes an intent that carries a deeplink URI. The referral from the URL fragment takes
     * priority over dejavuRef, which becomes "" when null; for example, fragment ref=push with
     * dejavuRef=banner yields push. The method returns without navigating when the intent or its
     * data string is null, or when the parsed URI prints as blank.
     */
    fun handleIntent(context: Context, intent: Intent?, dejavuRef: String? = "") {
        XLog.v(
            "DeeplinkModel",
            "handleIntent, intent=$intent, dejavuRef=$dejavuRef"
        )
        val hashTagRef = getHashTagRef(intent?.dataString)
        val finalDejavuRef = if (hashTagRef.isNotBlank()) hashTagRef else dejavuRef ?: ""
        XLog.e("DeeplinkModel", "handleIntent dejavuRef=$finalDejavuRef")

        if (intent == null || intent.dataString == null) {
            return
        }

        // These are overwritten on each call that gets this far, replacing values from an earlier
        // deeplink. A missing parameter sets the field to null.
        popup = Uri.parse(intent.dataString).getQueryParameter("popup")
        number = Uri.parse(intent.dataString).getQueryParameter("number")

        val uri = Uri.parse(intent.dataString)
        val urlStr = uri.toString()
        if (urlStr.isNullOrBlank()) {
            XLog.e(tag, "url: == null")
            return
        } else {
            XLog.e("DeeplinkModel", "Uri.toString : $uri")
        }

        // The model is built from the same URI and later decides the destination. The scheme,
        // host, path, query and fragment values read next are only logged.
        val deepLinkModel = PconeDeeplinkModel(uri)
        val uriScheme = uri.scheme
        val uriHost = uri.host
        val uriPath = uri.path
        val uriPathSeg = uri.pathSegments
        val encodedPath = uri.encodedPath
        val query = uri.encodedQuery
        val encodeFrag = uri.encodedFragment
        XLog.e(
            "DeeplinkModel",
            "uri: $uri,  uri.scheme: $uriScheme, uri.host: $uriHost, uri.path: $uriPath, uri.pathSegments: $uriPathSeg, "
                    + "uri.encodedPath: $encodedPath, uri.query: $query, encodedFragment: $encodeFrag"
        )

        // The decoded query map is used only for logging here.
        val queryMap = uri!!.getDecoderQueryParamsMap()
        XLog.e(
            "DeeplinkModel",
            " uri.scheme query: ${uri.query}, encodedQuery: ${uri.encodedQuery}, queryMap: $queryMap"
        )

        // The result of the model's handleDeeplink is passed to its getIntent. The
        // NavigationIntent subtype it returns selects a branch below, and each branch passes that
        // intent and finalDejavuRef to navigationTo.
        val deeplinkIntent = deepLinkModel.getIntent(deepLinkModel.handleDeeplink())
        if (deeplinkIntent is NavigationIntent.ToMainPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToOutside) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToItem) {
            // Item, search and web-view targets are the only ones that receive the popup and
            // number extras. These are added to the subtype's inner intent before navigating.
            putPopupParams(deeplinkIntent.itemIntent)
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToOrder) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToSearch) {
            putPopupParams(deeplinkIntent.searchIntent)
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToMyFavorite) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToFlashSale) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToCart) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToMyCoupons) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToHistory) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToUserCenterSetting) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToUserCenter) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToKycVerify) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToWebView) {
            putPopupParams(deeplinkIntent.webViewIntent)
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.UnconfirmedToWebView) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToStore) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToStoreReview) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToCheckInPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToCheckInGiftsPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToEventList) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToProductCategoryPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToProductNewPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToProductPopularPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToProductReviewPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToQaListPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToMessageCenter) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToMessageListPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToCustomService) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToCustomServiceTicket) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToBrandsPage) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToSubscribeStore) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else if (deeplinkIntent is NavigationIntent.ToNotificationSetting) {
            deepLinkModel.navigationTo(context, deeplinkIntent, finalDejavuRef)
        } else {
            // Reached when no branch matched, including a null result. The home activity is
            // relaunched with NEW_TASK and CLEAR_TASK, which replaces the existing task's back
            // stack.
            XLog.e(tag, " DeeplinkModel: nothing, finalDejavuRef=$finalDejavuRef")
            KTActivityNavigator.launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    /**
     * Copies popup and number as string extras onto the intent when both the intent and the value
     * are non-null. Both fields are cleared in every case, so they apply to at most one
     * destination per handleIntent call.
     */
    private fun putPopupParams(intent: Intent?) {
        if (popup != null && intent != null) {
            intent.putExtra("popup", popup)
        }
        if (number != null && intent != null) {
            intent.putExtra("number", number)
        }
        popup = null
        number = null
    }
}
