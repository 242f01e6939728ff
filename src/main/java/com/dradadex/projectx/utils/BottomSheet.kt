/*
 * Gson model with a URL and a title; an absent key leaves its field null.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class BottomSheet(
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
)
