/*
 * Sends checkout-flow analytics events to GTM through EventCenter.sendToGtm, each as an event name
 * plus a small parameter map. Nearly every public method puts one "dejavu_payload" entry in that
 * map, built by EventCenter.getDejavuPayload from an action string, a page string and usually a
 * ref. Some methods also add one plain value from the caller. sendViewCheckout is different: it
 * builds its payload as JSON itself with getViewCheckoutDejavuPayload, adds product JSON from
 * getProducts, and also passes the CheckoutInfo to FirebaseEventManager. The object keeps no
 * mutable state, so the methods can be called in any order.
 */
package com.dradadex.projectx.tracking

import com.google.gson.Gson
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.EventCenter

object CheckOutTrackingManager {
    private const val EVENT_SELECT_SHIPMENT_TYPE = "SelectShipmentType"
    private const val EVENT_SELECT_PAYMENT_METHOD = "SelectPaymentMethod"
    private const val EVENT_CONFIRM_RECEIVER_INFO = "ConfirmReceiverInfo"
    private const val EVENT_CONFIRM_BUY_INFO = "ConfirmBuyerInfo"
    private const val EVENT_SELECT_ADDRESS = "SelectAddress"
    private const val EVENT_DELETE_ADDRESS = "DeleteAddress"
    private const val EVENT_CLICK_REALNAME_INFO = "ClickRealNameInfo"

    // dejavu
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * Action strings, passed as the first argument of getDejavuPayload; the EVENT_* constants are
     * the GTM event names.
     */
    private const val PAGE_VIEW = "pageview"
    private const val SELECT = "select"
    private const val SHOW_DETAIL = "showDetail"
    private const val DELETE_CONFIRM = "deleteConfirm"

    //下單
    private const val EVENT_VIEW_CHECK_OUT = "ViewCheckOut"
    private const val EVENT_VIEW_BUYER_INFO = "ViewBuyerInfo"
    private const val EVENT_VIEW_RECEIVER_INFO = "ViewReceiverInfo"
    private const val EVENT_ADD_RECEIVER_ADDRESS = "AddReceiverAddress"

    private const val EVENT_AGREE_VERIFICATION = "AgreeVerification"
    private const val EVENT_DISAGREE_VERIFICATION = "DisagreeVerification"
    private const val EVENT_VIEW_VERIFIED_CREDITCARD = "ViewVerifiedCreditcard"
    private const val EVENT_CONFIRM_VERIFIED_CREDITCARD = "ConfirmVerifiedCreditcard"
    private const val EVENT_SELECT_VERIFIED_CREDITCARD = "SelectVerifiedCreditcard"
    private const val EVENT_SELECT_NEW_CREDITCARD = "SelectNewCreditcard"

    private const val EVENT_CHECK_INSTALLMENT = "CheckInstallment"
    private const val EVENT_CHECK_DIVIDEND = "CheckDividend"

    /**
     * CHECKOUT serves as an action in sendClickCheckoutButton and as a page in the invoice,
     * checkout-button and real-name events.
     */
    private const val CHECKOUT = "checkout"
    private const val CONFIRM = "confirm"
    private const val CLOSE = "close"
    private const val AGREE = "agree"
    private const val DISAGREE = "disagree"

    private const val EVENT_CLICK_CHECKOUT_BUTTON = "ClickCheckoutButton"
    private const val EVENT_CONFIRM_INVOICE = "ConfirmInvoice"
    private const val INVOICE = "invoice"

    private const val EVENT_SAME_AS_BUYER = "SameAsBuyer"

    private const val EVENT_VIEW_SHIPMENT_TYPE = "ViewShipmentType"
    private const val EVENT_CONFIRM_SHIPMENT_TYPE = "ConfirmShipmentType"
    private const val EVENT_CLOSE_SHIPMENT_TYPE = "CloseShipmentType"

    private const val EVENT_VIEW_PAYMENT_METHOD = "ViewPaymentMethod"
    private const val EVENT_CONFIRM_PAYMENT_METHOD = "ConfirmPaymentMethod"
    private const val EVENT_CLOSE_PAYMENT_METHOD = "ClosePaymentMethod"

    private const val EVENT_ADD_BUYER_ADDRESS = "AddBuyerAddress"

    /**
     * A null checkoutInfo returns before anything is sent, so neither the GTM event nor the
     * Firebase call happens.
     */
    fun sendViewCheckout(checkoutInfo: CheckoutInfo?, page: String?, source_site: String, ref: String?) {
        checkoutInfo ?: return

        // Inside run, paymentPossibility and priceDetail resolve on checkoutInfo; payment_amount
        // is null when priceDetail is null. The literal "dejavu_payload" key is the same string as
        // DEJAVU_PAYLOAD.
        val checkoutInfoParams = checkoutInfo.run {
            mapOf(
                "products" to getProducts(checkoutInfo),
                "payment_possibility" to paymentPossibility,
                "payment_amount" to priceDetail?.finalAmount,
                "dejavu_payload" to getViewCheckoutDejavuPayload(checkoutInfo, page, source_site, ref)
            )
        }
        // The GTM event is sent before the Firebase begin-checkout call, and both get the same
        // CheckoutInfo.
        EventCenter.sendToGtm(EVENT_VIEW_CHECK_OUT, checkoutInfoParams)
        FirebaseEventManager.snedFirebaseParamsBeginCheckout(checkoutInfo)
    }

