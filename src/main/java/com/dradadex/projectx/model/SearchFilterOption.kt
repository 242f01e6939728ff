/*
 * One filter choice pairing its shown text with its value; both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SearchFilterOption(
    @SerializedName("text")
    val text: String?,
    @SerializedName("value")
    val value: String?
)
