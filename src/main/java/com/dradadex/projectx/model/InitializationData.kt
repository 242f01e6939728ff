/*
 * Holds the hot_keywords list and place_holder string that Gson reads from JSON; both may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InitializationData(
        @SerializedName("hot_keywords")
        val hotKeywords: List<String>?,
        @SerializedName("place_holder")
        val placeHolder: String?
)
