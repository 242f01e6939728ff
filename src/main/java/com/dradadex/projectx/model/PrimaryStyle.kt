/*
 * Holds colour values read from JSON: a list of text colours plus single border, prefix and
 * original-price colour strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PrimaryStyle(
        @SerializedName("text_colors")
        val text_colors: List<String>?,
        @SerializedName("border_color")
        val border_color: String?,
        @SerializedName("prefix_color")
        val prefix_color: String?,
        @SerializedName("origin_price_color")
        val origin_price_color: String?
)
