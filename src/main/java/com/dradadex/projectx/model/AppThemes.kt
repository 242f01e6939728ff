/*
 * Gson-mapped theme settings: navigation color, a list background image or color, and text colors
 * keyed by name, with property names mirroring the JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AppThemes (
    @SerializedName("navigation_color")
    val navigation_color: String?,
    @SerializedName("list_background_image")
    val list_background_image: ListBackgroundImage?,
    @SerializedName("list_background_color")
    val list_background_color: String?,
    @SerializedName("text_colors")
    val text_colors: Map<String, String>
)
