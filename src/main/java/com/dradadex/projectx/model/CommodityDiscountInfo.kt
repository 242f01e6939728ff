/*
 * Gson model holding discount strings and limitedWording text; discounts is var, so it can be
 * replaced after parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityDiscountInfo(
    @SerializedName("discounts")
    var discounts: List<String>?,

    @SerializedName("limited_wording")
    val limitedWording: String?
)
