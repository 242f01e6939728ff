/*
 * Holds two color strings read from the prefix_color and suffix_package_color JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SecondaryStyle(
    @SerializedName("prefix_color")
    val prefix_color: String?,
    @SerializedName("suffix_package_color")
    val suffix_package_color: String?
)
