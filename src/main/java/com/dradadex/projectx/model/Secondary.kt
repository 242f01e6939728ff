/*
 * Holds secondary price display text read from JSON; style is the only field that can be
 * reassigned after parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Secondary(
    @SerializedName("display_price")
    val displayPrice: String?,
    @SerializedName("display_price_suffix")
    val displayPriceSuffix: String?,
    @SerializedName("unit_text")
    val unitText: String?,
    @SerializedName("style")
    var style: String?
)
