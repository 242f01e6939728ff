/*
 * Sends home-page analytics events through EventCenter.sendToGtm, each with a getDejavuPayload
 * payload tagged with the page name DEJAVU_PAGE. Most methods send a fixed event name, action
 * label and ref. The cover-close event varies its ref by the announcement id. Favorite toggles are
 * delegated to FunctionalByPageTracking with a ref built from the list position.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.EventCenter

object HomepageTrackingManager {
    private const val VIEW_MAIN = "ViewMain"
    private const val CLICK_KD_TAB = "ClickKDTab"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val PRODUCTS = "products"
    private const val CLOSE = "close"
    private const val DEJAVU = "dejavu"
    /**
     * Public, unlike the other constants, so callers outside this object can tag home-page events
     * with the same page name.
     */
    const val DEJAVU_PAGE = "main"

    fun sendViewMain(products: String, ref: String) {
        EventCenter.sendToGtm(
            VIEW_MAIN,
            mapOf(
                PRODUCTS to products,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    fun sendClickKDTab(ref: String) {
        EventCenter.sendToGtm(
            CLICK_KD_TAB,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "tab",
                    DEJAVU_PAGE,
                    ref
                )
            )
        )
    }

    /**
     * Scroll-to-top and cover clicks share the same literal event name and differ only in their
     * ref.
     */
    fun sendClickScrollTop() {
        EventCenter.sendToGtm(
            "未訂",
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "anchor",
                    DEJAVU_PAGE,
                    "a_main_backToTop"
                )
            )
        )
    }

    fun sendClickCover() {
        EventCenter.sendToGtm(
            "未訂",
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "anchor",
                    DEJAVU_PAGE,
                    "a_main_popupAnnouncement"
                )
            )
        )
    }

    fun sendCloseCover(displayId: String?) {
        // A non-blank id is appended to the ref, e.g. "42" gives "a_main_popupAnnouncement_42";
        // null, empty or whitespace-only ids fall back to the bare ref.
        if (!displayId.isNullOrBlank()) {
            EventCenter.sendToGtm(
                DEJAVU,
                mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        CLOSE,
                        DEJAVU_PAGE,
                        "a_main_popupAnnouncement_${displayId}"
                    )
                )
            )
        } else {
            EventCenter.sendToGtm(
                DEJAVU,
                mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        CLOSE,
                        DEJAVU_PAGE,
                        "a_main_popupAnnouncement"
                    )
                )
            )
        }
    }

    /**
     * The ref embeds the position as text, e.g. position 3 gives "a_main_productRecommend_3", and
     * a null position is rendered as "null". A null commodity is passed on to
     * FunctionalByPageTracking, which then sends nothing.
     */
    fun sendFavoriteOrDisfavor(
        searchedCommodity: BaseListCommodityData?,
        doAddFavor: Boolean,
        position: Int?
    ) {
        if (doAddFavor) {
            FunctionalByPageTracking.sendClickFavorItems(
                DEJAVU_PAGE,
                "a_main_productRecommend_$position",
                searchedCommodity
            )
        } else {
            FunctionalByPageTracking.sendClickDisfavorItems(
                DEJAVU_PAGE,
                "a_main_productRecommend_$position",
                searchedCommodity
            )
        }
    }
}
