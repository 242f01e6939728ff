/*
 * Gson model that pairs a section title with its list of RecentlyViewedCommodity entries, and
 * either may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RecentlyViewedItems(
    @SerializedName("title")
    val title: String?,
    @SerializedName("commodities")
    val commodities: ArrayList<RecentlyViewedCommodity>?
)
