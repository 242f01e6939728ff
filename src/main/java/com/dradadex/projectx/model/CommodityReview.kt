/*
 * Bundles the review response: filters, summary info, paging and the list of reviews, each parsed
 * by Gson.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A null element in the reviews array is kept in the list.
 */
data class CommodityReview(
    @SerializedName("filters")
    val filters: CommodityReview_Filters?,
    @SerializedName("info")
    val info: CommodityReview_Info?,
    @SerializedName("paging")
    val paging: CommodityReview_Paging?,
    @SerializedName("reviews")
    val reviews: List<CommodityReview_Review?>?
)
