package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * 商品特定評論資訊 user name image
 */
data class CommodityReview_User (
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("avg_rating") val avgRating: String? = "0",
    @SerializedName("name") val name: String? = null,
)
