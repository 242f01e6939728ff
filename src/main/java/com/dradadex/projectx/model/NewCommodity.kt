/*
 * Holds one commodity parsed from JSON by Gson, mapping each property to the snake_case key in its
 * SerializedName annotation; every field is nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class NewCommodity(
    @SerializedName("frames") val frames: List<String>?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("price_text") val priceText: String?,
    @SerializedName("display_original_price") val displayOriginalPrice: String?
)
