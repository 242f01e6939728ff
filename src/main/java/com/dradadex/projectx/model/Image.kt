package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Image url with its size in pixels; the size may be absent.
 */
data class Image(
    @SerializedName("height")
    val height: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int?
)
