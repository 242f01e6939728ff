/*
 * Wraps the new_commodities JSON array of NewCommodity entries, which stays null when the key is
 * absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class NewCommodityData(
    @SerializedName("new_commodities") val newCommodities: List<NewCommodity>?
)
