/*
 * Gson-mapped request body for adding an item to a shop cart, each property keyed by its annotated
 * snake_case name.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only uncheckOthers and check are var with null defaults, so callers may leave them out or set
 * them later.
 */
data class ShopCartAddCartRequestParameter (
    @SerializedName("item_id")
    val itemId: String?,
    @SerializedName("option_groups")
    val optionGroups: List<OptionGroup>?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("product_quantity")
    val productQuantity: Int?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("sku_id")
    val skuId: String?,
    @SerializedName("source_site")
    val source_site: String?,
    @SerializedName("uncheck_others")
    var uncheckOthers: Int? = null,
    @SerializedName("check")
    var check: Int? = null
)
