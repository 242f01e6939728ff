/*
 * Sends one add-to-cart event for an overseas preselection. It combines flat product fields with a
 * nested EventCenter payload whose extra also carries FBConversionDataObject data. The method body
 * matches PreSelectTrackingManager.sendAddToCart, and ADD_TO_CART has the same value there, so
 * those events differ only in the page and ref that callers pass.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils

object OverseaPreselectTrackingManager {
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * Public, and used twice: as the GTM event name and as the eventName handed to
     * FBConversionDataObject.
     */
    const val ADD_TO_CART = "AddToCart"

    /**
     * Fields are built with toString() on nullable chains, so a null commodity sends the text
     * "null" instead of leaving a field out. product_amount becomes "0" when selectedAmount is
     * null, and product_quantity is always 1.
     */
    fun sendAddToCart(commodity: Commodity?, selectedAmount: String?, page: String, ref: String) {
        EventCenter.sendToGtm(
            eventName = ADD_TO_CART,
            paramsMap = mapOf(
                "sku_id" to commodity?.displayId.toString(),
                "dejavu_contract_id" to commodity?.contractId.toString(),
                "product_line" to commodity?.productLine.toString(),
                "product_category" to commodity?.tracking?.productCategory.toString(),
                "product_name" to commodity?.name.toString(),
                "product_quantity" to 1,
                "product_amount" to (selectedAmount ?: "0"),
                "payment_possibility" to commodity?.tracking?.paymentPossibility?.toDouble(),
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    eventName = "addToCart",
                    objectName = page,
                    ref = ref,
                    extra = mapOf(
                        "commodity" to commodity?.tracking?.trackingId.toString(),
                        "fbConversionData" to FBConversionDataObject.getFBConversionData(
                            eventName = ADD_TO_CART,
                            eventPreview = "ac",
                            commodity = arrayListOf(commodity),
                            sum = Utils.parseDouble(selectedAmount),
                            paymentPossibility = commodity?.tracking?.paymentPossibility?.toDouble()
                        )
                    )
                )
            )
        )
    }
}
