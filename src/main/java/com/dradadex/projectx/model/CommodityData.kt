/*
 * Gson wrapper pairing an announcement message with a Commodity, each null when its key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityData(
    @SerializedName("announcement_message")
    val announcementMessage: String?,

    @SerializedName("commodity")
    val commodity: Commodity?
)
