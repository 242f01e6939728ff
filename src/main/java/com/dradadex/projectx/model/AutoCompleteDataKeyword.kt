package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A suggested keyword and how many commodities it finds.
 */
data class AutoCompleteDataKeyword(
    @SerializedName("commodities_count")
    val commoditiesCount: Int?,
    @SerializedName("keyword")
    val keyword: String?
)
