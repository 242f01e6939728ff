/*
 * Turns one incoming deeplink Uri into Android Intents, one builder per destination page, each
 * Intent carrying the extras that page reads. The base class is built from the raw Uri plus two
 * fixed strings, and the builders read the link through the `deeplink` getter. They take ids from
 * path segments via getNextPath, from query parameters, or from the "ref" entry of the fragment
 * via getUriFragmentByKey, and most also add tracking_list=1. The builders keep no mutable state
 * between calls, so callers can run them in any order and any number of times.
 */
package com.fensavel.pinecone.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.deeplink.BaseHandleIntentImp
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getDecoderQueryParamsMap
import com.dradadex.projectx.utils.getNextPath
import com.dradadex.projectx.utils.isNumeric
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import java.net.URLDecoder

/**
 * Because this is a data class, equals, hashCode and toString come from tempUri alone, so two
 * instances made from the same Uri compare equal.
 */
data class HandleIntentImp constructor(private val tempUri: Uri) : BaseHandleIntentImp(tempUri, "shopapp", ".shopapp.example"), PconeHandleIntent{
    private val handleIntentImpTag = this.javaClass.simpleName
    /**
     * Read once, when the object is built, and it may be null; its only use is the checkTracking
     * call in getWebViewIntent.
     */
    private val context: Context? = ProjectXInitializedManager.applicationContext
    /**
     * This property has no backing field, so every read of `deeplink` in the builders calls
     * convertDeeplink again instead of reusing a cached Uri.
     */
    private val deeplink: Uri
    get() = convertDeeplink

    // Returns the value of "key=" from an "&"-separated fragment: null for a blank fragment, "" when not found
    private fun getUriFragmentByKey(fragmentFromUri: String?, key: String): String? {
        // A null or blank fragment returns null here, while a fragment that lacks the key falls
        // through and returns "". Callers use that difference to decide whether to log.
        if(fragmentFromUri.isNullOrBlank()) return null
        var strFragment = ""
        if (!FormCheckUtil.checkEmptyNull(fragmentFromUri)) {
            // Example: fragment "a=1&ref=home" with key "ref" splits into ["a=1", "ref=home"] and
            // returns "home". The value is returned as it appears in the fragment; it is not
            // URL-decoded.
            val splitList: List<String> =
                fragmentFromUri!!.split("&")
            for (it in splitList) {
                // Matching on "$key=" rather than "$key" keeps "refx=1" from matching "ref". If
                // the key appears twice, the break means the first entry wins.
                if (!FormCheckUtil.checkEmptyNull(it) && it.startsWith("$key=")) {
                    // Only the leading "key=" is removed, so "ref=a=b" yields "a=b".
                    strFragment = it.removePrefix("$key=")
                    break
                }
            }
        }
        return strFragment
    }

    override fun getMainPageIntent(): Intent {
        XLog.v("DeeplinkModel", "getMainPageIntent, deeplink=$deeplink")
        return Intent()
    }

    override fun getItemIntent(): Intent {
        XLog.v("DeeplinkModel", "getItemIntent, deeplink=$deeplink")
        val intentTemp = Intent()
        val gmc = deeplink.getDecoderQueryParamsMap()["gmc"]

        // The gmc extra is added when utm_campaign is "gsa" or gmc is "1". With
        // "?utm_campaign=gsa" and no gmc parameter, the extra is still put, and its value is null.
        if(deeplink.getDecoderQueryParamsMap()["utm_campaign"] == "gsa" || gmc == "1") {
            intentTemp.putExtra("gmc", gmc)
        }
        XLog.d("DeeplinkModel","getItemIntent, gmc=$gmc")
        // The product id is whatever getNextPath returns for "info". It is stored only when it is
        // non-blank, so a missing id leaves no "product_id" extra at all.
        val productId = deeplink.getNextPath("info")
        if(!productId.isNullOrBlank()) {
            intentTemp.putExtra("product_id", productId)
        }
        XLog.d("DeeplinkModel","getItemIntent, productId=$productId")
        // null means the fragment was blank and "" means it has no ref. Either way nothing is
        // stored, so the outer null check only controls the log line.
        val ref: String? = getUriFragmentByKey(deeplink.fragment, "ref")
        if (ref != null) {
            XLog.d("DeeplinkModel","getItemIntent, ref=$ref")
            if(!ref.isNullOrBlank()){
                intentTemp.putExtra("ref", ref)
            }
        }

        return intentTemp
    }

    override fun getOrderIntent(): Intent {
        val intentTemp = Intent()
        // The first path segment becomes the order status, or "" when the path is empty. orderNo
        // is put even when it is null.
        val orderStatus = if (deeplink.pathSegments.isNotEmpty()) deeplink.pathSegments.first() else ""
        val orderNo = deeplink.getNextPath("info")
        XLog.v("DeeplinkModel", "getOrderIntent, deeplink=$deeplink, orderStatus=$orderStatus, orderNo=$orderNo")
        intentTemp.putExtra("tracking_list", 1)
        intentTemp.putExtra("orderStatus", orderStatus)
        intentTemp.putExtra("orderNo", orderNo)
        return intentTemp
    }

