package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The payment block of an order; commoditiesCount and price are display strings.
 */
data class OrdersInfo_Payment(
    @SerializedName("commodities_count") val commoditiesCount: String?,
    @SerializedName("details") val details: List<OrdersInfo_Detail>?,
    @SerializedName("notice") val notice: String?,
    @SerializedName("price") val price: String?
)
