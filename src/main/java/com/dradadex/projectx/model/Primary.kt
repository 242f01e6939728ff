/*
 * Models a primary price display whose snake_case JSON keys map to camelCase properties.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key label fills lable; only style is a var, so it can be reassigned after parsing.
 */
data class Primary(
        @SerializedName("display_price") val displayPrice: String?,
        @SerializedName("display_price_suffix") val displayPriceSuffix: String?,
        @SerializedName("label") val lable: String?,
        @SerializedName("unit_text") val unitText: String?,
        @SerializedName("tags") val tags: List<PrimaryTag>?,
        @SerializedName("style") var style: String?
)
