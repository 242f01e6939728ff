/*
 * Gson model for the url, width and height nested under an icon's tag key, all nullable.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class BusinessTag(
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?
)
