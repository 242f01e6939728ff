/*
 * Gson-mapped shipment group carrying its list of methods alongside a title, a type, a notice and
 * warning text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The methods list may be null, so callers must check it before iterating.
 */
data class Cart_Shipment_Group(
        @SerializedName("methods")
        val methods: List<Cart_Shipment_Group_Method>?,
        @SerializedName("notice")
        val notice: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("warning")
        val warning: String?
)
