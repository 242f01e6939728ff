/*
 * Gson-mapped cart group holding nullable items, a shipment notice, a type string and a
 * recommendation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only type is var, so it can be reassigned after parsing.
 */
data class Cart_Group(
        @SerializedName("items")
        val items: List<Item>?,
        @SerializedName("shipment_notice")
        val shipmentNotice: String?,
        @SerializedName("type")
        var type: String?,
        @SerializedName("recommend")
        val recommend: CartGroupRecommend?
)