    override fun getMyFavoriteIntent(): Intent {
        val intentTemp = Intent()
        XLog.v("DeeplinkModel", "getMyFavoriteIntent, deeplink=$deeplink")
        intentTemp.putExtra("tracking_list", 1)
        intentTemp.putExtra("mode", "favorite")
        intentTemp.putExtra("from_bottom_navi", false)
        return intentTemp
    }

    override fun getHistoryIntent(): Intent {
        val intentTemp = Intent()
        XLog.v("DeeplinkModel", "getHistoryIntent, deeplink=$deeplink")
        intentTemp.putExtra("tracking_list", 1)
        intentTemp.putExtra("mode", "history")
        intentTemp.putExtra("from_bottom_navi", false)
        return intentTemp
    }

    override fun getMyCouponsIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel", "getMyCouponsIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment")
        // The first path segment is passed through unchecked as CouponType, or "" when there is
        // none.
        val couponPathSegment = if (deeplink.pathSegments.isNotEmpty()) deeplink.pathSegments.first() else ""
        XLog.i("DeeplinkModel", "getMyCouponsIntent, couponPathSegment=$couponPathSegment, deeplink=$deeplink")
        intentTemp.putExtra("CouponType", couponPathSegment)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getUserCenterIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getSubscribeStoreIntent(): Intent {
        val intentTemp = Intent()
        // setFlags replaces any existing flags, so NEW_TASK is the only flag this Intent carries.
        intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentTemp.putExtra("mode", "subscribedStore")
        intentTemp.putExtra("tracking_source", 35)
        intentTemp.putExtra("from_bottom_navi", false)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getNotificationSettingIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getUserCenterSettingIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getEventListIntent(): Intent {
        val intentTemp = Intent()
        // "mode" is an Int here, while the favorite, history and store builders put a String under
        // the same key. The receiving page has to read it with the matching type.
        intentTemp.putExtra("mode", 1)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getWebViewIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel", "getWebViewIntent,deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment")
        // getQueryParameter returns the decoded value, so a percent-encoded url parameter reaches
        // the extras already decoded.
        val linkUrl = deeplink.getQueryParameter("url")
        // When the url parameter is missing or blank, the method returns a bare Intent with no
        // extras, not even tracking_list.
        if(!linkUrl.isNullOrBlank()) {
            val url = linkUrl
            val decodeURL: Uri =  Uri.parse(url)
            XLog.e("DeeplinkModel", "getWebViewIntent, linkUrl=$linkUrl, decodeURL=$url")
            val ref = getUriFragmentByKey(decodeURL.fragment, "ref")
            if(!ref.isNullOrBlank()){
                intentTemp.putExtra("dejavu_ref", ref)
            }

            intentTemp.putExtra("tracking_list", 1 )
            intentTemp.putExtra("url", url)
            // The target url is parsed again here. The context passed in may be null if
            // ProjectXInitializedManager had none when this object was built.
            KTActivityNavigator.checkTracking(context, Uri.parse(url))
        }
        return intentTemp
    }

    override fun getCustomServiceIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel", "getCustomServiceIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment")
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getCustomServiceTicketIntent(): Intent {
        val intentTemp = Intent()
        // order_id comes from the query string and ticket_id from the segment getNextPath returns
        // for "tickets". Both are put even when null.
        val orderId = deeplink.getQueryParameter("order_id")
        val ticketId = deeplink.getNextPath("tickets")
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel", "getCustomServiceTicketIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment, orderId=$orderId, ticketId=$ticketId")
        intentTemp.putExtra("order_id", orderId)
        intentTemp.putExtra("tracking_list", 1)
        intentTemp.putExtra("ticket_id", ticketId)
        return intentTemp
    }

    override fun getMessageCenterIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getMessageListPageIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel","getMessageListPageIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment")
        // Only the three listed first segments pass through. Any other value, or an empty path,
        // maps to "", so the page gets a known type or an empty string.
        val messageType: String = when (deeplink.pathSegments?.getOrNull(0)) {
            "system" -> "system"
            "promotion" -> "promotion"
            "order" -> "order"
            else -> ""
        }
        intentTemp.putExtra("message_type", messageType)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getCheckInPageIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getCheckInGiftsPageIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getQaListPageIntent(): Intent {
        val intentTemp = Intent()
        // The product id is the segment getNextPath returns for "qalist", and it is put even when
        // null.
        val productId = deeplink.getNextPath("qalist")
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel","getProductReviewPageIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment, productId=$productId")
        intentTemp.putExtra("product_id", productId)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getProductReviewPageIntent(): Intent {
        val intentTemp = Intent()
        // "reviews" is tried first and "review" only when that gives nothing.
        // getStoreReviewPageIntent checks them in the opposite order.
        var displayId  = deeplink.getNextPath("reviews")
        if(displayId.isNullOrBlank()) {
            displayId  = deeplink.getNextPath("review")
        }
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel","getProductReviewPageIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment, displayId=$displayId")
        intentTemp.putExtra("display_id", displayId)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }


    override fun getProductPopularPageIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("mode", 1)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }
    override fun getProductNewPageIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel","getProductNewPageIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment")
        //負責最新推薦商品的 displayId
        intentTemp.putExtra("display_id", "")
        intentTemp.putExtra("mode", 3)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getProductCategoryIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        // The first path segment is the category id. Its isNumeric result is only logged and does
        // not gate the parse below.
        val categoryId = deeplinkPathSegments.getOrNull(0)
        val categoryIdIsNumeric = categoryId?.isNumeric()
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.i("DeeplinkModel","getProductCategoryIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment, categoryId=$categoryId, categoryId?.isNumeric=$categoryIdIsNumeric")
        // The parsed Int, not the raw segment, is stored under "id". What a non-numeric or null
        // segment becomes depends on Utils.parseInt.
        val categoryIdIntVal = Utils.parseInt(categoryId)
        XLog.v("DeeplinkModel", "getProductCategoryIntent, categoryIdIntVal=$categoryIdIntVal")
        intentTemp.putExtra("id", categoryIdIntVal)
        intentTemp.putExtra("tracking_list", 1)
        // As in getSubscribeStoreIntent, setFlags replaces any earlier flags, leaving only
        // BROUGHT_TO_FRONT.
        intentTemp.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        return intentTemp
    }

