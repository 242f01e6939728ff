/*
 * Carries review summary figures from JSON; all four, counts included, are Strings, so numeric use
 * needs parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Info(
    @SerializedName("avg")
    val avg: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("count_with_separator")
    val countWithSeparator: String,
    @SerializedName("images_count")
    val imagesCount: String
)
