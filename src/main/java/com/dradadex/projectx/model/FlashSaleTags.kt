/*
 * Carries a tag's text and its style, both read as strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * No defaults here, so missing keys give null.
 */
data class FlashSaleTags(
    @SerializedName("text")
    val text: String?,

    @SerializedName("style")
    val style: String?
)
