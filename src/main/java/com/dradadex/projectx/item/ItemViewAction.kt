/*
 * Defines the closed set of actions the item screen can emit. Objects stand for actions that carry
 * no data, and data classes carry the values a handler needs, such as links, positions and chosen
 * options.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.model.CommodityPackage

/**
 * Because the class is sealed, adding a subtype makes every exhaustive when without an else branch
 * fail to compile until the new case is handled.
 */
sealed class ItemViewAction {
    /**
     * As a data class, two clicks are equal only when all five fields match, and three of them may
     * be null.
     */
    data class NewProductTagClick(val displayId: String?, val newProductTagKey: String?, val sectionIndex: Int, val index: Int, val newProductTagOptionText: String?) : ItemViewAction()
    object ShipmentItemClick : ItemViewAction()
    object RewardItemClick : ItemViewAction()
    object ShippingItemClick : ItemViewAction()
    object PaymentItemClick : ItemViewAction()
    data class RecommendItemClick(val url: String?, val dejavuRef: String?) : ItemViewAction()
    data class OnGalleryCenterImageHorizontalFling(val newPosition: Int, val isUserSwipeToRight: Boolean) : ItemViewAction()
    data class OnSkuOptionImageClicked(val newPosition: Int) : ItemViewAction()
    data class BreadcrumbClick(val breadcrumbPositions: String) : ItemViewAction()
    object EventItemClick : ItemViewAction()
    object GuaranteeItemClick : ItemViewAction()
    object MerchantClick : ItemViewAction()
    object DiscountItemClick : ItemViewAction()
    object PackagePointDiscountItemClick : ItemViewAction()
    object ReviewItemClick : ItemViewAction()
    object NextToQuestionPage : ItemViewAction()
    data class OnMerchantCouponCtaClicked(val ctaLink: String?, val position: Int, val type: String?) : ItemViewAction()
    /**
     * Equality compares the list's contents, and a null list is a separate case from an empty one.
     */
    data class OnMerchantCouponUserRuleBtnClicked(val usageRules: ArrayList<String>?, val position: Int) : ItemViewAction()
    data class AlcoholVerifyEntranceClick(val link: String) : ItemViewAction()
    data class PackageClick(val commodityPackage: CommodityPackage) :ItemViewAction()
    data class StoreBannerClick(val link: String) : ItemViewAction()
    /**
     * The position is nullable, so receivers must handle a click without a position.
     */
    data class TagClick(val tagPosition: Int?) : ItemViewAction()
    object ScrollToPackageInfo : ItemViewAction()
    object ExtraBannerItemClick : ItemViewAction()
    data class ActivityBannerClick(val link: String, val position: Int) : ItemViewAction()
    data class OpenComparisonCheapReportWebView(val url: String) : ItemViewAction()
    object CommodityCampaignDiscountClick : ItemViewAction()
}
