/*
 * An invoice block of an order: its titled detail rows and a notice.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Invoice(
    @SerializedName("details") val details: List<OrdersInfo_Detail>?,
    @SerializedName("notice") val notice: String?
)
