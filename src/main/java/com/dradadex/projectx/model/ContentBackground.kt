/*
 * Gson model for a background whose nullable color comes from the JSON key "color".
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ContentBackground(
    @SerializedName("color")
    val color: String?
)
