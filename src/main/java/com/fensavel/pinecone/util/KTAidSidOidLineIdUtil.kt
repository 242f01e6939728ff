/*
 * Reads ad tracking parameters from an incoming link, stores the chosen ones as app cookies, and
 * mirrors the app cookie store into the WebView; it later reads those cookies back to build a
 * no-cashback warning. writeAdTrackingToCookie clears the shared adTrackingParamMap and fills it
 * from the decoded query, the fragment and any nested app link target. It then takes one branch,
 * with an aid value taking priority over a sid value. Before writing that branch's cookies it
 * removes every other tracked name. It ends by wiping the WebView cookies and syncing them again
 * from the app store. The map is state on this object and is cleared only at the start of
 * writeAdTrackingToCookie.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.collection.ArrayMap
import androidx.core.net.toUri
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.cookiestore.syncToWebKitCookieManager
import com.fensavel.pinecone.page.general.PineCone
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Parses AID, SID and other ad tracking parameters from a link URI and writes them to cookies.
 */
object KTAidSidOidLineIdUtil {

    private val tag = javaClass.simpleName

    /**
     * Holds every query name seen on the last parsed link, not only the names in adTrackingParams.
     * A nested app link parse adds to it, and a repeated name keeps the value parsed last.
     */
    private val adTrackingParamMap = ArrayMap<String, String>()

    /**
     * Names removed by clearAllAdTrackingFromCookieExcept. line_id and oid are not listed, so they
     * survive any later aid or sid link.
     */
    private val adTrackingParams = arrayListOf(
        "aid",
        "RID",
        "Click_ID",
        "sid_from_link",
        "sid_raw",
        "sid2_raw",
        "shopbackid",
        "gym_tripid",
        "gym_id",
        "ecid",
        "utm_content",
        "subid_1",
        "utm_campaign",
        "sinoid",
        "ecid",
        "utm_source"
    )

