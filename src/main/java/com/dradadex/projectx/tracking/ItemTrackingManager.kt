/*
 * Builds analytics events for the item page and hands each one to EventCenter.sendToGtm under an
 * event name taken from the private constants. Most methods send only a "dejavu_payload" built by
 * EventCenter.getDejavuPayload from an action, a page, a ref and sometimes an extra map. Methods
 * that take commodity data also add flat product fields such as sku, category, name and amount,
 * and they compute the amount either through getAmount or inline. The object keeps no mutable
 * state, so its methods can be called in any order and from any screen.
 */
package com.dradadex.projectx.tracking

import androidx.collection.ArrayMap
import com.google.gson.GsonBuilder
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.roundTo2DecimalPlaces
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

object ItemTrackingManager {
    /**
     * Public rather than private because sendViewItem also passes it to
     * FBConversionDataObject.getFBConversionData as the event name for the conversion data nested
     * in the payload.
     */
    const val EVENT_NAME_VIEW_CONTENT = "ViewContent"

    /**
     * These values are the event names that GTM receives. CLICK_TO_FAVORITE and CLICK_TO_DISFAVOR
     * are each sent by two methods, the item-level one and the grid one, so renaming either value
     * changes both events.
     */
    private const val VIEW_ITEM = "ViewItem"
    private const val CLICK_TO_SHARE_ITEM = "ClickToShareItem"
    private const val CLICK_ITEM_ANCHOR = "ClickItemAnchor"
    private const val CLICK_OPERATION_ANNOUNCEMENT = "ClickOperationAnnouncement"
    private const val SWIPE_MAIN_IMG = "SwipeMainImg"
    private const val CLICK_SEE_MORE_PACKAGE = "ClickSeeMorePackage"
    private const val CLICK_BUSINESS = "ClickBusiness"
    private const val CLICK_DISCOUNT = "ClickDiscount"
    private const val CLICK_COPY_DISCOUNT_COUPON = "ClickDiscountCoupon"
    private const val CLICK_SHIPMENT_INFO = "ClickShipmentInfo"
    private const val CLICK_SHIPMENT_FEE = "ClickShipmentFee"
    private const val CLICK_PAYMENT_INFO = "ClickPaymentInfo"
    private const val CLICK_GUARANTEE = "ClickGuarantee"
    private const val CLICK_REWARDS = "ClickRewards"
    private const val CLICK_REWARDS_DETAIL = "ClickRewardsDetail"
    private const val CLICK_EVENTS = "ClickEvents"
    private const val CLICK_EVENTS_DETAIL = "ClickEventsDetail"
    /**
     * This constant is sent by sendClickExtraBanner; searching by method name will not lead here.
     */
    private const val CLICK_TEACHING_BANNER = "ClickTeachingBanner"
    private const val VIEW_ITEM_RATING = "ViewItemRating"
    private const val CLICK_TO_VOTE = "ClickToVote"
    private const val CLICK_TO_UNVOTE = "ClickToUnvote"
    private const val CLICK_TO_FILTER_RATING = "ClickToFilterRating"
    private const val CLICK_TO_SORT_RATING = "ClickToSortRating"
    private const val CLICK_RATING_IMG = "ClickRatingImg"
    private const val SWIPE_RATING_IMG = "SwipeRatingImg"
    private const val CLICK_TO_BACK_TO_TOP = "ClickToBackToTop"
    private const val CLICK_TO_FAVORITE = "ClickToFavorite"
    private const val CLICK_TO_DISFAVOR = "ClickToDisfavor"
    private const val CLICK_COUPON_ACTIVITY = "ClickCouponActivity"
    private const val RECEIVE_DISCOUNT_COUPON = "ReceiveDiscountCoupon"
    private const val CHECK_DISCOUNT_COUPON_PRICE = "CheckDiscountCouponPrice"
    private const val CLICK_PACKAGE_PRICE_HIGHLIGHT = "ClickPackagePriceHighlight"
    private const val CLICK_MAIN_DISCOUNT = "ClickMainDiscount"
    private const val CLICK_DISCOUNT_BANNER = "ClickDiscountBanner"

    /**
     * Default page for the payloads. Rating filter, sort and view events use "itemRating" instead,
     * and the vote, rating-image and coupon-receive methods take the page from the caller.
     */
    const val DEJAVU_PAGE = "item"

