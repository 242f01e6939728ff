/*
 * Gson-mapped nested wording holding only an optional display price string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class WordingsPrimary(
    @SerializedName("display_price")
    val displayPrice: String?,
)
