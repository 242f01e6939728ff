/*
 * Holds one purchased item of an order, with its links, image, price and status text, plus nested
 * details, notices and delivery status icons.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key package is bound to packageX because package is a Kotlin keyword; every field is
 * nullable, so callers check each before use.
 */
data class OrdersInfo_Commodity(
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("details") val details: List<OrdersInfo_Detail>?,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("options") val options: String?,
    @SerializedName("package") val packageX: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("web_link") val webLink: String?,
    @SerializedName("notices") val notices: List<String>?,
    @SerializedName(
        "delivery_status_icon"
    ) val deliveryStatusIcon: List<DeliveryStatusIcon>?
)