    /**
     * Builds the payload by hand instead of through getDejavuPayload, because it adds source_site
     * and a "commodity" list. LinkedHashMap keeps keys in insertion order, so items with contract
     * ids "A" and "B" give JSON with event "pageview", page, source_site, ref, then commodity
     * ["A","B"].
     */
    private fun getViewCheckoutDejavuPayload(checkoutInfo: CheckoutInfo, page: String?, source_site: String, ref: String?): String {
        val dejavuData = LinkedHashMap<String, Any?>()
        dejavuData["event"] = PAGE_VIEW
        dejavuData["page"] = page
        dejavuData["source_site"] = source_site
        dejavuData["ref"] = ref

        val skuList = arrayListOf<Any?>()
        // A null checkoutItems leaves the list empty, so commodity is written as an empty array.
        checkoutInfo.checkoutItems?.forEach { item ->
            skuList.add(item.dejavuContractId)
        }
        dejavuData["commodity"] = skuList
        return Gson().toJson(dejavuData)
    }

    //for tracking
    fun sendViewShipmentType(page: String?, ref: String?) {
        // Uses the caller's page, while the select, confirm and close shipment methods below fix
        // the page to "shipment".
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page, ref)
        )
        EventCenter.sendToGtm(EVENT_VIEW_SHIPMENT_TYPE, checkoutInfoParams)
    }

    /**
     * shipment_types goes into the map as given and may be null.
     */
    fun sendSelectShipmentType(shipmentType: String?, ref: String?) {
        val checkoutInfoParams = mapOf(
            "shipment_types" to shipmentType,
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, "shipment", ref)
        )
        EventCenter.sendToGtm(EVENT_SELECT_SHIPMENT_TYPE, checkoutInfoParams)
    }

    fun sendConfirmShipmentType(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "shipment", ref)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_SHIPMENT_TYPE, checkoutInfoParams)
    }

    fun sendCloseShipmentType(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CLOSE, "shipment", ref)
        )
        EventCenter.sendToGtm(EVENT_CLOSE_SHIPMENT_TYPE, checkoutInfoParams)
    }

    /**
     * All four payment-method sheet events fix the page to "payment" and differ only in action and
     * event name.
     */
    fun sendViewPaymentMethod(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, "payment", ref)
        )
        EventCenter.sendToGtm(EVENT_VIEW_PAYMENT_METHOD, checkoutInfoParams)
    }

    fun sendSelectPaymentMethod(paymentMethod: String?, ref: String?) {
        val checkoutInfoParams = mapOf(
            "payment_methods" to paymentMethod,
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, "payment", ref)
        )
        EventCenter.sendToGtm(EVENT_SELECT_PAYMENT_METHOD, checkoutInfoParams)
    }

    fun sendConfirmPaymentMethod(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "payment", ref)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_PAYMENT_METHOD, checkoutInfoParams)
    }

    fun sendClosePaymentMethod(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CLOSE, "payment", ref)
        )
        EventCenter.sendToGtm(EVENT_CLOSE_PAYMENT_METHOD, checkoutInfoParams)
    }


    /**
     * The parameters come in the order (ref, page), the reverse of sendViewBuyerInfo and the
     * others, so callers must pass them positionally in that order.
     */
    fun sendAgreeVerification(ref: String?, page: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(AGREE, page, ref)
        )
        EventCenter.sendToGtm(EVENT_AGREE_VERIFICATION, checkoutInfoParams)
    }

    fun sendDisagreeVerification(ref: String?, page: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(DISAGREE, page, ref)
        )
        EventCenter.sendToGtm(EVENT_DISAGREE_VERIFICATION, checkoutInfoParams)
    }

    /**
     * The four verified-credit-card methods call the two-argument getDejavuPayload, so no ref is
     * passed for them.
     */
    fun sendViewVerifiedCreditcard(page: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page)
        )
        EventCenter.sendToGtm(EVENT_VIEW_VERIFIED_CREDITCARD, checkoutInfoParams)
    }

    fun sendConfirmVerifiedCreditcard(page: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, page)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_VERIFIED_CREDITCARD, checkoutInfoParams)
    }

    /**
     * seq is sent as an Int next to the payload; nothing here checks its range.
     */
    fun sendSelectVerifiedCreditcard(seq: Int, page: String?) {
        val checkoutInfoParams = mapOf(
            "seq" to seq,
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, page)
        )
        EventCenter.sendToGtm(EVENT_SELECT_VERIFIED_CREDITCARD, checkoutInfoParams)
    }

    fun sendSelectNewCreditcard(page: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, page)
        )
        EventCenter.sendToGtm(EVENT_SELECT_NEW_CREDITCARD, checkoutInfoParams)
    }

    /**
     * sendCheckInstallment and sendCheckDividend send the same SHOW_DETAIL/"payment" payload and
     * differ only in event name.
     */
    fun sendCheckInstallment(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SHOW_DETAIL, "payment", ref)
        )
        EventCenter.sendToGtm(EVENT_CHECK_INSTALLMENT, checkoutInfoParams)
    }

    fun sendCheckDividend(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SHOW_DETAIL, "payment", ref)
        )
        EventCenter.sendToGtm(EVENT_CHECK_DIVIDEND, checkoutInfoParams)
    }

    fun sendViewBuyerInfo(page: String?, ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page, ref)
        )
        EventCenter.sendToGtm(EVENT_VIEW_BUYER_INFO, checkoutInfoParams)
    }

    fun sendViewReceiverInfo(page: String?, ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, page, ref)
        )
        EventCenter.sendToGtm(EVENT_VIEW_RECEIVER_INFO, checkoutInfoParams)
    }

    /**
     * Recorded as a SELECT action on the "receiver" page.
     */
    fun sendSameAsBuyer(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, "receiver", ref)
        )
        EventCenter.sendToGtm(EVENT_SAME_AS_BUYER, checkoutInfoParams)
    }

    /**
     * INVOICE is the action and CHECKOUT the page here, and receipt_types may be null.
     */
    fun sendConfirmInvoice(receiptType: String?, ref: String?) {
        val checkoutInfoParams = mapOf(
            "receipt_types" to receiptType,
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(INVOICE, CHECKOUT, ref)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_INVOICE, checkoutInfoParams)
    }

    /**
     * CHECKOUT fills both the action and the page arguments.
     */
    fun sendClickCheckoutButton(ref: String?) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CHECKOUT, CHECKOUT, ref)
        )
        EventCenter.sendToGtm(EVENT_CLICK_CHECKOUT_BUTTON, checkoutInfoParams)
    }


    /**
     * From here on, ref is a non-null String, unlike the nullable ref of the methods above.
     */
    fun sendConfirmBuyerInfo(ref: String) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "buyer", ref)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_BUY_INFO, checkoutInfoParams)
    }

    fun sendConfirmReceiverInfo(ref: String) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CONFIRM, "receiver", ref)
        )
        EventCenter.sendToGtm(EVENT_CONFIRM_RECEIVER_INFO, checkoutInfoParams)
    }

    /**
     * Adding an address is recorded as a PAGE_VIEW on the page "addBuyer", or "addReceiver" below.
     */
    fun sendAddBuyerAddress(ref: String) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, "addBuyer", ref)
        )
        EventCenter.sendToGtm(EVENT_ADD_BUYER_ADDRESS, checkoutInfoParams)
    }

    fun sendAddReceiverAddress(ref: String) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(PAGE_VIEW, "addReceiver", ref)
        )
        EventCenter.sendToGtm(EVENT_ADD_RECEIVER_ADDRESS, checkoutInfoParams)
    }

    fun sendSelectAddress(page: String, ref: String) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SELECT, page, ref)
        )
        EventCenter.sendToGtm(EVENT_SELECT_ADDRESS, checkoutInfoParams)
    }

    /**
     * Recorded with the DELETE_CONFIRM action, so it marks the confirmed delete and not the first
     * tap.
     */
    fun sendDeleteAddress(page: String, ref: String) {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(DELETE_CONFIRM, page, ref)
        )
        EventCenter.sendToGtm(EVENT_DELETE_ADDRESS, checkoutInfoParams)
    }

    /**
     * Takes no arguments; the ref is a fixed string, so every call sends the same payload.
     */
    fun sendClickRealNameInfo() {
        val checkoutInfoParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(SHOW_DETAIL, CHECKOUT, "a_checkout_realNameInfo")
        )
        EventCenter.sendToGtm(EVENT_CLICK_REALNAME_INFO, checkoutInfoParams)
    }

    /**
     * Builds one map per checkout item and serializes the list to a JSON array string. For
     * example, two items give "[{...},{...}]", each object holding sku_id, dejavu_contract_id,
     * product_line, product_category, product_name, product_amount and product_coupon_amout. A
     * null checkoutItems gives "[]".
     */
    private fun getProducts(checkoutInfo: CheckoutInfo): String {
        val checkoutItemList: ArrayList<Any> = arrayListOf()
        checkoutInfo.checkoutItems?.forEach { item ->
            checkoutItemList.add(mapOf(
                "sku_id" to item.skuId,
                "dejavu_contract_id" to item.dejavuContractId,
                "product_line" to item.productLine,
                "product_category" to item.categoryName,
                "product_name" to item.name,
                "product_amount" to item.priceNum,
                "product_coupon_amout" to item.discountPriceNum
            ))
        }
        return Gson().toJson(checkoutItemList)
    }

}
