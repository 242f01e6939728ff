/*
 * Holds one frozen entry read by Gson from checkout JSON, each property bound to its snake_case
 * key through @SerializedName; the class has no logic of its own.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String or Int, so absent keys come through as null; the start and
 * end dates stay raw strings with no parsing.
 */
data class CheckoutFamiFrozen(
        @SerializedName("eshop_id")
        val eshopId: String?,
        @SerializedName("eshop_type")
        val eshopType: String?,
        @SerializedName("frozen_parent_id")
        val frozenParentId: String?,
        @SerializedName("length")
        val length: Int?,
        @SerializedName("store_end_date")
        val storeEndDate: String?,
        @SerializedName("store_start_date")
        val storeStartDate: String?,
        @SerializedName("id")
        val id: String?
)
