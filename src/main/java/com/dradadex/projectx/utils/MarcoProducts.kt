/*
 * Gson-mapped model of one product entry, using the JSON key named in each annotation.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class MarcoProducts(
        @SerializedName("id") var id: String = "",
        @SerializedName("name") var name: String,
        @SerializedName("seller") var seller: String,
        @SerializedName("quantity") var quantity: Int,
        @SerializedName("value") var value: Float,
        @SerializedName("currency") var currency: String
)
