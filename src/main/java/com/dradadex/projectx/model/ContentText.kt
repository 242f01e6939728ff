/*
 * Gson model pairing a nullable text body with its nullable color.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ContentText(
    @SerializedName("body")
    val body: String?,
    @SerializedName("color")
    val color: String?
)
