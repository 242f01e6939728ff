package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The hot keyword tags, and the placeholder texts the home search bar cycles through.
 */
data class HotKeywordData(
    @SerializedName("hot_keywords")
    val hotKeywords: List<HotKeyword>?,
    @SerializedName("placeholder")
    val placeholder: List<String>?
)
