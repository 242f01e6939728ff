/*
 * Gson-mapped premium commodity holding display fields: id, preformatted price, image, link,
 * merchant name, review average, name and prefix text. Each of these is a nullable string; end_ts
 * is the only numeric field, a nullable Int.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PremiumCommodity(
    @SerializedName("display_id")
    val displayId: String?,
    @SerializedName("display_price")
    val displayPrice: String?,
    @SerializedName("end_ts")
    val endTs: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("merchant_name")
    val merchantName: String?,
    @SerializedName("merchant_reviews_avg")
    val merchantReviewsAvg: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("prefix_text")
    val prefixText: String?
)
