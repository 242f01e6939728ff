/*
 * Gson-mapped label holding one nullable wording string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleLabel(
    @SerializedName("wording")
    val wording: String?
)
