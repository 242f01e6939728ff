package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A best-seller recommendation: the common card fields plus the sold count shown on its rank
 * badge.
 */
data class BestSellersRank(
    @SerializedName("adult") override val adult: Boolean?,
    @SerializedName("business") override val business: String?,
    @SerializedName("display_id") override val display_id: String?,
    @SerializedName("id") override val id: String?,
    @SerializedName("images") override val images: Images?,
    @SerializedName("name") override val name: String?,
    @SerializedName("source_site") override val source_site: String?,
    @SerializedName("wordings") override val wordings: Wordings?,
    @SerializedName("tracking") override val tracking: CommodityTracking?,
    @SerializedName("sold_count") val soldCount: String?
) : AbstractMerchantRecommend()
