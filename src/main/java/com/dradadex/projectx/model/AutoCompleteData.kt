package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Suggestions for the typed text: links first, then keywords, and the commodities it may mean.
 */
data class AutoCompleteData(
    @SerializedName("commodities")
    val commodities: List<XProjSearchResultDataCommodity>?,
    @SerializedName("keywords")
    val keywords: List<AutoCompleteDataKeyword>?,
    @SerializedName("links")
    val links: List<Links>?
)
