/*
 * Gson model of a tag with a key, a title and a list of option strings, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class NewProductTag(
    @SerializedName("key") val key: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("options") val options: List<String>?
)