    /**
     * Example: a link with aid=sb&shopbackid=9&sid=5 removes the other listed names and writes
     * shopbackid and aid for 86400 seconds. It ignores sid, because the aid branch is checked
     * first. A null targetUrl leaves the map empty, so nothing is written, but the cookies are
     * still synced.
     */
    fun writeAdTrackingToCookie(context: Context, targetUrl: Uri?) {
        // Parse All URL
        adTrackingParamMap.clear()
        // The return value is not used; the branches below read adTrackingParamMap, which this
        // call fills.
        parseAidSidFromUri(targetUrl)
        val aid = getOrNull(adTrackingParamMap, "aid")
        // Read as plain sid, which is not one of the names the clearing step removes.
        val sid = getOrNull(adTrackingParamMap, "sid")
        val lineId = getOrNull(adTrackingParamMap, "line_id")
        val orderId = getOrNull(adTrackingParamMap, "oid")

        // Write Normal or Important cookies
        if (!lineId.isNullOrBlank()) {
            // Written with no max age, so writeParamToCookie sends it through the other
            // cookie-utils method. It runs before any branch below can return early, so line_id is
            // stored even when the aid branch gives up.
            writeParamToCookie(
                context,
                "line_id",
                lineId
            )
        }
        if (!orderId.isNullOrBlank()) {
            /**
             * 'oid' is written independently of the other tracking info and is not
             * cleared with it; it is valid for 24 hours.
             */
            writeParamToCookie(
                context,
                "oid",
                orderId,
                86400
            )

        }

        when {
            // aid takes priority: when both aid and sid are present, only this branch runs and sid
            // is dropped.
            !aid.isNullOrBlank() -> {
                // Removes earlier partner extras and all sid values, so only the new partner's
                // parameters remain. The old aid cookie stays until it is overwritten below.
                clearAllAdTrackingFromCookieExcept(
                    arrayOf("aid"),
                    context
                )

                // Write AID & extra special parameter
                // Write special param.
                when (aid) {
                    "gym" -> {
                        // For gym either id is enough; the missing one is then passed on as null
                        // to writeParamToCookie.
                        val gymTripId =
                            getOrNull(
                                adTrackingParamMap,
                                "gym_tripid"
                            )
                        val gymId =
                            getOrNull(
                                adTrackingParamMap,
                                "gym_id"
                            )
                        // Each else-return in this when, and the fallback for an unlisted aid such
                        // as aid=xyz, leaves writeAdTrackingToCookie before aid is written and
                        // before syncCookie. The clearing above has already run by then.
                        if (!gymTripId.isNullOrBlank() || !gymId.isNullOrBlank()) {
                            writeParamToCookie(
                                context,
                                "gym_tripid",
                                gymTripId,
                                86400
                            )
                            writeParamToCookie(
                                context,
                                "gym_id",
                                gymId,
                                86400
                            )
                        } else return
                    }

                    "soocker" -> {
                        val campaign =
                            getOrNull(
                                adTrackingParamMap,
                                "utm_campaign"
                            )
                        if (!campaign.isNullOrBlank()) writeParamToCookie(
                            context,
                            "utm_campaign",
                            campaign,
                            86400
                        ) else return
                    }

                    "fb" -> {
                        val ecid =
                            getOrNull(
                                adTrackingParamMap,
                                "ecid"
                            )
                        // utm_source is written whenever ecid is present, even if utm_source
                        // itself is null.
                        val utmSource =
                            getOrNull(
                                adTrackingParamMap,
                                "utm_source"
                            )
                        if (!ecid.isNullOrBlank()) {
                            writeParamToCookie(
                                context,
                                "ecid",
                                ecid,
                                86400
                            )
                            writeParamToCookie(
                                context,
                                "utm_source",
                                utmSource,
                                86400
                            )
                        } else return
                    }

                    "hami" -> {
                        val hamiSubId1 =
                            getOrNull(
                                adTrackingParamMap,
                                "subid_1"
                            )
                        if (!hamiSubId1.isNullOrBlank()) writeParamToCookie(
                            context,
                            "subid_1",
                            hamiSubId1,
                            86400
                        ) else return
                    }

                    "sb" -> {
                        val shopbackId =
                            getOrNull(
                                adTrackingParamMap,
                                "shopbackid"
                            )
                        if (!shopbackId.isNullOrBlank()) writeParamToCookie(
                            context,
                            "shopbackid",
                            shopbackId,
                            86400
                        ) else return
                    }

                    "bg" -> {
                        val campaign =
                            getOrNull(
                                adTrackingParamMap,
                                "utm_content"
                            )
                        if (!campaign.isNullOrBlank()) writeParamToCookie(
                            context,
                            "utm_content",
                            campaign,
                            86400
                        ) else return
                    }

                    "line" -> {
                        val ecid =
                            getOrNull(
                                adTrackingParamMap,
                                "ecid"
                            )
                        if (!ecid.isNullOrBlank()) writeParamToCookie(
                            context,
                            "ecid",
                            ecid,
                            86400
                        ) else return
                    }

                    "sctw" -> {
                        val rid =
                            getOrNull(
                                adTrackingParamMap,
                                "RID"
                            )
                        val clickId =
                            getOrNull(
                                adTrackingParamMap,
                                "Click_ID"
                            )
                        // Unlike gym, both RID and Click_ID are required here.
                        if (!rid.isNullOrBlank() && !clickId.isNullOrBlank()) {
                            writeParamToCookie(
                                context,
                                "RID",
                                rid,
                                86400
                            )
                            writeParamToCookie(
                                context,
                                "Click_ID",
                                clickId,
                                86400
                            )
                        } else return
                    }

                    "sinoapp" -> {
                        val sinoid =
                            getOrNull(
                                adTrackingParamMap,
                                "sinoid"
                            )
                        if (!sinoid.isNullOrBlank()) writeParamToCookie(
                            context,
                            "sinoid",
                            sinoid,
                            86400
                        ) else return
                    }

                    else -> return
                }

                // Write AID
                /**
                 * AID is valid for 24 hours and overrides the previous value (SID is valid for 48 hours)
                 */
                PineCone.getInstance(context).pconeCookieUtils
                    .writeParamToCookie("aid", aid, 86400)
            }

            // Reached only when aid is missing or blank. Example: sid=77 removes aid and every
            // partner extra and keeps the three sid names. It then stores 77 as sid2_raw for
            // 172800 seconds, double the aid lifetime.
            !sid.isNullOrBlank() -> {
                clearAllAdTrackingFromCookieExcept(
                    arrayOf("sid_from_link", "sid_raw", "sid2_raw"),
                    context
                )

                // sid valid for 2 days (48hours)
                writeParamToCookie(
                    context,
                    "sid2_raw",
                    sid,
                    172800
                )
            }
        }

        // apply to real CookieStore or Remove Cookie
        syncCookie(context)
    }

