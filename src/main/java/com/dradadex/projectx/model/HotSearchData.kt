package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A hot search: the title shown, and the keyword searched when it is tapped.
 */
data class HotSearchData(
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("title")
    val title: String?
)
