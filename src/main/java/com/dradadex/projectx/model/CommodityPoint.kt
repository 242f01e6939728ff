/*
 * Maps a JSON object with a show flag, titles, image, subtitle, action and link onto nullable
 * properties that Gson fills.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The properties title_left and title_right keep the snake_case spelling of their keys.
 */
data class CommodityPoint(
    @SerializedName("show")
    val show: Boolean?,
    @SerializedName("title_left")
    val title_left: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title_right")
    val title_right: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("link")
    val link: String?
)
