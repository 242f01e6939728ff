/*
 * Groups the flash-sale display texts, including the primary wording object.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only reminder is a var, so it can be replaced after parsing.
 */
data class FlashSaleWordings(
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,

    @SerializedName("primary")
    val primary: FlashSalePrimary?,

    @SerializedName("reminder")
    var reminder: String?,

    @SerializedName("limited_label")
    val limitedLabel: String?
)