    // Clear the WebView cookies and sync the app cookie store into them
    private fun syncCookie(context: Context) {
        // The WebView is wiped first, so cookies removed from the app store also disappear there.
        // If the app cookie store is null, the WebView is left with no cookies at all.
        CookieManager.getInstance().removeAllCookies(null)
        PineCone.getInstance(context).cookieManager.cookieStore?.let {
            it.syncToWebKitCookieManager()
        }
    }

    /**
     * With maxAge null, the value goes to the cookie-utils method whose name mentions max age,
     * with no age given. Otherwise the value and maxAge are passed to writeParamToCookie.
     */
    private fun writeParamToCookie(
        context: Context,
        cookieName: String,
        cookieValue: String?,
        maxAge: Long? = null
    ) {
        if (maxAge == null) {
            PineCone.getInstance(context).pconeCookieUtils
                .writeParamToCookieWithMaxAge(
                    cookieName,
                    cookieValue
                )
        } else {
            PineCone.getInstance(context).pconeCookieUtils
                .writeParamToCookie(
                    cookieName,
                    cookieValue,
                    maxAge
                )
        }
    }

    /**
     * Parse the whole URL to find out AD tracking parameters
     * @return The [ArrayMap] that contains all the AD tracking parameters
     */
    @Suppress("LocalVariableName")
    private fun parseAidSidFromUri(targetUrl: Uri?): ArrayMap<String, String>? {
        // A null link leaves the map as the caller cleared it and returns null.
        if (targetUrl == null) return null

        try {
            // The whole URL is percent-decoded once before parsing, so an encoded nested query
            // such as %26aid%3Dsb becomes real parameters. URLDecoder also turns '+' into a space,
            // and Uri.getQueryParameter decodes the values again.
            var decodeURL =
                URLDecoder.decode(
                    targetUrl.toString(),
                    StandardCharsets.UTF_8.name()
                )
            val decodeUri = decodeURL.toUri()
            XLog.d(tag, "parseAidSidFromUri, decodeUri=$decodeUri")

            // Find AID from query parameters normally
            decodeUri.queryParameterNames.forEach {
                XLog.v(tag, "parseAidSidFromUri, param=$it")
                // Names and values both come from the decoded URI, so a nested name gets its value.
                getQueryParameterByParamName(
                    decodeUri,
                    it
                )
            }
            // Also parse parameters from the fragment
            getFragmentFromUri(targetUrl)
            // Parse Facebook AppLinks cases
            parseAdTrackingFromFacebookAppLink(targetUrl)
        } catch (e: Exception) {
            // A decoding failure, such as a malformed % escape, is logged. The map keeps whatever
            // was parsed before the failure, and the caller still sees it.
            e.printStackTrace()
            XLog.e(tag, "parseAidSidFromUri, e=$e")
        }
        // Returns the shared map itself, so the caller and later parses see the same entries.
        return adTrackingParamMap
    }

