package com.dradadex.projectx.model

/**
 * A commodity as the list and grid rows show it. Search results (XProjSearchResultDataCommodity)
 * and item-page grid recommendations (RecommendsGrid) fill these from the same JSON keys, so one
 * row view and one favourite flow serve both.
 */
abstract class BaseListCommodityData {
    abstract val adult: Boolean?
    abstract val appOnly: Boolean?
    abstract val business: String?
    abstract val discount: XProjSearchResultDataDiscount?
    abstract val displayId: String?
    abstract val id: String?
    abstract val images: XProjSearchResultDataImages?
    abstract val isPconeChoice: Boolean
    abstract val labels: List<XProjSearchResultDataCommodityLabel>?
    abstract val tags: List<String>?
    abstract val name: String?
    abstract val price: String?
    abstract val priceDisplayType: String?
    abstract val reviewsInfo: XProjSearchResultDataCommodityReviewsInfo?
    abstract val soldCount: String?
    abstract val sourceSite: String?
    abstract val wordings: XProjSearchResultDataWordings?
    abstract val productLine: String?
    abstract val categories: XProjSearchResultDataCommodityCategories?
    abstract val tracking: CommodityTracking?
    abstract val rewards: List<RecommendListRewardModel>?
    abstract val tagsHeader: String?
    abstract val isOversea: Boolean?
}
