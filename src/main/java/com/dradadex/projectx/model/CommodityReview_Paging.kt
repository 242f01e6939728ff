/*
 * Holds a review list's page, direction, filter and sorting with page and review totals; totals
 * have no defaults and must be passed.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Paging(
    @SerializedName("current_page")
    val currentPage: Int? = 1,
    @SerializedName("direction")
    val direction: String? = "desc",
    @SerializedName("filter")
    val filter: String? = "all",
    @SerializedName("sorting")
    val sorting: String? = "default",
    @SerializedName("total_pages")
    val totalPages: Int?,
    @SerializedName("total_reviews")
    val totalReviews: Int?
)
