package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The commodities still waiting for a review.
 */
data class ReviewListInfo(
    @SerializedName("commodities") val commodities: List<ReviewListInfo_Commodity>?
)
