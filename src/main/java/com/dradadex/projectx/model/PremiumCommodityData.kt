/*
 * Gson fills this from a JSON object holding the premium commodity list and an optional show-more
 * entry.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PremiumCommodityData(
    @SerializedName("premium_commodities")
    val commodities: List<PremiumCommodity>?,
    @SerializedName("show_more")
    val showMore: ShowMore?
)
