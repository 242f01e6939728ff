package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * 商品屬性/出貨方式和付費方式
 */
data class CommodityShippingAndShipmentData(
    @SerializedName("adult_pack") val adultPack: String?,
    @SerializedName("avg_days") val avgDays: String?,
    @SerializedName("information") val information: String?,
    @SerializedName("last_date") val lastDate: String?,
    @SerializedName("estimate_days") val estimateDays: String?,
    @SerializedName("methods") val methods: List<CommodityShipmentMethodData>?,
    @SerializedName("note") val note: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
)
