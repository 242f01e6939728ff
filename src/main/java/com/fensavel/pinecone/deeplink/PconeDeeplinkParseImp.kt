/*
 * Sorts a deeplink Uri into app destinations by testing its host and first path segment with
 * helpers inherited from BaseDeeplinkParseImp, which is given the scheme "pcone" and the domain
 * suffix ".pcone.com.tw". Each predicate answers one route on its own. Routes that share a host
 * are kept apart by negating the more specific checks, such as store versus review or subscribes,
 * and product category versus qalist, review, popular or new. The two https checks skip the
 * helpers and read the raw tempUri.
 */
package com.fensavel.pinecone.deeplink

import android.net.Uri
import com.dradadex.projectx.deeplink.BaseDeeplinkParseImp
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.isNumeric

data class PconeDeeplinkParseImp(
    private val tempUri: Uri
) : BaseDeeplinkParseImp(tempUri, "pcone", ".pcone.com.tw"), PconeDeeplinkParse {

    private val deeplinkParseImpTag = this::class.java.simpleName

    /**
     * There is no backing field, so every read returns convertDeeplink afresh.
     */
    private val deeplink: Uri get() = convertDeeplink

    // 首頁
    override fun isToMainPage(): Boolean {
        return (isHostEquals("product") && isFirstPathSegmentsEqual("0")) || isHostEquals("")
    }

    // 商品細節
    override fun isToItem(): Boolean {
        return isHostEquals("product") && isFirstPathSegmentsEqual("info")
    }

    // 個人中心設定
    override fun isToUserCenterSetting(): Boolean {
        return isHostEquals("account") &&
                (isFirstPathSegmentsEqual("setting") || isFirstPathSegmentsEqual("settings"))
    }

    // 個人中心
    override fun isToUserCenter(): Boolean {
        return !isToUserCenterSetting() && ( isHostEquals("account") && isFirstPathSegmentsEqual(""))
    }

    // 訂閱賣場
    override fun isToSubscribeStore(): Boolean {
        return isHostEquals("store") && isFirstPathSegmentsEqual("subscribes")
    }

    // 通知設定
    override fun isToNotificationSetting(): Boolean {
        return isHostEquals("notification") &&
                (isFirstPathSegmentsEqual("setting") || isFirstPathSegmentsEqual("settings"))
    }

    // 賣場評論頁面
    override fun isStoreReviewPage(): Boolean {
        return isHostEquals("store") &&
                (isFirstPathSegmentsEqual("review") || isFirstPathSegmentsEqual("reviews"))
    }

    // 賣場頁面
    override fun isStorePage(): Boolean {
        return isHostEquals("store") && !(isStoreReviewPage() || isToSubscribeStore())
    }

    // 品牌
    override fun isBrandsPage(): Boolean {
        return isHostEquals("brands")
    }

    // 瀏覽紀錄
    override fun isToHistory(): Boolean {
        return isHostEquals("history")
    }

    // 我的收藏
    override fun isToMyFavorite(): Boolean {
        return (isHostEquals("collection") || (isHostEquals("collect") && isFirstPathSegmentsEqual("list")))
    }

    // 收藏項目
    override fun isAddToMyFavoriteByDeeplink(): Boolean {
        return isHostEquals("collection") && isFirstPathSegmentsEqual("add")
    }

    // 活動列表頁
    override fun isToEventList(): Boolean {
        return (isHostEquals("event") &&  isFirstPathSegmentsEqual("list")) ||
                (isHostEquals("events"))
    }

    // 我的優惠券
    override fun isToMyCoupons(): Boolean {
        return isHostEquals("coupon") || isHostEquals("coupons")
    }

    // custom webview
    override fun isToWebView(): Boolean {
        return isHostEquals("web") && isFirstPathSegmentsEqual("link")
    }

    // 服務中心
    override fun isToCustomService(): Boolean {
        return !isToCustomServiceTicket() && isHostEquals("service") && isFirstPathSegmentsEqual("")
    }

    // 提交提問單
    override fun isToCustomServiceTicket(): Boolean {
        return isHostEquals("service") && isFirstPathSegmentsEqual("tickets")
    }

    // 訊息中心
    override fun isToMessageCenter(): Boolean {
        return !isToMessageListPage() && isHostEquals("message") && isFirstPathSegmentsEqual("")
    }

    // 訊息列表頁
    override fun isToMessageListPage(): Boolean {
        // Only the order, promotion and system segments reach the list page, and isToMessageCenter
        // excludes exactly these.
        return (isHostEquals("message") && isFirstPathSegmentsEqual("order"))
                || (isHostEquals("message") && isFirstPathSegmentsEqual("promotion"))
                || (isHostEquals("message") && isFirstPathSegmentsEqual("system"))
    }


    // checkIn每日簽到
    override fun isToCheckInPage(): Boolean {
        return (isHostEquals("checkin") && isFirstPathSegmentsEqual("daily"))
    }

    // checkIn紅利兌換
    override fun isToCheckInGiftsPage(): Boolean {
        return (isHostEquals("checkin") && isFirstPathSegmentsEqual("gifts"))
    }

    // 商品分類
    override fun isToProductCategory(): Boolean {
        // getOrNull avoids an index exception when the link has no path segments.
        val cuteId = deeplink.pathSegments.getOrNull(0).isNumeric()
        return (!isToQaList() && !isToProductReview() && !isToProductPopular() && !isToProductNew() &&
                isHostEquals("product") && !isFirstPathSegmentsEqual("") && cuteId)
    }

    // 商品QA問與答列表
    override fun isToQaList(): Boolean {
        return isHostEquals("product") && isFirstPathSegmentsEqual("qalist")
    }

    // 商品評論頁面
    override fun isToProductReview(): Boolean {
        return isHostEquals("product") &&
                (isFirstPathSegmentsEqual("review") || isFirstPathSegmentsEqual("reviews"))
    }

    // 商品熱銷頁面
    override fun isToProductPopular(): Boolean {
        return isHostEquals("product") && isFirstPathSegmentsEqual("popular")
    }

    // 商品新品頁面
    override fun isToProductNew(): Boolean {
        return isHostEquals("product") && isFirstPathSegmentsEqual("new")
    }

    /* 外部連結 */
    override fun isToOutside(): Boolean {
        XLog.v("DeeplinkModel", "isToOutside, tempUri.host=${tempUri.host}, tempUri=$tempUri")
        // With a null host the safe call yields null, so both this check and
        // isToUnconfirmedWebView return false. An http link also fails both checks.
        return tempUri.scheme == "https" && tempUri.host?.endsWith(".pcone.com.tw") == false
    }

    /* 站內連結 */
    override fun isToUnconfirmedWebView(): Boolean {
        return tempUri.scheme == "https" && tempUri.host?.endsWith(".pcone.com.tw") == true
    }
}