    /**
     * Sends the page view for one commodity. Every product field is built with a string template,
     * so a null commodity or a null nested field arrives as the text "null" rather than being left
     * out.
     */
    fun sendViewItem(commodityData: CommodityData, ref: String) {
        val commodity = commodityData.commodity
        // The amount is 0.0 when either tracking string is null or blank; for example, "199" and
        // "0.3" give 59.7 after rounding.
        val amount = getAmount(commodity?.tracking?.paymentAmount, commodity?.tracking?.paymentPossibility)
        EventCenter.sendToGtm(
            VIEW_ITEM,
            mapOf(
                "sku_id" to "${commodity?.displayId}",
                "dejavu_contract_id" to "${commodity?.tracking?.trackingId}",
                "product_line" to "${commodity?.productLine}",
                "product_category" to "${commodity?.tracking?.productCategory}",
                "product_name" to "${commodity?.name}",
                "product_amount" to "$amount",
                "store_id" to "${commodity?.merchant?.displayId}",
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "pageview", DEJAVU_PAGE, ref, mapOf(
                        "commodity" to "${commodity?.tracking?.trackingId}",
                        "source_site" to "${commodity?.source_site}",
                        "fbConversionData" to FBConversionDataObject.getFBConversionData(
                            EVENT_NAME_VIEW_CONTENT, "vc", arrayListOf(commodityData.commodity)
                        )
                    )
                )
            )
        )
    }

    /**
     * The caller passes the id as is, not the commodity's trackingId, and the ref is fixed to
     * "a_item_share".
     */
    fun sendClickToShareItem(id: String) {
        EventCenter.sendToGtm(
            CLICK_TO_SHARE_ITEM,
            mapOf(
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "share",
                    DEJAVU_PAGE,
                    "a_item_share",
                    mapOf("commodity" to id)
                )
            )
        )
    }

    /**
     * The ref comes from the caller. sendClickSeeMorePackage and sendClickToBackToTop use the same
     * "anchor" action but with fixed refs.
     */
    fun sendClickItemAnchor(ref: String) {
        EventCenter.sendToGtm(
            CLICK_ITEM_ANCHOR,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, ref))
        )
    }

    /**
     * Starts a run of "showDetail" senders on DEJAVU_PAGE that differ only in their event constant
     * and fixed ref; a new detail click can follow the same pattern.
     */
    fun sendClickOperationAnnouncement() {
        EventCenter.sendToGtm(
            CLICK_OPERATION_ANNOUNCEMENT,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_announcement"))
        )
    }

    fun sendSwipeMainImg(ref: String) {
        EventCenter.sendToGtm(
            SWIPE_MAIN_IMG,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("swipe", DEJAVU_PAGE, ref))
        )
    }

    fun sendClickSeeMorePackage() {
        EventCenter.sendToGtm(
            CLICK_SEE_MORE_PACKAGE,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_item_SeeMorePackage"))
        )
    }

    fun sendClickBusiness() {
        EventCenter.sendToGtm(
            CLICK_BUSINESS,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_business"))
        )
    }

    fun sendClickDiscount() {
        EventCenter.sendToGtm(
            CLICK_DISCOUNT,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_discount"))
        )
    }

    /**
     * Uses the "copy" action, and the event name sent is the value of CLICK_COPY_DISCOUNT_COUPON.
     */
    fun sendCopyDiscountCoupon(ref: String) {
        EventCenter.sendToGtm(
            CLICK_COPY_DISCOUNT_COUPON,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("copy", DEJAVU_PAGE, ref))
        )
    }

    fun sendClickShipmentInfo() {
        EventCenter.sendToGtm(
            CLICK_SHIPMENT_INFO,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_shipmentInfo"))
        )
    }

    fun sendClickShipmentFee() {
        EventCenter.sendToGtm(
            CLICK_SHIPMENT_FEE,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_shipmentFee"))
        )
    }

    fun sendClickPaymentInfo() {
        EventCenter.sendToGtm(
            CLICK_PAYMENT_INFO,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_paymentInfo"))
        )
    }

    fun sendClickGuarantee() {
        EventCenter.sendToGtm(
            CLICK_GUARANTEE,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_guarantee"))
        )
    }

    /**
     * Sends CLICK_TEACHING_BANNER with ref "a_item_teachingBanner".
     */
    fun sendClickExtraBanner() {
        EventCenter.sendToGtm(
            CLICK_TEACHING_BANNER,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_teachingBanner"))
        )
    }

    fun sendClickRewards() {
        EventCenter.sendToGtm(
            CLICK_REWARDS,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_rewards"))
        )
    }

    /**
     * The detail variant takes its ref from the caller, while sendClickRewards uses a fixed ref;
     * sendClickEventsDetail has the same split.
     */
    fun sendClickRewardsDetail(ref: String) {
        EventCenter.sendToGtm(
            CLICK_REWARDS_DETAIL,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, ref))
        )
    }

    fun sendClickEvents() {
        EventCenter.sendToGtm(
            CLICK_EVENTS,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_events"))
        )
    }

    fun sendClickEventsDetail(ref: String) {
        EventCenter.sendToGtm(
            CLICK_EVENTS_DETAIL,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, ref))
        )
    }

    /**
     * The page is "itemRating", not DEJAVU_PAGE, so this view and the filter and sort events below
     * are grouped under a separate page.
     */
    fun sendViewItemRating() {
        EventCenter.sendToGtm(
            VIEW_ITEM_RATING,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("pageview", "itemRating", "a_item_rating_more"))
        )
    }

    /**
     * Both page and ref come from the caller, and the id goes into the extra map under
     * "commodity".
     */
    fun sendClickToVote(id: String, page: String, ref: String) {
        EventCenter.sendToGtm(
            CLICK_TO_VOTE,
            mapOf(
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "vote",
                    page,
                    ref,
                    mapOf("commodity" to id)
                )
            )
        )
    }

    /**
     * Mirrors sendClickToVote, changing only the event constant and the "unvote" action.
     */
    fun sendClickToUnVote(id: String, page: String, ref: String) {
        EventCenter.sendToGtm(
            CLICK_TO_UNVOTE,
            mapOf(
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "unvote",
                    page,
                    ref,
                    mapOf("commodity" to id)
                )
            )
        )
    }

    /**
     * The page is fixed to "itemRating", as in sendClickToSortRating; only the ref varies.
     */
    fun sendClickToFilterRating(ref: String) {
        EventCenter.sendToGtm(
            CLICK_TO_FILTER_RATING,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("filter", "itemRating", ref))
        )
    }

    fun sendClickToSortRating(ref: String) {
        EventCenter.sendToGtm(
            CLICK_TO_SORT_RATING,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("sorting", "itemRating", ref))
        )
    }

    /**
     * The page is a parameter, unlike the filter and sort senders, so the caller decides which
     * page an image click is counted under.
     */
    fun sendClickRatingImg(page: String, ref: String) {
        EventCenter.sendToGtm(
            CLICK_RATING_IMG,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showImg", page, ref))
        )
    }

    fun sendSwipeRatingImg(page: String, ref: String) {
        EventCenter.sendToGtm(
            SWIPE_RATING_IMG,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("swipe", page, ref))
        )
    }

    fun sendClickToBackToTop() {
        EventCenter.sendToGtm(
            CLICK_TO_BACK_TO_TOP,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_item_backToTop"))
        )
    }

    /**
     * Sends the same flat product fields as sendViewItem but without store_id or conversion data.
     * Here dejavu_contract_id interpolates the tracking object itself, so its value is whatever
     * that object's toString yields.
     */
    fun sendClickToFavorite(commodityData: CommodityData) {
        val commodity = commodityData.commodity
        EventCenter.sendToGtm(
            CLICK_TO_FAVORITE,
            mapOf(
                "sku_id" to "${commodity?.displayId}",
                "dejavu_contract_id" to "${commodity?.tracking}",
                "product_line" to "${commodity?.productLine}",
                "product_category" to "${commodity?.tracking?.productCategory}",
                "product_name" to "${commodity?.name}",
                "product_amount" to getAmount(commodity?.tracking?.paymentAmount, commodity?.tracking?.paymentPossibility).toString(),
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "favorite", DEJAVU_PAGE, "a_item_favorite", mapOf(
                        "commodity" to "${commodity?.tracking?.trackingId}",
                        "source_site" to "${commodity?.source_site}"
                    )
                )
            )
        )
    }

    /**
     * Mirrors sendClickToFavorite, changing only the event constant, the "disfavor" action and the
     * "a_item_disfavor" ref.
     */
    fun sendClickToDisfavor(commodityData: CommodityData) {
        val commodity = commodityData.commodity
        EventCenter.sendToGtm(
            CLICK_TO_DISFAVOR,
            mapOf(
                "sku_id" to "${commodity?.displayId}",
                "dejavu_contract_id" to "${commodity?.tracking}",
                "product_line" to "${commodity?.productLine}",
                "product_category" to "${commodity?.tracking?.productCategory}",
                "product_name" to "${commodity?.name}",
                "product_amount" to getAmount(commodity?.tracking?.paymentAmount, commodity?.tracking?.paymentPossibility).toString(),
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "disfavor", DEJAVU_PAGE, "a_item_disfavor", mapOf(
                        "commodity" to "${commodity?.tracking?.trackingId}",
                        "source_site" to "${commodity?.source_site}"
                    )
                )
            )
        )
    }

    /**
     * For a recommended grid card. The amount is computed inline, not through getAmount, and is
     * not rounded. A null trackingPaymentAmount falls back to "0.0". A null card or null tracking
     * makes amount null, so product_amount is sent as "null".
     */
    fun sendClickGridItemToFavorite(recommendCommodity: BaseListCommodityData?, position: Int) {
        val amount = recommendCommodity?.tracking?.run {
            Utils.parseDouble(this.trackingPaymentAmount ?: "0.0") * this.defaultPaymentPossibility
        }
        EventCenter.sendToGtm(
            CLICK_TO_FAVORITE,
            mapOf(
                "sku_id" to "${recommendCommodity?.displayId}",
                "dejavu_contract_id" to "${recommendCommodity?.tracking}",
                "product_line" to "${recommendCommodity?.productLine}",
                "product_category" to "${recommendCommodity?.tracking?.productCategory}",
                "product_name" to "${recommendCommodity?.name}",
                "product_amount" to "$amount",
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "favorite", DEJAVU_PAGE, "a_item_gridRecommendSimilarity_${position}", mapOf(
                        "commodity" to "${recommendCommodity?.tracking?.trackingId}",
                        "source_site" to "${recommendCommodity?.sourceSite}"
                    )
                )
            )
        )
    }

    /**
     * Mirrors sendClickGridItemToFavorite, changing only the event constant and the "disfavor"
     * action.
     */
    fun sendClickGridItemToDisfavor(recommendCommodity: BaseListCommodityData?, position: Int) {
        val amount = recommendCommodity?.tracking?.run {
            Utils.parseDouble(this.trackingPaymentAmount ?: "0.0") * this.defaultPaymentPossibility
        }
        EventCenter.sendToGtm(
            CLICK_TO_DISFAVOR,
            mapOf(
                "sku_id" to "${recommendCommodity?.displayId}",
                "dejavu_contract_id" to "${recommendCommodity?.tracking}",
                "product_line" to "${recommendCommodity?.productLine}",
                "product_category" to "${recommendCommodity?.tracking?.productCategory}",
                "product_name" to "${recommendCommodity?.name}",
                "product_amount" to "$amount",
                "dejavu_payload" to EventCenter.getDejavuPayload(
                    "disfavor", DEJAVU_PAGE, "a_item_gridRecommendSimilarity_${position}", mapOf(
                        "commodity" to "${recommendCommodity?.tracking?.trackingId}",
                        "source_site" to "${recommendCommodity?.sourceSite}"
                    )
                )
            )
        )
    }

    fun sendClickCouponActivity() {
        EventCenter.sendToGtm(
            CLICK_COUPON_ACTIVITY,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_couponActivity"))
        )
    }

    /**
     * The caller supplies both page and ref, so this event can be counted under a page other than
     * DEJAVU_PAGE.
     */
    fun sendReceiveDiscountCoupon(page: String, ref: String) {
        EventCenter.sendToGtm(
            RECEIVE_DISCOUNT_COUPON,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("receive", page, ref))
        )
    }

    /**
     * Uses the "showDetail" action on DEJAVU_PAGE, with a ref chosen by the caller.
     */
    fun sendCheckDiscountCouponPrice(ref: String) {
        EventCenter.sendToGtm(
            CHECK_DISCOUNT_COUPON_PRICE,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, ref))
        )
    }

    fun sendClickPackagePriceHighlight() {
        EventCenter.sendToGtm(
            CLICK_PACKAGE_PRICE_HIGHLIGHT,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_item_packagePriceHighlight"))
        )
    }

    fun sendClickMainDiscount() {
        EventCenter.sendToGtm(
            CLICK_MAIN_DISCOUNT,
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE,"a_item_mainDiscount"))
        )
    }

    fun sendClickDiscountBanner() {
        EventCenter.sendToGtm(CLICK_DISCOUNT_BANNER, mapOf("dejavu_payload" to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE,"a_item_discount_banner")))
    }

    /**
     * Logs its inputs, then sends under the literal event name "dejavu", which is not one of the
     * constants above. trackingValues is turned into one JSON string and nested under "payload" in
     * the extra map.
     */
    fun sendClickNewProductTag(commodityId: String?, ref: String, trackingValues: ArrayList<ArrayMap<String, Any>>) {
        XLog.d("sendClickNewProductTag", "commodityId=$commodityId, ref=$ref, trackingValues=$trackingValues")
        EventCenter.sendToGtm(
            "dejavu",
            mapOf(
                "dejavu_payload" to EventCenter.getDejavuPayload("click", DEJAVU_PAGE, ref, mapOf("payload" to getPayload(trackingValues)))
            )
        )
    }


    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * serializeNulls keeps keys whose values are null as JSON null instead of dropping them, so
     * [{"a": null}] keeps its "a" key. A new Gson instance is built on every call.
     */
    private fun getPayload(payloads: List<ArrayMap<String, Any>>): String {
        return GsonBuilder().serializeNulls().create().toJson(payloads)
    }

    private fun getAmount(paymentAmount: String?, paymentPossibility: String?): Double {
        return if (paymentAmount.isNullOrBlank() || paymentPossibility.isNullOrBlank()) 0.0
        else (paymentAmount.toDouble() * paymentPossibility.toDouble()).roundTo2DecimalPlaces()
    }
}
