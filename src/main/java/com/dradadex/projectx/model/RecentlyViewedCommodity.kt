/*
 * Holds one recently viewed item as parsed by Gson: each JSON key is bound to a nullable field
 * through @SerializedName, so an absent key leaves that field null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Overrides the shared AbstractMerchantRecommend properties, and adds two price strings and a link
 * that Recommends does not have.
 */
data class RecentlyViewedCommodity(
    @SerializedName("display_id")
    override val display_id: String?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("display_price")
    val display_price: String?,
    @SerializedName("display_original_price")
    val display_original_price: String?,
    @SerializedName("images")
    override val images: Images?,
    @SerializedName("link")
    val link: Link?,
    @SerializedName("adult")
    override val adult: Boolean?,
    @SerializedName("business")
    override val business: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("source_site")
    override val source_site: String?,
    @SerializedName("wordings")
    override val wordings: Wordings?,
    @SerializedName("tracking")
    override val tracking: CommodityTracking?
) : AbstractMerchantRecommend()
