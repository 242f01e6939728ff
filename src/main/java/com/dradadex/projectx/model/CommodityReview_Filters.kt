/*
 * Wraps the filter options read from the options key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Filters(
    @SerializedName("options")
    val options: List<CommodityReview_Option?>?
)
