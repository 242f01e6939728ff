package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One commodity of the rating popup; the show flags say which inputs its page offers. isRating
 * is set once the user has rated it (a missing key reads false).
 */
data class ReviewListInfo_Commodity(
    @SerializedName("commodity_uuid") val commodityUuid: String?,
    @SerializedName("deadline") val deadline: String?,
    @SerializedName("deadline_notice") val deadlineNotice: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("is_rating") var isRating: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("order_no") val orderNo: String?,
    @SerializedName("show_comment") val showComment: Boolean?,
    @SerializedName("show_images") val showImages: Boolean?,
    @SerializedName("show_rating") val showRating: Boolean?,
    @SerializedName("sub_order_id") val subOrderId: String?,
    @SerializedName("top_wording") val topWording: String?
)
