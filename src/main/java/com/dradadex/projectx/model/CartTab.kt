/*
 * Maps a cart tab from JSON via Gson: a site string and a title.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartTab(
    @SerializedName("site") val site: String?,
    @SerializedName("title") val title: String?
)
