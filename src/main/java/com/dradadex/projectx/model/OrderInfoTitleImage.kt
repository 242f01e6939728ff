/*
 * Gson model of an image URL with its integer width and height, each nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrderInfoTitleImage(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
