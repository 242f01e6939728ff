package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The item page's extra banner sheet: a title and HTML content.
 */
data class ExtraBannerInfo(
    @SerializedName("content")
    val content: String?,
    @SerializedName("title")
    val title: String?
)
