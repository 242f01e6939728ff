/*
 * Reports the order success page to GTM: a Purchase event with the order's products and payment
 * data, and the two buttons of the app review dialog. Each event carries a dejavu payload for the
 * page "success" built by EventCenter.getDejavuPayload. The purchase payload is a pageview with
 * the order number as an extra.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.OrderSuccessTrackingInfoData
import com.dradadex.projectx.utils.EventCenter

/**
 * Events of the order success page: the purchase itself and the app review dialog shown there.
 */
object SuccessPageTrackingManager {
    private const val EVENT_PURCHASE = "Purchase"
    private const val EVENT_DECLINE_APP_REVIEW = "DeclineAppReview"
    private const val EVENT_GO_TO_APP_REVIEW = "GoToAppReview"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val DEJAVU_PAGE = "success"

    /**
     * Sends the order's products and amounts as the server reported them for xOrderNo.
     */
    fun onOrderSuccess(xOrderNo: String, orderSuccessTrackingInfo: OrderSuccessTrackingInfoData) {
        // Each product becomes a flat map of its fields with values passed as they are; a null
        // product list sends an empty list rather than leaving out the key.
        val products = orderSuccessTrackingInfo.products.orEmpty().map {
            mapOf(
                "sku_id" to it.sku_id,
                "dejavu_contract_id" to it.dejavu_contract_id,
                "merchant_id" to it.merchant_id,
                "product_name" to it.product_name,
                "product_line" to it.product_line,
                "product_category" to it.product_category,
                "product_amount" to it.product_amount,
                "product_coupon_amount" to it.product_coupon_amount,
                "product_quantity" to it.product_quantity
            )
        }
        // The order number is sent both at the top level and in the payload's extras.
        EventCenter.sendToGtm(
            EVENT_PURCHASE,
            mapOf(
                "order_no" to xOrderNo,
                "products" to products,
                "payment_amount" to orderSuccessTrackingInfo.payment_amount,
                "payment_possibility" to orderSuccessTrackingInfo.payment_possibility,
                "new_user" to orderSuccessTrackingInfo.new_user,
                "source" to orderSuccessTrackingInfo.source,
                "source_site" to orderSuccessTrackingInfo.source_site,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview", DEJAVU_PAGE, "", mapOf("order_no" to xOrderNo)
                )
            )
        )
    }

    /**
     * Both review-dialog events send only a dejavu payload: the action is close for decline and
     * confirm for go.
     */
    fun onAppReviewDialogDeclineClicked() {
        EventCenter.sendToGtm(
            EVENT_DECLINE_APP_REVIEW,
            mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("close", DEJAVU_PAGE, "a_success_appReview_decline"))
        )
    }

    fun onAppReviewDialogGoToReviewClicked() {
        EventCenter.sendToGtm(
            EVENT_GO_TO_APP_REVIEW,
            mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", DEJAVU_PAGE, "a_success_appReview_go"))
        )
    }
}
