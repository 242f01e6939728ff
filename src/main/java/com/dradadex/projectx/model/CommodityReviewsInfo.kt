package com.dradadex.projectx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商品特定評論資訊
 */
@Parcelize
data class CommodityReviewsInfo(
    @SerializedName("reviews") var reviews: List<CommodityReview_Review>?,
    @SerializedName("avg") val reviewsAvg: String? ,
    @SerializedName("count") val reviewsCount: String?,
) : Parcelable
