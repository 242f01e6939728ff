/*
 * Pairs a tag's text with a mutable style string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PrimaryTag(
        @SerializedName("text") val text: String?,
        @SerializedName("style") var style: String?
)
