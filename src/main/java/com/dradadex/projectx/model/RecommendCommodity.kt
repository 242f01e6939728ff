/*
 * Gathers four recommendation lists from one JSON object, and each list may be null independently
 * of the others.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Two properties are named differently from their JSON keys, best_sellers_rank and
 * grid_recommends, so renaming a property is harmless but the annotation strings must keep
 * matching the JSON.
 */
data class RecommendCommodity(
    @SerializedName("merchant_recommends")
    val merchant_recommends: ArrayList<MerchantRecommend>?,
    @SerializedName("recommends")
    val recommends: ArrayList<Recommends>?,
    @SerializedName("best_sellers_rank")
    val bestSellersRanks: ArrayList<BestSellersRank>?,
    @SerializedName("grid_recommends")
    val recommendsGrid: ArrayList<RecommendsGrid>?
)
