package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * How much of a flash sale is sold: progress in percent (0 to 100) and its caption.
 */
data class SaleProgress(
    @SerializedName("progress") val progress: Int?,
    @SerializedName("wording") val wording: String?
)
