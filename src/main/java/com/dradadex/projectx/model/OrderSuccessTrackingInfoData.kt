/*
 * Holds an order-success tracking payload that Gson decodes, binding each property to the JSON key
 * in its @SerializedName and nesting a list of per-product entries.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class OrderSuccessTrackingInfoData(
    @SerializedName("criteo_deduplication")
    val criteo_deduplication: Int?,
    @SerializedName("new_user")
    val new_user: Int?,
    @SerializedName("payment_amount")
    val payment_amount: Int?,
    @SerializedName("payment_possibility")
    val payment_possibility: Double?,
    @SerializedName("products")
    val products: List<OrderSuccessTrackingInfoProduct>?,
    @SerializedName("rtb_deduplication")
    val rtb_deduplication: Int?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("source_site")
    val source_site: String?,
    @SerializedName("payment_digi")
    val payment_digi: Long?
)
