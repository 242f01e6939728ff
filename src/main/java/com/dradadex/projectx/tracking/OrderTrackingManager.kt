/*
 * Reports order-related user actions as tracking events: the order list, order detail, the rating
 * popup and the refund page. Every method follows the same two steps. It asks
 * EventCenter.getDejavuPayload for a payload built from an eventName, an objectName and a ref,
 * then puts that payload under the single key DEJAVU_PAYLOAD. That one-entry map goes to
 * EventCenter.sendToGtm together with one of the private event-name constants. The object keeps no
 * state, so the methods may be called in any order and any number of times, and each call sends
 * exactly one event.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object OrderTrackingManager {

    /**
     * Event names given to sendToGtm. Each constant is used by exactly one method below, and it is
     * separate from the shorter verb passed as the payload's eventName.
     */
    private const val EVENT_VIEW_ORDERS = "ViewOrders"
    private const val EVENT_CLICK_ORDERS_TAB = "ClickOrdersTab"
    private const val EVENT_CLICK_OPERATION_ANNOUNCEMENT = "ClickOperationAnnouncement"
    private const val EVENT_CLICK_BUSINESS = "ClickBusinesses"

    private const val EVENT_ORDER_DETAIL = "ViewOrderDetail"
    private const val EVENT_CLICK_SHIPMENT_STATUS = "ClickShipmentStatus"
    private const val EVENT_CLICK_ASKING_QUESTION = "ClickAskQuestion"

    private const val EVENT_VIEW_RATING_POP = "ViewRatingPopup"
    private const val EVENT_CONFIRM_RATING = "ConfirmRating"
    private const val EVENT_CLOSE_RATING = "CloseRating"
    private const val EVENT_FORWARD_RATING_POPUP_ITEM = "ForwardRatingPopupItem"
    private const val EVENT_BACKWARD_RATING_POPUP_ITEM = "BackwardRatingPopupItem"
    private const val EVENT_CONFIRM_RATING_POPUP_NEXT_ITEM = "ConfirmRatingPopupNextItem"
    private const val EVENT_RATING_POPUP_CLICK_SKIP = "RatingPopupClickSkip"

    private const val EVENT_VIEW_REFUND = "ViewRefund"
    private const val EVENT_CONFIRM_REFUND = "ConfirmRefund"

    /**
     * Map key under which every method here stores the EventCenter payload. The same literal is
     * declared again in the other tracking objects, so changing it here affects only this object's
     * events.
     */
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    // 進入訂單總覽page
    fun sendViewOrders(ref: String) {
        // The ref is taken from the caller unchanged, so the caller decides what ref is recorded
        // for this pageview.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "orders",
                ref = ref
            )
        )
        EventCenter.sendToGtm(EVENT_VIEW_ORDERS, params)
    }

    fun sendOrdersTab(ref: String) {
        // Shares objectName "orders" with sendViewOrders. The two are told apart only by the event
        // name and by eventName "tab" versus "pageview".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "tab",
                objectName = "orders",
                ref = ref
            )
        )
        EventCenter.sendToGtm(EVENT_CLICK_ORDERS_TAB, params)
    }

    fun sendClickOperation(page: String) {
        // Both objectName and ref come from page. For example, page "orders" gives objectName
        // "orders" and ref "a_orders_announcement", while an empty page gives ref
        // "a__announcement".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "showDetail",
                objectName = page,
                ref = "a_${page}_announcement"
            )
        )
        EventCenter.sendToGtm(EVENT_CLICK_OPERATION_ANNOUNCEMENT, params)
    }

    fun sendClickBusiness(page: String) {
        // Same shape as sendClickOperation, with eventName "showDetail" as well. Only the event
        // name and the "_businesses" suffix separate the two; page "orderDetail" gives ref
        // "a_orderDetail_businesses".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "showDetail",
                objectName = page,
                ref = "a_${page}_businesses"
            )
        )
        EventCenter.sendToGtm(EVENT_CLICK_BUSINESS, params)
    }

    fun sendViewOrderDetail(ref: String) {
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "orderDetail",
                ref = ref
            )
        )
        EventCenter.sendToGtm(EVENT_ORDER_DETAIL, params)
    }

    fun sendClickShipment() {
        // Takes no arguments because objectName and ref are both fixed to the order detail's
        // shipment status.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "showDetail",
                objectName = "orderDetail",
                ref = "a_orderDetail_shipmentStatus"
            )
        )
        EventCenter.sendToGtm(EVENT_CLICK_SHIPMENT_STATUS, params)
    }

    fun sendClickAskQuestion() {
        // Uses eventName "click" where sendClickShipment uses "showDetail", although both record
        // objectName "orderDetail".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "click",
                objectName = "orderDetail",
                ref = "a_orderDetail_askQuestion"
            )
        )
        EventCenter.sendToGtm(EVENT_CLICK_ASKING_QUESTION, params)
    }

    fun sendViewRatingPop(ref: String) {
        // Pageview for the rating popup, with a ref supplied by the caller, just as sendViewOrders
        // and sendViewOrderDetail do for their pages.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "ratingPopup",
                ref = ref
            )
        )
        EventCenter.sendToGtm(EVENT_VIEW_RATING_POP, params)
    }

    fun sendConfirmRating(ref: String) {
        // Both this method and sendConfirmRatingPopupNextItem send eventName "confirm" on
        // "ratingPopup". Here the ref comes from the caller, while the other method builds a
        // "nextItem" ref, and they also use different event names.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "confirm",
                objectName = "ratingPopup",
                ref = ref
            )
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_RATING, params)
    }

    fun sendCloseRating(position: Int) {
        // The position Int is written into the ref in decimal. Position 2 gives
        // "a_ratingPopup_close_2" and -1 gives "a_ratingPopup_close_-1", because nothing checks
        // the range.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "close",
                objectName = "ratingPopup",
                ref = "a_ratingPopup_close_$position"
            )
        )
        EventCenter.sendToGtm(EVENT_CLOSE_RATING, params)
    }

    fun sendForwardRatingPopupItem(position: Int) {
        // Same ref pattern as sendCloseRating, with "forward" as both the eventName and the ref
        // segment. Position 0 gives "a_ratingPopup_forward_0".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "forward",
                objectName = "ratingPopup",
                ref = "a_ratingPopup_forward_$position"
            )
        )
        EventCenter.sendToGtm(EVENT_FORWARD_RATING_POPUP_ITEM, params)
    }

    fun sendBackwardRatingPopupItem(position: Int) {
        // Mirror of sendForwardRatingPopupItem. Position 3 gives "a_ratingPopup_backward_3".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "backward",
                objectName = "ratingPopup",
                ref = "a_ratingPopup_backward_$position"
            )
        )
        EventCenter.sendToGtm(EVENT_BACKWARD_RATING_POPUP_ITEM, params)
    }

    fun sendConfirmRatingPopupNextItem(position: Int) {
        // The ref segment is "nextItem" but the eventName is "confirm". Position 1 gives
        // "a_ratingPopup_nextItem_1".
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "confirm",
                objectName = "ratingPopup",
                ref = "a_ratingPopup_nextItem_$position"
            )
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_RATING_POPUP_NEXT_ITEM, params)
    }

    /**
     * The popup's skip link. The order and the commodity travel in the payload's extra.
     */
    fun sendRatingPopupClickSkipEvent(orderNo: String, commodityUuid: String) {
        // The keys order_no and commodity_uuid are the field names that appear in the payload, so
        // renaming them changes what is recorded. Both values are passed through as given,
        // including empty strings.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "click",
                objectName = "ratingPopup",
                ref = "a_ratingPopup_skip",
                extra = mapOf("order_no" to orderNo, "commodity_uuid" to commodityUuid)
            )
        )
        EventCenter.sendToGtm(EVENT_RATING_POPUP_CLICK_SKIP, params)
    }

    fun sendViewRefund() {
        // The ref names orderDetail while objectName is "refund", so the payload records both the
        // refund page and a ref naming the order detail.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "pageview",
                objectName = "refund",
                ref = "a_orderDetail_refund"
            )
        )
        EventCenter.sendToGtm(EVENT_VIEW_REFUND, params)
    }

    fun sendConfirmRefund() {
        // Fixed ref "a_refund_confirm" with eventName "confirm"; like sendViewRefund, it takes no
        // arguments.
        val params = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "confirm",
                objectName = "refund",
                ref = "a_refund_confirm"
            )
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_REFUND, params)
    }
}
