/*
 * Sends coupon-related analytics events via EventCenter.sendToGtm, each carrying a single
 * getDejavuPayload entry built from an action label, a page and a ref. Only
 * sendClickDiscountCoupon lets the caller choose the action label. The fold methods fix it, and
 * the overlay view also fixes the page to "couponOverlay".
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object ItemCouponTrackingManager {
    private const val CLICK_DISCOUNT_COUPON = "ClickDiscountCoupon"
    private const val FOLD_GRAY_BAR = "FoldGraybar"
    private const val UNFOLD_GRAY_BAR = "UnfoldGraybar"
    private const val VIEW_COUPON_OVERLAY = "ViewCouponOverlay"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * event is passed straight through as the payload's action label, so callers decide how coupon
     * clicks are classified.
     */
    fun sendClickDiscountCoupon(event: String, page: String, ref: String) {
        EventCenter.sendToGtm(
            CLICK_DISCOUNT_COUPON,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event,
                    page,
                    ref
                )
            )
        )
    }

    fun sendFoldGraybar(page: String, ref: String) {
        EventCenter.sendToGtm(
            FOLD_GRAY_BAR,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "fold",
                    page,
                    ref
                )
            )
        )
    }

    fun sendUnfoldGraybar(page: String, ref: String) {
        EventCenter.sendToGtm(
            UNFOLD_GRAY_BAR,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "unfold",
                    page,
                    ref
                )
            )
        )
    }

    /**
     * The page is fixed here, so callers supply only the ref.
     */
    fun sendViewCouponOverlay(ref: String) {
        EventCenter.sendToGtm(
            VIEW_COUPON_OVERLAY,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    "couponOverlay",
                    ref
                )
            )
        )
    }
}
