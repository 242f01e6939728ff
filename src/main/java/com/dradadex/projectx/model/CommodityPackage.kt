/*
 * Holds one purchasable package as Gson reads it from JSON, each property bound to its snake_case
 * key by @SerializedName. Every property is nullable, so a missing key or JSON null arrives as
 * null and callers must check it.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Price appears twice: price is an Int, while the display_* fields are Strings kept as received,
 * and nothing here derives one from the other.
 */
data class CommodityPackage(
    @SerializedName("cod_limit")
    val codLimit: Int?,
    @SerializedName("display_best_price")
    val displayBestPrice: String?,
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
    @SerializedName("display_price")
    val displayPrice: String?,
    @SerializedName("display_unit_best_price")
    val displayUnitBestPrice: String?,
    @SerializedName("display_unit_original_price")
    val displayUnitOriginalPrice: String?,
    @SerializedName("display_unit_price")
    val displayUnitPrice: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("option_groups")
    val optionGroups: List<CommodityOptionGroup>?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("shipping_method_icons")
    val shippingMethodIcons: List<String>?,
    @SerializedName("soldout")
    val soldout: Boolean?
)
