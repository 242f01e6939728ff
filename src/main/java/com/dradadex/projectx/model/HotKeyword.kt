package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One keyword tag; imageUrl is the optional icon shown before the text.
 */
data class HotKeyword(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("text")
    val text: String?
)