    override fun getStoreReviewPageIntent(): Intent {
        val intentTemp = Intent()
        // The merchant id is the segment after "review", falling back to the segment after
        // "reviews".
        var merchantId = deeplink.getNextPath("review")
        if(merchantId.isNullOrBlank()) {
            merchantId = deeplink.getNextPath("reviews")
        }
        val deeplinkPathSegments = deeplink.pathSegments
        val deeplinkQuery = deeplink.query
        val deeplinkFragment = deeplink.fragment
        XLog.v("DeeplinkModel", "getStoreReviewPageIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments, deeplink.query=$deeplinkQuery, deeplink.fragment=$deeplinkFragment, merchantId=$merchantId")
        intentTemp.putExtra("merchant_id", merchantId)
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getBrandsPageIntent(): Intent {
        val intentTemp = Intent()
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

    override fun getStorePageIntent(): Intent {
        val intentTemp = Intent()
        val deeplinkPathSegments = deeplink.pathSegments
        XLog.v("DeeplinkModel", "getStorePageIntent, deeplink=$deeplink, deeplink.pathSegments=$deeplinkPathSegments")
        // The merchant id is the first path segment, or null when the path is empty.
        val merchantId = deeplink.pathSegments.getOrNull(0)
        val hl = deeplink.getQueryParameter("hl")
        // Only the exact string "1" counts as true, so "?isFromBottomTab=true" gives false.
        val isFromBottomTab: Boolean = deeplink.getQueryParameter("isFromBottomTab")== "1"
        XLog.v("DeeplinkModel", "getStorePageIntent, merchantId=$merchantId, hl=$hl, isFromBottomTab=$isFromBottomTab")
        intentTemp.putExtra("merchant_id", merchantId)
        intentTemp.putExtra("hl", hl)
        // The query name is isFromBottomTab, but the extra key is isFromBottomNaviTab; the two
        // differ.
        intentTemp.putExtra("isFromBottomNaviTab", isFromBottomTab)
        val fragment = getUriFragmentByKey(deeplink.fragment, "ref")
        // Only a non-blank ref is stored, under "dejavu_ref", the same key getWebViewIntent uses.
        if(fragment != null){
            XLog.v("DeeplinkModel", "getStorePageIntent, ref=$fragment")
            if(!fragment.isNullOrBlank()){
                intentTemp.putExtra("dejavu_ref", fragment)
            }
        }
        intentTemp.putExtra("tracking_list", 1)
        return intentTemp
    }

     override fun getOutsideIntent(): Intent {
        // Unlike the other builders, this one returns an ACTION_VIEW Intent with the converted
        // deeplink as its data and no extras, leaving the system to resolve which app handles it.
        return Intent(Intent.ACTION_VIEW, deeplink)
    }

    override fun getUnconfirmedWebViewIntent(): Intent {
        val intentTemp = Intent()
        XLog.e("DeeplinkModel", "getUnconfirmedWebViewIntent, linkUrl: $tempUri, deeplink=$deeplink")
        intentTemp.putExtra("tracking_list", 1)
        // The raw constructor Uri is sent as the url, not the converted `deeplink`, so the page
        // receives the link exactly as it arrived.
        intentTemp.putExtra("url", "$tempUri")
        return intentTemp
    }
 }
