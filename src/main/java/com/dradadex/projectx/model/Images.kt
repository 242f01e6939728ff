package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A commodity image: the small picture and the frame images drawn over it.
 */
data class Images(
    @SerializedName("original")
    val original: String?,
    @SerializedName("frames")
    val frames: List<String>?,
    @SerializedName("small")
    val small: String?
)
