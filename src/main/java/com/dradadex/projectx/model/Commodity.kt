/*
 * Models one commodity as parsed by Gson. Each constructor property is bound to a snake_case JSON
 * key through @SerializedName and is nullable, so a missing key leaves null instead of failing.
 * Nested objects such as packages, options, merchant and skus are their own model types, filled in
 * the same pass. Two computed properties derive flags from the raw strings on every read instead
 * of storing them, so they follow any later change to the mutable fields.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.convertToLong

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * the five declared var (discounts, reviewsInfo, soldout, startTs and packagesStyle). Assigning
 * one of those after parsing therefore changes how the instance compares and hashes, and a changed
 * startTs also shifts the result of isCountDownSale.
 */
data class Commodity(

    @SerializedName("activities")
    val activities: Map<Any, List<CommodityActivity>>?,

    @SerializedName("adult")
    val adult: Boolean?,

    @SerializedName("affiliates_no_rebate_wordings")
    val affiliatesNoRebateWordings: Map<String, String>?,

    @SerializedName("app_only")
    val appOnly: Boolean?,

    @SerializedName("business")
    val business: String?,

    @SerializedName("campaign")
    val campaign: CommodityCampaign?,

    @SerializedName("categories")
    val categories: CommodityCategories?,

    @SerializedName("comparison_report")
    val comparisonReport: ComparisonReport?,

    @SerializedName("contract_id")
    val contractId: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("discount_info")
    val discountInfo: CommodityDiscountInfo?,

    @SerializedName("discounts")
    var discounts: List<String>?,

    @SerializedName("display_id")
    val displayId: String?,

    @SerializedName("display_ts")
    val displayTs: String?,

    @SerializedName("end_ts")
    val endTs: String?,

    @SerializedName("events")
    val events: List<CommodityEvent>?,

    @SerializedName("guarantee")
    val guarantee: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("images")
    val images: CommodityImageData?,

    @SerializedName("merchant")
    val merchant: CommodityMerchant?,

    @SerializedName("meta")
    val meta: CommodityMeta?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("highlight_package_id")
    val highlightPackageId: String?,

    @SerializedName("options")
    val options: Map<String, CommodityOption>?,

    @SerializedName("packages")
    val packages: List<CommodityPackage>?,

    @SerializedName("payments")
    val payments: String?,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("product_line")
    val productLine: String?,

    @SerializedName("quantity")
    val quantity: Int?,

    @SerializedName("reviews_info")
    var reviewsInfo: CommodityReviewsInfo?,

    @SerializedName("rewards")
    val rewards: List<CommodityReward>?,

    @SerializedName("share")
    val share: CommodityShare?,

    @SerializedName("shipping")
    val shipping: CommodityShipping?,

    @SerializedName("source_site")
    val source_site: String?,

    @SerializedName("sold_count")
    val soldCount: String?,

    @SerializedName("soldout")
    var soldout: Boolean?,

    @SerializedName("specification")
    val specification: String?,

    @SerializedName("start_ts")
    var startTs: String?,

    @SerializedName("tags")
    val tags: List<String>?,

    @SerializedName("new_product_tags")
    val newProductTags: List<NewProductTag>?,

    @SerializedName("ticket")
    val ticket: Boolean?,

    @SerializedName("ticket_count")
    val ticketCount: String?,

    @SerializedName("unit")
    val unit: String?,

    @SerializedName("videos")
    val videos: List<String>?,

    @SerializedName("wordings")
    val wordings: CommodityWordings?,

    @SerializedName("price_display_type")
    val priceDiscountType: String?,

    @SerializedName("tracking")
    val tracking: Tracking?,

    @SerializedName("shipping_banner")
    val shippingBanner: Map<String, String>?,

    @SerializedName("highlight_style")
    val highlightStyle: String?,

    @SerializedName("packages_style")
    var packagesStyle: String?,

    @SerializedName("alcohol")
    val alcohol: Alcohol?,

    @SerializedName("point")
    val commodityPoint: CommodityPoint?,

    @SerializedName("promotion")
    val promotion: Promotion?,

    @SerializedName("placards")
    val placards: List<Placard>?,

    @SerializedName("business_information")
    val businessInformation: BusinessInformation?,

    @SerializedName("preselect_tag")
    val preselectTag: PreselectTag?,

    @SerializedName("is_oversea")
    val isOversea: Boolean? = false,

    @SerializedName("extra_banner")
    val extraBanner: String?,

    @SerializedName("attributes")
    val attributes: List<Attribute>?,

    @SerializedName("preselect_mode")
    val preselectMode: String?,

    @SerializedName("skus")
    val skus: List<Sku>?
) {
    // With only a getter and no backing field, this is not a field Gson reads or writes. It is
    // true only when source_site equals "pcone" exactly, so null, other casing or extra whitespace
    // all give false. In isCountDownSale below, a null startTs, or a null from convertToLong,
    // counts as 0 and so gives false. With startTs "1000" and currentTimeMillis 900000, the clock
    // is 900 seconds, and 1000 > 900 gives true.
    val isPconeSourceSite
        get() = source_site == "pcone"

    // Sale counts down while the start time (in seconds) is still in the future
    val isCountDownSale : Boolean
        get() = (startTs?.convertToLong() ?: 0L) > System.currentTimeMillis() / 1000
}
