/*
 * Reads ad-tracking parameters from an incoming link and stores them as cookies through PineCone,
 * then copies PineCone's cookie store into the WebView's CookieManager. writeAdTrackingToCookie
 * clears the shared adTrackingParamMap and fills it from the query, the first fragment pair and
 * any nested app-link URL. It then chooses the cookies to write from the "aid" value, or from
 * "sid" when there is no aid. Because every parser writes into the same object-level map, a call
 * must finish its parsing before the map is read.
 */
package com.fensavel.pinecone.util

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import androidx.collection.ArrayMap
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.cookiestore.syncToWebKitCookieManager
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object AidSidOidLineIdUtil {
    private val tag = this.javaClass.simpleName
    /**
     * Shared scratch map filled by the parsers and read by writeAdTrackingToCookie; a later write
     * to the same key replaces an earlier one.
     */
    private val adTrackingParamMap = ArrayMap<String, String?>()
    /**
     * Cookie names that clearAllAdTrackingFromCookieExcept removes from the cookie store when a
     * new aid or sid arrives.
     */
    private val adTrackingParams = arrayListOf(
        "aid", "RID",
        "Click_ID", "sid_from_link", "sid_raw", "sid2_raw", "shopbackid",
        "gym_tripid", "gym_id", "ecid", "utm_content", "subid_1", "utm_campaign",
        "sinoid", "ecid", "utm_source"
    )

    fun writeAdTrackingToCookie(context: Context, uri: Uri?) {
        // Without this clear, parameters from an earlier link would still be in the object-level
        // map and could be written again.
        adTrackingParamMap.clear()
        parseAidSidFromUri(uri)
        val aid = adTrackingParamMap.getOrNull("aid")
        val sid = adTrackingParamMap.getOrNull("sid")
        val lineId = adTrackingParamMap.getOrNull("line_id")
        val oid = adTrackingParamMap.getOrNull("oid")

        // line_id is written without expiration, oid expires after one day
        if (!lineId.isNullOrBlank()) {
            writeParamToCookie(context, "line_id", lineId)
        }
        if (!oid.isNullOrBlank()) {
            writeParamToCookie(context, "oid", oid, 86400L)
        }
        if (!aid.isNullOrBlank()) {
            // This runs before the branch checks its own parameter, so an early return below
            // leaves the other tracking cookies removed but skips writeAIDTypeToCookie and
            // syncCookie.
            clearAllAdTrackingFromCookieExcept(arrayOf("aid"), context)
            // Each known aid value needs its own parameter, for example aid=line with ecid=123
            // writes ecid for 86400; an unknown aid returns without storing anything.
            when (aid) {
                "line" -> {
                    val ecid = adTrackingParamMap.getOrNull("ecid")
                    if (!ecid.isNullOrBlank()) {
                        writeParamToCookie(context, "ecid", ecid, 86400L)
                    } else {
                        return
                    }
                }

                "sctw" -> {
                    val rid = adTrackingParamMap.getOrNull("RID")
                    val clickId = adTrackingParamMap.getOrNull("Click_ID")
                    if (rid.isNullOrBlank()
                        || clickId.isNullOrBlank()
                    ) {
                        return
                    } else {
                        writeParamToCookie(context, "RID", rid, 86400L)
                        writeParamToCookie(context, "Click_ID", clickId, 86400L)
                    }
                }

                "hami" -> {
                    val subid1 = adTrackingParamMap.getOrNull("subid_1")
                    if (!subid1.isNullOrBlank()) {
                        writeParamToCookie(context, "subid_1", subid1, 86400L)
                    } else {
                        return
                    }
                }

                "sinoapp" -> {
                    val sinoId = adTrackingParamMap.getOrNull("sinoid")
                    if (!sinoId.isNullOrBlank()) {
                        writeParamToCookie(context, "sinoid", sinoId, 86400L)
                    } else {
                        return
                    }
                }

                "gym" -> {
                    val gymTripId = adTrackingParamMap.getOrNull("gym_tripid")
                    val gymId = adTrackingParamMap.getOrNull("gym_id")
                    // Returns only when both are blank, so if only gym_id is present, gym_tripid
                    // is still written with a null or blank value.
                    if (gymTripId.isNullOrBlank()
                        && gymId.isNullOrBlank()
                    ) {
                        return
                    } else {
                        writeParamToCookie(context, "gym_tripid", gymTripId, 86400L)
                        writeParamToCookie(context, "gym_id", gymId, 86400L)
                    }
                }

                "fb" -> {
                    val ecid = adTrackingParamMap.getOrNull("ecid")
                    val utm_source = adTrackingParamMap.getOrNull("utm_source")
                    if (!ecid.isNullOrBlank()) {
                        writeParamToCookie(context, "ecid", ecid, 86400L)
                        // utm_source is written even when it is absent, because only ecid is
                        // checked.
                        writeParamToCookie(context, "utm_source", utm_source, 86400L)
                    } else {
                        return
                    }
                }

                "sb" -> {
                    val shopBackId = adTrackingParamMap.getOrNull("shopbackid")
                    if (!shopBackId.isNullOrBlank()) {
                        writeParamToCookie(context, "shopbackid", shopBackId, 86400L)
                    } else {
                        return
                    }
                }

                "bg" -> {
                    val utmContent = adTrackingParamMap.getOrNull("utm_content")
                    if (!utmContent.isNullOrBlank()) {
                        writeParamToCookie(context, "utm_content", utmContent, 86400L)
                    } else {
                        return
                    }
                }

                "soocker" -> {
                    val utmCampaign = adTrackingParamMap.getOrNull("utm_campaign")
                    if (!utmCampaign.isNullOrBlank()) {
                        writeParamToCookie(context, "utm_campaign", utmCampaign, 86400L)
                    } else {
                        return
                    }
                }
                else -> return
            }
            // Reached only when the branch wrote its parameters, so the aid type cookie is set
            // only together with them.
            PineCone.getInstance(context).writeAIDTypeToCookie(aid, 86400L)
        } else {
            // no aid => sid
            if (!sid.isNullOrBlank()) { // sid
                clearAllAdTrackingFromCookieExcept(
                    arrayOf("sid_from_link", "sid_raw", "sid2_raw"),
                    context
                )
                writeParamToCookie(context, "sid2_raw", sid, 86400 * 2L)
            }
        }
        // Reached with neither aid nor sid too, so the WebView is still synced with the store.
        syncCookie(context)
    }

    private fun syncCookie(context: Context) {
        // Clearing the WebView cookies first means cookies removed from the store are not left
        // behind; the null callback asks for no notice when removal finishes.
        CookieManager.getInstance().removeAllCookies(null)
        PineCone.getInstance(context).webCookieManager?.cookieStore?.syncToWebKitCookieManager()
    }

    private fun writeParamToCookie(
        context: Context,
        cookieName: String,
        cookieValue: String?,
        maxAge: Long? = null
    ) {
        // A null maxAge chooses PineCone's call that writes without an expiration, as for line_id.
        if (maxAge == null) {
            PineCone.getInstance(context)
                .writeParamToCookieWithoutExpiration(cookieName, cookieValue)
        } else {
            PineCone.getInstance(context).writeParamToCookie(cookieName, cookieValue, maxAge)
        }
    }

    /**
     * Returns null only for a null uri; otherwise returns the shared map, which the caller reads
     * directly instead of using the return value.
     */
    private fun parseAidSidFromUri(uri: Uri?): ArrayMap<String, String?>? {
        if (uri == null) return null
        try {
            // Decoding the whole string once lets encoded nested queries show up as parameters,
            // for example "x=a%26aid%3Dline" becomes "x=a&aid=line", so aid is found.
            val decodedUri =
                Uri.parse(URLDecoder.decode(uri.toString(), StandardCharsets.UTF_8.name()))
            XLog.d(tag, "parseAidSidFromUri, decodeUri=$decodedUri")
            for (param in decodedUri.queryParameterNames) {
                XLog.v(tag, "parseAidSidFromUri, param=$param")
                // Names and values both come from the decoded form, so a nested name gets its value.
                getQueryParameterByParamName(decodedUri, param)
            }
            // The fragment and the app link are read from the uri as received, not from the
            // decoded copy.
            getFragmentFromUri(uri)
            parseAdTrackingFromFacebookAppLink(uri)

        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(tag, "parseAidSidFromUri, e=$e")
        }
        return adTrackingParamMap
    }

    private fun parseAdTrackingFromFacebookAppLink(uri: Uri?) {
        if (uri == null) return
        val targetUrl: String? = getAppLinkUrl(uri)
        XLog.i(tag, "parseAdTrackingFromFacebookAppLink, targetUrl=$targetUrl")
        if (targetUrl.isNullOrBlank()) return
        try {
            // getQueryParameter already decoded the value once, so this is a second round of
            // decoding.
            val decodeuri = URLDecoder.decode(targetUrl, "UTF-8")
            XLog.d(tag, "getAdTrackingFromFacebookAppLink, decodeURL=$decodeuri")
            // This recursion parses the nested link into the same map, so its parameters overwrite
            // same-named ones from the outer link.
            parseAidSidFromUri(Uri.parse(decodeuri))
        } catch (e: Exception) {
            XLog.e(tag, "getAdTrackingFromFacebookAppLink, e=$e")
        }
    }

    private fun getAppLinkUrl(data: Uri?): String? {
        // target_url is preferred, and al_applink_data is used only when target_url is missing or
        // blank.
        return if (data == null) {
            null
        } else if (!data.getQueryParameter("target_url").isNullOrBlank()) {
            data.getQueryParameter("target_url")
        } else if (!data.getQueryParameter("al_applink_data").isNullOrBlank()) {
            data.getQueryParameter("al_applink_data")
        } else {
            null
        }
    }

    private fun clearAllAdTrackingFromCookieExcept(exceptAdTrackingList: Array<String>, context: Context) {
        XLog.v(tag, "clearAllAdTrackingFromCookieExcept, adTrackingParams=$adTrackingParams")
        adTrackingParams.forEach {
            // Every listed name outside the exception list is removed, for example all but the
            // three sid names in the sid branch.
            if (!exceptAdTrackingList.contains(it)) {
                XLog.e(tag, "clearAllAdTrackingFromCookieExcept, adTrackingTypeName=$it")
                PineCone.getInstance(context).removeParamInCookieByName(it)
            }
        }
    }

    private fun ArrayMap<String, String?>.getOrNull(key: String): String? {
        // Gives null both for a missing key and for a key stored with a null value.
        return if (containsKey(key)) get(key) else null
    }

    private fun getQueryParameterByParamName(uri: Uri, paramName: String): String? {
        // For a repeated name, getQueryParameter gives the first value, which is what is stored.
        adTrackingParamMap[paramName] = uri.getQueryParameter(paramName)
        return uri.getQueryParameter(paramName)
    }

    private fun getFragmentFromUri(uri: Uri?): ArrayMap<String, String?> {
        val fragment = uri?.fragment
        if (!fragment.isNullOrBlank()) {
            // dropLastWhile removes empty trailing pieces, so "aid=line&" yields only "aid=line".
            val fragStrs = fragment.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            // Only the first "key=value" pair of the fragment is stored
            for (fragStr in fragStrs) {
                // A pair whose "=" is missing or is the first character is skipped, so "=x" stores
                // nothing.
                if (fragStr.indexOf("=") > 0) {
                    val key = fragStr.substring(0, fragStr.indexOf("="))
                    XLog.d(
                        tag,
                        "getFragmentFromUri, key=$key, val=${fragStr.replace("$key=", "")}"
                    )
                    // For "aid=line" the key is "aid" and the stored value is "line".
                    adTrackingParamMap[key] = fragStr.replace("$key=", "")
                    break
                }
            }
        }
        return adTrackingParamMap
    }
}
