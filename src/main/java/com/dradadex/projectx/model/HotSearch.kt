/*
 * The hot searches list, each a shown title and its searched keyword.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotSearch(
    @SerializedName("hot_searches")
    val hotSearchData: List<HotSearchData>?
)
