/*
 * Gson model pairing text with breadcrumbs, a list of trails where each trail is itself a list of
 * CommodityBreadcrumb.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityCategories(
    @SerializedName("breadcrumbs")
    val breadcrumbs: List<List<CommodityBreadcrumb>>?,
    @SerializedName("text")
    val text: String?
)
