/*
 * Gson-mapped style for a tag header. Unlike the icon, its width and height parse as nullable
 * integers.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class TagsHeader(
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
