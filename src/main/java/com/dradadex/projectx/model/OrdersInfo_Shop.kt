package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The shop of an order. businessIcon lists business types, looked up in the response's
 * business_icons map.
 */
data class OrdersInfo_Shop(
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("business_icon") val businessIcon: List<String>,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?
)
