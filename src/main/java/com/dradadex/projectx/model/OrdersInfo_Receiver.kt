/*
 * The receiver block of an order, given as titled detail rows only.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Receiver(
    @SerializedName("details") val details: List<OrdersInfo_Detail>?
)
