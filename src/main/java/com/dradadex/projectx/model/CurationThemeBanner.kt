/*
 * Gson reads a curation theme banner's image URL and link here; either may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CurationThemeBanner(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("link")
    val link: Link?
)
