/*
 * Maps a cart item's activity entry from JSON via Gson: icon URL, text, text colour and a type
 * string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartItemActivity(@SerializedName("icon_url") val icon_url: String?,
                            @SerializedName("text") val text: String?,
                            @SerializedName("text_color") val textColor: String?,
                            @SerializedName("type") val type: String?)
