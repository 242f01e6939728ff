package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * 商品屬性/出貨方式和付費方式
 * methods
 */
data class CommodityShipmentMethodData(
    @SerializedName("fee") val fee: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("shipping_event") val shippingEvent: String?
)
