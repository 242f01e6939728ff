/*
 * Holds one saved pair of buyer and receiver contact details, which Gson fills from snake_case
 * JSON keys through each @SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null. The area city
 * and code ids are Int and must be null-checked before use.
 */
data class FrequentAddres(
        @SerializedName("buyer_address")
        val buyerAddress: String?,
        @SerializedName("buyer_area_city_id")
        val buyerAreaCityId: Int?,
        @SerializedName("buyer_area_code_id")
        val buyerAreaCodeId: Int?,
        @SerializedName("buyer_name")
        val buyerName: String?,
        @SerializedName("buyer_phone")
        val buyerPhone: String?,
        @SerializedName("receiver_address")
        val receiverAddress: String?,
        @SerializedName("receiver_area_city_id")
        val receiverAreaCityId: Int?,
        @SerializedName("receiver_area_code_id")
        val receiverAreaCodeId: Int?,
        @SerializedName("receiver_name")
        val receiverName: String?,
        @SerializedName("receiver_phone")
        val receiverPhone: String?
)
