package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * 訂單列表與分頁資訊
 */
data class OrdersList(
        @SerializedName("orders") val orders: List<OrdersList_Order> = arrayListOf(),
        @SerializedName("paging") val pageInfo: OrdersList_Paging?,
        @SerializedName("warning_text") override var warningText: String,
        @SerializedName("redirect_url") override var redirectUrl: String) : BaseDataClass()
