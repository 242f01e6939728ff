package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The logo images of one business: search suggestions show the right one, commodity rows the
 * left one.
 */
data class BusinessForListLogo(
    @SerializedName("right")
    val right: Left?,
    @SerializedName("left")
    val left: Left? = null
)
