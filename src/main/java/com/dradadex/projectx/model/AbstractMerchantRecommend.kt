package com.dradadex.projectx.model

/**
 * The fields every recommendation card shows (MerchantRecommend, Recommends, BestSellersRank,
 * RecentlyViewedCommodity, CurationThemeCommodity, LightweightThemeCommodity). The names keep the
 * snake_case of the JSON keys, so the subclasses override them one to one.
 */
abstract class AbstractMerchantRecommend {
    abstract val adult: Boolean?
    abstract val business: String?
    abstract val display_id: String?
    abstract val id: String?
    abstract val images: Images?
    abstract val name: String?
    abstract val source_site: String?
    abstract val wordings: Wordings?
    abstract val tracking: CommodityTracking?
}
