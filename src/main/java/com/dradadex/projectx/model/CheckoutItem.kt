/*
 * Holds one checkout line that Gson fills from JSON, with each property bound to its
 * @SerializedName key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null. price is text while priceNum and
 * discountPriceNum are integers. `package` needs backticks because it is a Kotlin keyword.
 */
data class CheckoutItem(
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("options") val options: String?,
    @SerializedName("package") val `package`: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("fami_frozen") val checkoutFamiFrozen: CheckoutFamiFrozen?,
    @SerializedName("sku_id") val skuId: String?,
    @SerializedName("price_num") val priceNum: Int?,
    @SerializedName("discount_price_num") val discountPriceNum: Int?,
    @SerializedName("product_line") val productLine: String?,
    @SerializedName("dejavu_contract_id") val dejavuContractId: String?,
    @SerializedName("category_name") val categoryName: String?
)
