/*
 * Holds one item record read from JSON, with each property bound to a snake_case key by its
 * SerializedName annotation so Gson can fill it. Almost every field is nullable, so callers must
 * handle absent keys. The item nests lists of coupon groups, activities, tags and selected package
 * option groups, which are other model types.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Prices are kept as strings, including price_num and discount_price_num. Only strikeThroughPrice,
 * couponButtonText, couponNoticeText, activities and tags are var, so only these can be changed
 * after parsing. The empty-list defaults for icons, activities and tags take effect when Kotlin
 * code calls the constructor without those arguments. Equality and copy cover every constructor
 * field.
 */
data class Item(
  @SerializedName("sku_id")
  val skuId: String?,
  @SerializedName("dejavu_contract_id")
  val dejavuContractId: String,
  @SerializedName("store_id")
  val storeId: String?,
  @SerializedName("category_name")
  val categoryName: String?,
  @SerializedName("product_line")
  val productLine: String?,
  @SerializedName("affiliate_warning")
  val affiliateWarning: String?,
  @SerializedName("app_link")
  val appLink: String?,
  @SerializedName("available")
  val available: Boolean?,
  @SerializedName("strikethrough_price")
  var strikeThroughPrice: String?,
  @SerializedName("coupon_button_text")
  var couponButtonText: String?,
  @SerializedName("coupon_applied")
  val couponApplied: Boolean?,
  @SerializedName("coupon_notice_text")
  var couponNoticeText: String?,
  @SerializedName("coupon_groups")
  val couponGroups: List<CouponGroup>?,
  @SerializedName("discount_price")
  val discountPrice: String?,
  @SerializedName("icons")
  val icons: List<String>? = arrayListOf(),
  @SerializedName("id")
  val id: String?,
  @SerializedName("image")
  val image: String?,
  @SerializedName("labels")
  val labels: ArrayList<String>?,
  @SerializedName("name")
  val name: String?,
  @SerializedName("options_desc")
  val optionsDesc: String?,
  @SerializedName("package_num")
  val packageNum: String?,
  @SerializedName("package_desc")
  val packageDesc: String,
  @SerializedName("price")
  val price: String?,
  @SerializedName("price_num")
  val priceNum: String?,
  @SerializedName("discount_price_num")
  val discountPriceNum: String?,
  @SerializedName("select_to_checkout")
  val selectToCheckout: Boolean?,
  @SerializedName("unavailable_desc")
  val unavailableDesc: String?,
  @SerializedName("web_link")
  val webLink: String?,
  @SerializedName("activities")
  var activities: ArrayList<CartItemActivity>? = arrayListOf(),
  @SerializedName("tags")
  var tags: ArrayList<CartItemTag>? = arrayListOf(),
  @SerializedName("package_id")
  val packageId: String?,
  @SerializedName("package_quantity")
  val packageQuantity: Int?,
  @SerializedName("option_groups")
  val optionGroups: ArrayList<SelectedPackageOptionGroup>? = null
)
