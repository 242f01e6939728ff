/*
 * Holds a tag image with its width and height, kept as strings that callers must parse.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PreselectTag(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("width")
    val width: String?,
    @SerializedName("height")
    val height: String?
)
