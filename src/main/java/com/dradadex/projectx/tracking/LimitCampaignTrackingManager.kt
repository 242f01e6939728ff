/*
 * Sends flash-sale analytics through EventCenter.sendToGtm: a page view that lists products, and
 * subscribe or unsubscribe clicks, each with a getDejavuPayload payload on page "flashsale". The
 * page view turns each commodity into an ordered map of tracking fields. It then serializes the
 * first ten maps with Gson and sends that JSON string under the products key.
 */
package com.dradadex.projectx.tracking

import com.google.gson.Gson
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode

object LimitCampaignTrackingManager {
    private const val VIEW_FLASH_SALE = "ViewFlashSale"
    private const val CLICK_FLASH_SALE_TAB = "ClickFlashSaleTab"
    private const val CLICK_SUBSCRIBED = "Subscribed"
    private const val CLICK_UNSUBSCRIBED = "Unsubscribed"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val PRODUCTS = "products"

    /**
     * Null input does not stop the event: a null list yields an empty JSON array, and a null entry
     * yields a row of empty strings whose amount comes from the fallback defaults.
     */
    fun sendViewFlashSale(commodities: List<FlashSaleCommodity?>?, ref: String) {
        val list = mutableListOf<Map<String, Any>>()
        commodities?.let {
            for (commodity in it) {
                // LinkedHashMap keeps insertion order, so the JSON keys appear in the order they
                // are set below.
                val sku = LinkedHashMap<String, Any>()
                sku["sku_id"] = commodity?.displayId ?: ""
                val trackingMap = commodity?.tracking
                sku["dejavu_contract_id"] = trackingMap?.trackingId ?: ""
                sku["product_line"] = commodity?.productLine ?: ""
                sku["product_category"] = trackingMap?.productCategory ?: ""
                sku["product_name"] = commodity?.name ?: ""
                sku["product_amount"] = getProductAmount(
                    trackingMap?.trackingPaymentAmount,
                    trackingMap?.defaultPaymentPossibility
                )
                list.add(sku.toMap())
            }
        }
        // Every commodity is converted, but only the first ten rows are serialized; a list of 15
        // sends 10.
        val bodyString = Gson().toJson(list.take(10))
        EventCenter.sendToGtm(
            VIEW_FLASH_SALE,
            mapOf(
                PRODUCTS to bodyString,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview",
                    "flashsale",
                    ref
                )
            )
        )

    }

    fun sendClickSubscribed(ref: String, trackingId: String, sourceSite: String) {
        EventCenter.sendToGtm(
            CLICK_SUBSCRIBED,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "subscribed",
                    "flashsale",
                    ref,
                    mapOf(
                        "commodity" to trackingId,
                        "source_site" to sourceSite
                    )
                )
            )
        )
    }

    fun sendClickUnsubscribed(ref: String, trackingId: String, sourceSite: String) {
        EventCenter.sendToGtm(
            CLICK_UNSUBSCRIBED,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "unsubscribed",
                    "flashsale",
                    ref,
                    mapOf(
                        "commodity" to trackingId,
                        "source_site" to sourceSite
                    )
                )
            )
        )
    }

    /**
     * Multiplies the parsed amount by the possibility, treating a null possibility as 1.0 and a
     * null amount as "0.0", then rounds to two decimals half-up; e.g. "199.99" times 0.333 is
     * 66.59667, which becomes 66.6.
     */
    private fun getProductAmount(
        trackingPaymentAmount: String?,
        paymentPossibility: Double?
    ) = BigDecimal(Utils.parseDouble(trackingPaymentAmount ?: "0.0").times(paymentPossibility ?: 1.0))
        .setScale(2, RoundingMode.HALF_UP).toDouble()
}
