package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A named cart icon; items refer to it by name.
 */
data class Icon(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?
)
