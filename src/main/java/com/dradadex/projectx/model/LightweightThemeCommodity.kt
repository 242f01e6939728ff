/*
 * Gson model for one commodity in a lightweight theme, filling the fields declared in
 * AbstractMerchantRecommend through overrides and adding two prices and a Link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON stays null. Both prices arrive as
 * ready-to-show strings, not numbers.
 */
data class LightweightThemeCommodity(
    @SerializedName("display_id") override val display_id: String?,
    @SerializedName("name") override val name: String?,
    @SerializedName("display_price") val display_price: String?,
    @SerializedName("display_original_price") val display_original_price: String?,
    @SerializedName("images") override val images: Images?,
    @SerializedName("link") val link: Link?,
    @SerializedName("adult") override val adult: Boolean?,
    @SerializedName("business") override val business: String?,
    @SerializedName("id") override val id: String?,
    @SerializedName("source_site") override val source_site: String?,
    @SerializedName("wordings") override val wordings: Wordings?,
    @SerializedName("tracking") override val tracking: CommodityTracking?
) : AbstractMerchantRecommend()
