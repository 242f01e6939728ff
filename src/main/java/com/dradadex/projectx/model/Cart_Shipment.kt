/*
 * Gson-mapped shipment section of a cart, holding shipment groups plus a notice, a warning and a
 * progress object.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is missing from the JSON.
 */
data class Cart_Shipment (
        @SerializedName("groups")
        val groups: List<Cart_Shipment_Group>?,
        @SerializedName("notice")
        val notice: String?,
        @SerializedName("warning")
        val warning: String?,
        @SerializedName("progress")
        val progress: ShopCartInfoShipmentProgress?
)
