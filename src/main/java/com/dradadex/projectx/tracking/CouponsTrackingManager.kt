/*
 * Sends coupon tracking events to GTM, each carrying a payload from EventCenter.getDejavuPayload.
 * The three view methods all use the ViewCoupons event name. They differ in page ("coupons",
 * "store", "index") and in the extra map they pass: store_id, category or none. The object keeps
 * no state.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.XLog

object CouponsTrackingManager {

    /**
     * Public, unlike the other constants, so code outside this object can use the same page name.
     */
    const val DEJAVU_PAGE = "coupons"
    private const val EVENT_CLICK_COUPONS = "ClickCoupons"
    private const val EVENT_DEJAVU_PAYLOAD = "dejavu_payload"
    private const val EVENT_VIEW_COUPONS = "ViewCoupons"

    fun sendViewCoupons(dejavuRef: String?) {
        XLog.d("", "sendViewCoupons, dejavuRef=$dejavuRef")

        // apply only makes this refer to dejavuRef. Because of the blank check, a null, empty or
        // whitespace ref sends nothing and leaves only the log line.
        dejavuRef.apply {
            if (!this.isNullOrBlank()) {
                EventCenter.sendToGtm(
                    EVENT_VIEW_COUPONS,
                    mapOf(EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", DEJAVU_PAGE, dejavuRef)))
            }
        }
    }

    /**
     * storeId goes into the extra map, the fourth getDejavuPayload argument, not into the GTM map.
     */
    fun sendStoreViewCoupons(storeId: String, dejavuRef: String) {
        XLog.d("", "sendStoreViewCoupons, storeId=$storeId, dejavuRef=$dejavuRef")

        EventCenter.sendToGtm(
            EVENT_VIEW_COUPONS,
            mapOf(EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "store", dejavuRef, mapOf("store_id" to storeId)))
        )
    }

    /**
     * The category id is sent under page "index" with key "category".
     */
    fun sendCategoryViewCoupons(categoryId: String, dejavuRef: String) {
        XLog.d("", "sendStoreViewCoupons, categoryId=$categoryId, dejavuRef=$dejavuRef")

        EventCenter.sendToGtm(
            EVENT_VIEW_COUPONS,
            mapOf(EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "index", dejavuRef, mapOf("category" to categoryId)))
        )
    }

    /**
     * No blank check here, unlike sendViewCoupons; dejavuRef is non-null by type.
     */
    fun sendCouponsClickTracking(dejavuRef: String) {
        EventCenter.sendToGtm(
            EVENT_CLICK_COUPONS,
            mapOf(EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("click", DEJAVU_PAGE, dejavuRef))
        )
    }
    
}
