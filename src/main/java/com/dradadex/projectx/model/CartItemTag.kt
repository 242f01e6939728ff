/*
 * Maps a cart item tag from JSON via Gson: text and background colours, an icon URL and text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartItemTag(@SerializedName("text_color") val text_color: String?,
                       @SerializedName("background_color") val background_color: String?,
                       @SerializedName("icon_url") val icon_url: String?,
                       @SerializedName("text") val text: String?
)
