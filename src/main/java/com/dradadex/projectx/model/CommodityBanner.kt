/*
 * Holds a banner's image and link, which Gson reads from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key link is stored in appLink, so no property is named link.
 */
data class CommodityBanner(
    @SerializedName("link") val appLink: String?,
    @SerializedName("image") val image: String?
)
