/*
 * Carries a price and discount record whose properties are filled from JSON keys by Gson.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Text fields pair with numeric ones; only totalNum has a default, 0, used when Kotlin callers
 * omit it.
 */
data class Price_Discount(

        @SerializedName("cart") val cart: String?,
        @SerializedName("cart_num") val cartNum: Int?,
        @SerializedName("point") val point: String?,
        @SerializedName("point_num") val pointNum: Int?,
        @SerializedName("product") val product: String?,
        @SerializedName("total") val total: String?,
        @SerializedName("total_num") val totalNum: Int? = 0
)