    /**
     * For Facebook | Instagram app link decode.
     */
    private fun parseAdTrackingFromFacebookAppLink(linkUri: Uri?) {
        linkUri ?: return
        val appLinkUrl =
            getAppLinkUrl(linkUri)
        XLog.i(tag, "parseAdTrackingFromFacebookAppLink, targetUrl=$appLinkUrl")
        // No target_url or al_applink_data means the link has no nested target to parse.
        if (appLinkUrl.isNullOrBlank()) return
        // decode
        try {
            val decodeURL =
                URLDecoder.decode(
                    appLinkUrl,
                    "UTF-8"
                )
            XLog.d(tag, "getAdTrackingFromFacebookAppLink, decodeURL=$decodeURL")
            // Recursion into the nested target adds to the same map without clearing it, so
            // same-named nested values replace outer ones. The nested link is checked for its own
            // target_url in turn.
            parseAidSidFromUri(
                decodeURL.toUri()
            )
        } catch (e: Exception) {
            XLog.e(tag, "getAdTrackingFromFacebookAppLink, e=$e")
        }
    }

    /** Try to get the app link target URL from the [Uri], otherwise it will be null */
    private fun getAppLinkUrl(data: Uri?): String? {
        data ?: return null
        // Find target_url, then al_applink_data
        var appLinkUrl: String? = null
        // target_url is preferred; al_applink_data is used only when target_url is missing or
        // blank.
        if (!data.getQueryParameter("target_url").isNullOrBlank()) {
            appLinkUrl = data.getQueryParameter("target_url")
        } else if (!data.getQueryParameter("al_applink_data").isNullOrBlank()) {
            appLinkUrl = data.getQueryParameter("al_applink_data")
        }
        return appLinkUrl
    }

