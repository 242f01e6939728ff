package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.Commodity

/**
 * Builds the Facebook conversion data carried inside a dejavu payload ("fbConversionData").
 */
object FBConversionDataObject {

    /**
     * eventPreview prefixes the event id ("vc" view content, "ac" add to cart). The value is sum
     * (or the commodities' prices when sum is null) times paymentPossibility, when given.
     */
    fun getFBConversionData(
        eventName: String,
        eventPreview: String,
        commodity: List<Commodity?>,
        sum: Double? = null,
        paymentPossibility: Double? = null
    ): Map<String, Any> {
        val displayIds = commodity.mapNotNull { it?.displayId }
        val amount = sum ?: commodity.sumOf { it?.price?.toDouble() ?: 0.0 }
        return mapOf(
            "event_name" to eventName,
            "event_id" to "${eventPreview}_${System.currentTimeMillis()}",
            "custom_data" to mapOf(
                "content_type" to "product",
                "content_ids" to displayIds,
                "contents" to displayIds.map { mapOf("id" to it, "quantity" to 1) },
                "currency" to "TWD",
                "value" to amount * (paymentPossibility ?: 1.0)
            )
        )
    }
}
