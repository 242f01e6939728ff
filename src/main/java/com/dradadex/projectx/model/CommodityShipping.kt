/*
 * Holds one shipping option mapped by Gson from JSON; every field is nullable, so missing keys
 * yield null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Fee, dates and day counts stay strings, so they need parsing before any arithmetic.
 */
data class CommodityShipping(
    @SerializedName("avg_days") val avgDays: String?,
    @SerializedName("fee") val fee: String?,
    @SerializedName("last_date") val lastDate: String?,
    @SerializedName("estimate_days") val estimateDays: String?,
    @SerializedName("method_icons") val methodIcons: List<String>?,
    @SerializedName("method_title") val methodTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("shipping_event") val shippingEvent: String?
)
