/*
 * Gson-mapped pricing block: a display price with its suffix, a label and a nullable tag list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSalePrimary(
    @SerializedName("display_price")
    val displayPrice: String?,
    @SerializedName("display_price_suffix")
    val displayPriceSuffix: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("tags")
    val tags: List<FlashSaleTags>?
)
