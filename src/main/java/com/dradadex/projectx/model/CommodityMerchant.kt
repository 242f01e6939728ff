/*
 * Holds a merchant's store record as Gson reads it from JSON. Each field is bound by
 * @SerializedName to its snake_case key and stays null when the key is absent. Counts, averages
 * and the reply rate are kept as strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The merchantCoupons property is filled from the coupon_info key, and banners holds lists of
 * CommodityBanner grouped under map keys typed as Any.
 */
data class CommodityMerchant(
        @SerializedName("avg_days")
        val avgDays: String?,
        @SerializedName("banners")
        val banners: Map<Any, List<CommodityBanner>>?,
        @SerializedName("commodities_count")
        val commoditiesCount: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("display_id")
        val displayId: String?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("reviews_avg")
        val reviewsAvg: String?,
        @SerializedName("reviews_count")
        val reviewsCount: String?,
        @SerializedName("store_name")
        val storeName: String?,
        @SerializedName("ticket_reply_rate")
        val ticketReplyRate: String?,
        @SerializedName("coupon_info")
        val merchantCoupons: MerchantCoupons?
) {
}
