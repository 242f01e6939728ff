/*
 * Gson-mapped shipping method with availability, amounts kept as strings, notices and a title,
 * plus a showLine flag.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * showLine has no SerializedName, so Gson matches it by its field name; since Gson fills data
 * classes without calling the constructor, it is false when that key is absent.
 */
data class Cart_Shipment_Group_Method(
        @SerializedName("available")
        val available: Boolean?,
        @SerializedName("free_shipping_threshold")
        val freeShippingThreshold: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("shipping_amount")
        val shippingAmount: String?,
        @SerializedName("shipping_notice")
        val shippingNotice: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("unavailable_notice")
        val unavailableNotice: String?,
        var showLine: Boolean
)
