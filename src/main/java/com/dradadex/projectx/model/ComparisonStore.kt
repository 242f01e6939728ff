/*
 * Describes one store in a comparison, with its platform, package, unit price and color, all as
 * nullable strings that Gson maps from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ComparisonStore(
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("platform_name")
    val platformName: String?,
    @SerializedName("package_name")
    val packageName: String?,
    @SerializedName("unit_price_text")
    val unitPriceText: String?,
    @SerializedName("unit_price")
    val unitPrice: String?,
    @SerializedName("store_color")
    val storeColor: String?
)
