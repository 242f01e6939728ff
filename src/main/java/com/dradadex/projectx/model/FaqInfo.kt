package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * What customer service needs to know about an order.
 */
data class FaqInfo(
    @SerializedName("order_no")
    val orderNo: String?
)
