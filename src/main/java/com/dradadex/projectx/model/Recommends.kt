/*
 * Gson model for one entry of the recommends list in RecommendCommodity, with each nullable field
 * bound to its JSON key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Declares only overrides of AbstractMerchantRecommend and no fields of its own, unlike
 * RecentlyViewedCommodity, which adds prices and a link.
 */
data class Recommends(
    @SerializedName("adult")
    override val adult: Boolean?,
    @SerializedName("business")
    override val business: String?,
    @SerializedName("display_id")
    override val display_id: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("images")
    override val images: Images?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("source_site")
    override val source_site: String?,
    @SerializedName("wordings")
    override val wordings: Wordings?,
    @SerializedName("tracking")
    override val tracking: CommodityTracking?
) : AbstractMerchantRecommend()
