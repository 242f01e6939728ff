/*
 * Gson maps a price JSON object here, and the amounts stay as display strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * detailGroups is nested, so each element of the outer list is itself a list of
 * CheckoutPriceDetailGroup.
 */
data class Price(
    @SerializedName("discount")
    val discount: Price_Discount?,
    @SerializedName("final")
    val final: String?,
    @SerializedName("shipment_notice")
    val shipmentNotice: String?,
    @SerializedName("total")
    val total: String?,
    @SerializedName("detail_groups_notice")
    val detailGroupsNotice: String?,
    @SerializedName("detail_groups")
    val detailGroups: ArrayList<ArrayList<CheckoutPriceDetailGroup>>?
)
