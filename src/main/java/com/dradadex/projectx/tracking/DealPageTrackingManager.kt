/*
 * Forwards a parameter map built by the caller to GTM under the AddToCart event name, unchanged,
 * so the caller decides every key and value.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object DealPageTrackingManager {
    private const val EVENT_ADD_TO_CART = "AddToCart"
    private const val TAG_PAYMENT_POSSIBILITY = "payment_possibility"
    private const val TAG_SKU_ID = "sku_id"
    private const val TAG_PRODUCT_LINE = "product_line"
    private const val TAG_PRODUCT_AMOUNT = "product_amount"
    private const val TAG_PRODUCT_CATEGORY = "product_category"
    private const val TAG_PRODUCT_NAME = "product_name"

    fun onAddToCart(params: HashMap<String, Any?>) {
        EventCenter.sendToGtm(EVENT_ADD_TO_CART, params)
    }
}
