/*
 * Holds one order from a paged order list as Gson reads it from JSON, grouping its line details,
 * purchased commodities, shop, notices, price and display flags under the JSON keys given in each
 * annotation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable; details and commodities default to empty lists only when a constructor
 * call leaves them out.
 */
data class OrdersList_Order(
        @SerializedName("details") val details: List<OrdersInfo_Detail> = arrayListOf(),
        @SerializedName("order_no") val orderNo: String?,
        @SerializedName("payment_notice") val paymentNotice: String?,
        @SerializedName("price") val price: String?,
        @SerializedName("commodities") val commodities: List<OrdersInfo_Commodity> = arrayListOf(),
        @SerializedName("commodities_count") val commoditiesCount: Int?,
        @SerializedName("review_wording") val reviewWording: String?,
        @SerializedName("notices") val notices: List<String>?,
        @SerializedName("shop") val shop: OrdersInfo_Shop?,
        @SerializedName("show_expand_text") val showExpandText: Boolean?,
        @SerializedName("source") val source: String? = "buy123",
        @SerializedName("title_image") val titleImage: OrderInfoTitleImage?,
        @SerializedName("is_oversea") val isOversea: Boolean? = false)
