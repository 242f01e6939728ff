/*
 * Gson model for a list background image URL with its width and height, each null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ListBackgroundImage(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
