/*
 * Gson model for a recommendation section: a title and its RecentlyViewedCommodity entries from
 * the JSON "commodities" array.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LightweightRecommendItems(
        @SerializedName("title") val title: String?,
        @SerializedName("commodities") val commodities: ArrayList<RecentlyViewedCommodity>?)
