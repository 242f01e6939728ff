/*
 * Holds the top-level flash-sale tab response, pairing share data with the tab list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields can be null when their key is missing.
 */
data class FlashSaleTabsModel(
    @SerializedName("share")
    val share: FlashSaleShare?,

    @SerializedName("tabs")
    val tabs: List<FlashSaleTab>?
)
