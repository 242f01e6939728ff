/*
 * Describes one entry in the products list of OrderSuccessTrackingInfoData, decoded by Gson from
 * the keys named in each @SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts and quantity are Int, while identifiers such as sku_id and merchant_id are strings; any
 * absent key decodes to null, so readers must handle nulls.
 */
data class OrderSuccessTrackingInfoProduct(
    @SerializedName("dejavu_contract_id")
    val dejavu_contract_id: String?,
    @SerializedName("merchant_id")
    val merchant_id: String?,
    @SerializedName("product_amount")
    val product_amount: Int?,
    @SerializedName("product_category")
    val product_category: String?,
    @SerializedName("product_coupon_amount")
    val product_coupon_amount: Int?,
    @SerializedName("product_line")
    val product_line: String?,
    @SerializedName("product_name")
    val product_name: String?,
    @SerializedName("product_quantity")
    val product_quantity: Int?,
    @SerializedName("sku_id")
    val sku_id: String?
)
