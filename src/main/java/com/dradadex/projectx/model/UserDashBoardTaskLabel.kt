/*
 * Gson fills text and image_url from same-named JSON keys, so either may be null when the key is
 * missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserDashBoardTaskLabel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("image_url")
    val image_url: String?
)
