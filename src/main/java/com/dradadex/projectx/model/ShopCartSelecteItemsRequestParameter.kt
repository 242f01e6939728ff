/*
 * Gson request body listing selected cart item ids and sites.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * device defaults to android when a caller omits it.
 */
data class ShopCartSelecteItemsRequestParameter(
    @SerializedName("cart_item_ids")
    val cartItemIds: List<String>?,

    @SerializedName("site")
    val site: String?,

    @SerializedName("source_site")
    val source_site: String?,

    @SerializedName("device")
    val device: String = "android"
)