    /**
     * Removes each tracked name that is not excluded from the app cookie store only. The WebView
     * sees the change only after syncCookie runs.
     */
    private fun clearAllAdTrackingFromCookieExcept(
        excludeParams: Array<String>,
        context: Context
    ) {
        XLog.v(tag, "clearAllAdTrackingFromCookieExcept, adTrackingParams=$adTrackingParams")
        adTrackingParams.forEach {
            if (!excludeParams.contains(it)) {
                XLog.e(tag, "clearAllAdTrackingFromCookieExcept, adTrackingTypeName=$it")
                PineCone.getInstance(context).pconeCookieUtils
                    .removeParamInCookieByName(it)
            }
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    private fun getOrNull(arrayMap: ArrayMap<String, String>, key: String?): String? {
        return if (arrayMap.contains(key)) arrayMap[key] else null
    }

    private fun getQueryParameterByParamName(
        targetUrl: Uri,
        paramName: String
    ): String? {
        // Overwrites any earlier value under the same name, including one from an outer parse. The
        // result is returned, but parseAidSidFromUri ignores it.
        adTrackingParamMap[paramName] = targetUrl.getQueryParameter(paramName)
        return targetUrl.getQueryParameter(paramName)
    }

    // Parse the first key=value pair from the fragment
    private fun getFragmentFromUri(targetUrl: Uri?): ArrayMap<String, String> {
        // Uses the original link's fragment, not the fully decoded copy made in
        // parseAidSidFromUri.
        val fragment = targetUrl?.fragment
        if (!fragment.isNullOrBlank()) {
            // Splitting on '&' and dropping trailing empty pieces turns "aid=sb&" into the single
            // segment "aid=sb".
            val list = fragment.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only the first segment with a key before '=' is used; a segment like "=x" or "foo"
            // is skipped. Example: the fragment "foo&aid=sb&x=1" stores only aid -> sb.
            val key: String = list.firstOrNull { it.indexOf("=") > 0 } ?: return adTrackingParamMap
            val adId = key.substring(0, key.indexOf("="))
            XLog.d(tag, "getFragmentFromUri, key=$adId, val=${key.replace("$adId=", "")}")
            // The value is the segment with every "key=" occurrence removed, so "aid=sb" yields
            // "sb".
            adTrackingParamMap[adId] = key.replace("$adId=", "")
        }
        return adTrackingParamMap
    }

    // Build a no cashback message if a valid partner cookie exists
    fun generateNoCashBackMessageFromValidAIDPartner(
        context: Context
    ): String? {
        // The elvis return applies only to a null result. When the cookie store has no cookie
        // list, the check returns an empty string instead.
        val partnerName: String =
            checkAIDAndReturnPartnerNameIfIsValid(context) ?: return null
        var noCashBackMsg: String? = ""
        // If the partner name fails FormCheckUtil.checkEmptyNull, the initial empty string is
        // returned.
        if (!FormCheckUtil.checkEmptyNull(partnerName)) {
            noCashBackMsg = String.format(context.getString(R.string.warming_no_cashback), partnerName)
            // Add extra word for special partner
            noCashBackMsg += when (partnerName) {
                context.getString(R.string.label_aid_sb) -> context.getString(R.string.warming_no_cashback_shopback)
                context.getString(R.string.label_aid_hami) -> context.getString(R.string.warming_no_cashback_hami)
                else -> context.getString(R.string.warming_no_cashback_2)
            }
        }
        return noCashBackMsg
    }

    /**
     * Return valid AID partner name if present valid AID partner in cookie
     */
    private fun checkAIDAndReturnPartnerNameIfIsValid(context: Context): String? {
        // Starts empty, so an aid whose extra cookies are missing or empty yields an empty string.
        // So does an aid with no case below, such as fb or soocker.
        var partnerName: String? = ""
        // get AID + extra matched value
        val cookieMap : MutableMap<String, String> = HashMap()
        val cookies =
            PineCone.getInstance(context).cookieStore.cookies
                ?: return ""
        // Expired and unnamed cookies are skipped. When two cookies share a name, the later one in
        // the list wins.
        for (cookie in cookies) {
            if (!TextUtils.isEmpty(cookie.name) && !cookie.hasExpired()) {
                val key = cookie.name
                val value = cookie.value

                cookieMap[key] = value
            }
        }
        XLog.i("MonitorAID", "checkAIDAndReturnPartnerNameIfIsValid: cookieMap=$cookieMap")
        cookieMap["aid"]?.let { _aid ->
            XLog.d("MonitorAID", "checkAIDAndReturnPartnerNameIfIsValid: aid=$_aid")
            when (_aid) {
                "gym" -> {
                    // gym needs both ids before it counts as valid, although the write path stores
                    // gym cookies when only one is present.
                    if (cookieMap.contains("gym_tripid") &&
                        cookieMap.contains("gym_id") &&
                        !TextUtils.isEmpty(cookieMap["gym_tripid"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["gym_tripid"]) &&
                        !TextUtils.isEmpty(cookieMap["gym_id"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["gym_id"])) {
                        partnerName = context.getString(R.string.label_aid_gym)
                    }
                }

                "hami" -> {
                    if (cookieMap.contains("subid_1") &&
                        !TextUtils.isEmpty(cookieMap["subid_1"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["subid_1"])) {
                        partnerName = context.getString(R.string.label_aid_hami)
                    }
                }

                "sb" -> {
                    if (cookieMap.contains("shopbackid") &&
                        !TextUtils.isEmpty(cookieMap["shopbackid"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["shopbackid"])) {
                        partnerName = context.getString(R.string.label_aid_sb)
                    }
                }

                "bg" -> {
                    if (cookieMap.contains("utm_content") &&
                        !TextUtils.isEmpty(cookieMap["utm_content"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["utm_content"])) {
                        partnerName = context.getString(R.string.label_aid_bg)
                    }
                }

                "line" -> {
                    if (cookieMap.contains("ecid") && !TextUtils.isEmpty(cookieMap["ecid"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["ecid"])) {
                        partnerName = context.getString(R.string.label_aid_line)
                    }
                }

                "sctw" -> {
                    if (cookieMap.contains("RID") &&
                        cookieMap.contains("Click_ID") &&
                        !TextUtils.isEmpty(cookieMap["RID"]) &&
                        !TextUtils.isEmpty(cookieMap["Click_ID"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["RID"]) &&
                        !FormCheckUtil.checkEmptyNull(cookieMap["Click_ID"])) {
                        partnerName = context.getString(R.string.label_aid_sctw)
                    }
                }

                "sinoapp" -> {
                    // sinoapp needs no extra cookie to count as valid; an aid cookie of sinoapp is
                    // enough.
                    partnerName = context.getString(R.string.label_aid_sinoapp)
                }
            }
        }
        // Returns an empty string or a localized partner label; the shown paths do not return
        // null.
        return partnerName
    }
}
