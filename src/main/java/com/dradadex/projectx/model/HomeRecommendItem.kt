/*
 * Holds one page of recommendation entries with paging info, both null when missing from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomeRecommendItem(
        @SerializedName("items") val items: List<HomeRecommendAllItem>?,
        @SerializedName("paging") val paging: PersonalizedItemsPaging?
)
