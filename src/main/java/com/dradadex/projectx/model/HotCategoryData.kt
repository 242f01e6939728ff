package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One hot category cell: its name and image, and the deep link it opens.
 */
data class HotCategoryData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("name")
    val name: String?
)
