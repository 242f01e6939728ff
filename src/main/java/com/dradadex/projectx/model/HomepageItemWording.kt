/*
 * Groups an item's price wording: original-price text plus a nested primary label and price.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageItemWording(
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
    @SerializedName("primary")
    val primary: HomepageItemWordingPrimary?
)
