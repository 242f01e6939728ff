/*
 * Holds display strings sent for a commodity's prices, packages, pre-selection and shipping, which
 * Gson reads from JSON through the snake_case key in each SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves any key missing from the JSON as null; primary
 * and secondary hold nested Primary and Secondary objects.
 */
data class CommodityWordings(
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
    @SerializedName("display_original_price_prefix")
    val displayOriginalPricePrefix: String?,
    @SerializedName("display_original_price_suffix")
    val displayOriginalPriceSuffix: String?,
    @SerializedName("packages_notice")
    val packagesNotice: String?,
    @SerializedName("packages_price_prefix")
    val packagesPricePrefix: String?,
    @SerializedName("pre_select_notice")
    val preSelectNotice: String?,
    @SerializedName("pre_select_price_prefix")
    val preSelectPricePrefix: String?,
    @SerializedName("shipping_fee_notice")
    val shippingFeeNotice: String?,
    @SerializedName("primary")
    val primary: Primary?,
    @SerializedName("secondary")
    val secondary: Secondary?,
    @SerializedName("highlight_package_prefix")
    val highlightPackagePrefix: String?,
    @SerializedName("unit")
    val unit: String?
)
