/*
 * Groups optional text and background objects, each null when the JSON lacks it.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("text")
    val text: ContentText?,
    @SerializedName("background")
    val background: ContentBackground?
)
