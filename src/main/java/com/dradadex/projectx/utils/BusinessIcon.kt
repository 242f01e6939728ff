/*
 * Maps one icon entry from JSON by Gson's SerializedName keys. Every field is nullable, so an
 * absent key leaves null, and tag holds a nested BusinessTag.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class BusinessIcon(
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("tag")
    val businessTag: BusinessTag?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("full_title")
    val fullTitle: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("display")
    val display: Boolean?,
    @SerializedName("seq")
    val seq: Int?
)
