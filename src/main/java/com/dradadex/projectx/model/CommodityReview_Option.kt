/*
 * Describes one review option from JSON; every field is nullable and defaulted, so it builds
 * without arguments.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Option(
    @SerializedName("count")
    val count: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("star_icon")
    val star_icon: Boolean? = false
)
