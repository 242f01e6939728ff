/*
 * Sends analytics events for recommended-item views and for adding or removing a favorite, each as
 * a named event plus a map handed to EventCenter.sendToGtm. Every map carries a payload that
 * EventCenter.getDejavuPayload builds from an action label, a page, a ref and extra fields. The
 * favorite and disfavor paths also derive a product amount from the commodity's tracking data. The
 * two click methods are identical except for the event name and action label, so a change to one
 * usually needs the same change in the other.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils

object FunctionalByPageTracking {
    private const val VIEW_RECOMMENDED_ITEMS = "ViewRecommendedItems"
    private const val CLICK_TO_FAVORITE = "ClickToFavorite"
    private const val CLICK_TO_DISFAVOR = "ClickToDisfavor"
    /**
     * Key under which every event of this object carries the getDejavuPayload result; the other
     * keys here are used only by the favorite and disfavor events.
     */
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val SKU_ID = "sku_id"
    private const val DEJAVU_CONTRACT_ID = "dejavu_contract_id"
    private const val PRODUCT_LINE = "product_line"
    private const val PRODUCT_CATEGORY = "product_category"
    private const val PRODUCT_NAME = "product_name"
    private const val PRODUCT_AMOUNT = "product_amount"

    /**
     * ref is not passed as getDejavuPayload's ref argument, which gets null; it travels in the
     * extra map instead, next to url and keyword. page falls back to "main" when omitted.
     */
    fun sendViewRecommendedItems(
        page: String? = "main",
        type: String,
        commodity: String,
        contents: String,
        currentPageUrl: String? = "",
        keyword: String? = "",
        ref: String? = ""
    ) {
        EventCenter.sendToGtm(
            VIEW_RECOMMENDED_ITEMS,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "recommended",
                    page,
                    null,
                    mapOf(
                        "type" to type,
                        "url" to currentPageUrl,
                        "commodity" to commodity,
                        "contents" to contents,
                        "keyword" to keyword,
                        "ref" to ref
                    )
                )
            )
        )
    }

    fun sendClickFavorItems(
        page: String,
        ref: String,
        searchedCommodity: BaseListCommodityData?
    ) {
        // A null commodity sends nothing at all.
        searchedCommodity?.let { commodity ->
            val productAmount =
                searchedCommodity.tracking?.let {
                    // A missing payment amount is parsed from "0.0"; when tracking itself is null,
                    // productAmount stays null and is sent as null.
                    val trackingPaymentAmount = Utils.parseDouble(it.trackingPaymentAmount ?: "0.0")
                    // The amount is payment amount times possibility, e.g. "200.0" with a
                    // possibility of 0.25 gives 50.0; unlike the flash-sale path, this value is
                    // not rounded.
                    trackingPaymentAmount * it.defaultPaymentPossibility
                }
            val categories = searchedCommodity.categories

            // The same tracking id is sent twice: as the contract id at top level, and as
            // "commodity" in the payload extras, where null becomes an empty string.
            EventCenter.sendToGtm(
                CLICK_TO_FAVORITE,
                mapOf(
                    SKU_ID to commodity.displayId,
                    DEJAVU_CONTRACT_ID to searchedCommodity.tracking?.trackingId,
                    PRODUCT_LINE to searchedCommodity.productLine,
                    PRODUCT_CATEGORY to categories?.text,
                    PRODUCT_NAME to searchedCommodity.name,
                    PRODUCT_AMOUNT to productAmount,
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        "favorite",
                        page,
                        ref,
                        mapOf(
                            "commodity" to (searchedCommodity.tracking?.trackingId ?: ""),
                            "source_site" to (searchedCommodity.sourceSite ?: "")
                        )
                    )
                )
            )
        }
    }

    /**
     * Mirror of sendClickFavorItems; only the event name and the "disfavor" action label differ.
     */
    fun sendClickDisfavorItems(
        page: String,
        ref: String,
        searchedCommodity: BaseListCommodityData?
    ) {
        searchedCommodity?.let { commodity ->
            val productAmount =
                searchedCommodity.tracking?.let {
                    val trackingPaymentAmount = Utils.parseDouble(it.trackingPaymentAmount ?: "0.0")
                    trackingPaymentAmount * it.defaultPaymentPossibility
                }
            val categories = searchedCommodity.categories

            EventCenter.sendToGtm(
                CLICK_TO_DISFAVOR,
                mapOf(
                    SKU_ID to commodity.displayId,
                    DEJAVU_CONTRACT_ID to searchedCommodity.tracking?.trackingId,
                    PRODUCT_LINE to searchedCommodity.productLine,
                    PRODUCT_CATEGORY to categories?.text,
                    PRODUCT_NAME to searchedCommodity.name,
                    PRODUCT_AMOUNT to productAmount,
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        "disfavor",
                        page,
                        ref,
                        mapOf(
                            "commodity" to (searchedCommodity.tracking?.trackingId ?: ""),
                            "source_site" to (searchedCommodity.sourceSite ?: "")
                        )
                    )
                )
            )
        }
    }
}
