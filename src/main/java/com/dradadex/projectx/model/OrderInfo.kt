/*
 * Gson model of order information, holding OrdersInfo_Detail entries along with the order number,
 * the payment notice and the notice strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("details") val details: List<OrdersInfo_Detail>,
    @SerializedName("order_no") val orderNo: String?,
    @SerializedName("payment_notice") val paymentNotice: String?,
    @SerializedName("notices") val notices: List<String>?
)
