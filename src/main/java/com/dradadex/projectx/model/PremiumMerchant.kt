/*
 * Gson maps one merchant JSON object onto this class, matching each property to its key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class PremiumMerchant(
    @SerializedName("merchant_image_url")
    val merchantImageUrl: String?,
    @SerializedName("merchant_page_link")
    val merchantPageLink: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("products")
    val products: List<PremiumMerchantProduct>?,
    @SerializedName("subtitle")
    val subtitle: String?
)
