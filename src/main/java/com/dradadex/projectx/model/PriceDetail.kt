/*
 * Gson maps a price breakdown here, and its amounts arrive as strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * finalAmount is the only numeric field, and detailGroups is a flat list, unlike the nested one in
 * Price.
 */
data class PriceDetail(
    @SerializedName("discount")
    val discount: Discount?,
    @SerializedName("final")
    val final: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("final_amount")
    val finalAmount: Int?,
    @SerializedName("subtotal")
    val subtotal: String?,
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("detail_groups")
    val detailGroups: ArrayList<CheckoutPriceDetailGroup>?
)
