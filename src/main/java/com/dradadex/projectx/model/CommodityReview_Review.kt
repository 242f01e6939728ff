package com.dradadex.projectx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商品特定評論資訊
 * User Info 外層的 review 資訊
 */
@Parcelize
data class CommodityReview_Review(
    @SerializedName("comment") val comment: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("id") val id: String,
    @SerializedName("images") var images: List<CommodityReview_Image>?,
    @SerializedName("likes_count") var likesCount: Int?,
    @SerializedName("options_name") val optionsName: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("user_avg_rating") val userAvgRating: String?,
    @SerializedName("user_image") val userImage: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_rating_count") val userRatingCount: String?,
    @SerializedName("image_frames") var imageFrames: List<String>?,

    ) : Parcelable
