/*
 * Holds one tag icon as Gson reads it from JSON keys such as text_color. Every field is a nullable
 * string, including the sizes.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class TagIcon(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("condition") val condition: String?
)
