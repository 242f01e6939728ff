/*
 * Holds one recommended commodity as Gson reads it from JSON, with each @SerializedName mapping a
 * snake_case key to a camelCase property. Every property overrides a member of
 * BaseListCommodityData, so code that works on that base type can take this record too. Price and
 * sold count stay as strings, exactly as received.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only isPconeChoice is non-null. The isOversea = false default applies when Kotlin code calls the
 * constructor. Gson finds no no-arg constructor and builds the object without running it, so a
 * missing key leaves null. Equality and copy cover all 23 properties.
 */
data class RecommendsGrid(


    @SerializedName("adult")
    override val adult: Boolean?,
    @SerializedName("app_only")
    override val appOnly: Boolean?,
    @SerializedName("business")
    override val business: String?,
    @SerializedName("discount")
    override val discount: XProjSearchResultDataDiscount?,
    @SerializedName("display_id")
    override val displayId: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("images")
    override val images: XProjSearchResultDataImages?,
    @SerializedName("is_pcone_choice")
    override val isPconeChoice: Boolean,
    @SerializedName("labels")
    override val labels: List<XProjSearchResultDataCommodityLabel>?,
    @SerializedName("tags")
    override val tags: List<String>?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("price")
    override val price: String?,
    @SerializedName("price_display_type")
    override val priceDisplayType: String?,
    @SerializedName("reviews_info")
    override val reviewsInfo: XProjSearchResultDataCommodityReviewsInfo?,
    @SerializedName("sold_count")
    override val soldCount: String?,
    @SerializedName("source_site")
    override val sourceSite: String?,
    @SerializedName("wordings")
    override val wordings: XProjSearchResultDataWordings?,
    @SerializedName("product_line")
    override val productLine: String?,
    @SerializedName("categories")
    override val categories: XProjSearchResultDataCommodityCategories?,
    @SerializedName("tracking")
    override val tracking: CommodityTracking?,
    @SerializedName("rewards")
    override val rewards: List<RecommendListRewardModel>?,
    @SerializedName("tags_header")
    override val tagsHeader: String?,
    @SerializedName("is_oversea")
    override val isOversea: Boolean? = false
) : BaseListCommodityData() {
}
