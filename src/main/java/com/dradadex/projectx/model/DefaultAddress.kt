/*
 * Holds buyer and receiver contact details mapped from JSON keys by Gson, with each field
 * defaulting to an empty string. Two derived properties each return a fixed key for one party, but
 * only when that party's name, phone and address are all non-blank.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class DefaultAddress(

        @SerializedName("buyer_address")
        var buyerAddress: String? = "",

        @SerializedName("buyer_area_city_id")
        val buyerAreaCityId: String? = "",

        @SerializedName("buyer_area_code_id")
        val buyerAreaCodeId: String? = "",

        @SerializedName("buyer_name")
        var buyerName: String? = "",

        @SerializedName("buyer_phone")
        var buyerPhone: String? = "",

        @SerializedName("receiver_address")
        var receiverAddress: String? = "",

        @SerializedName("receiver_area_city_id")
        val receiverAreaCityId: String? = "",

        @SerializedName("receiver_area_code_id")
        val receiverAreaCodeId: String? = "",

        @SerializedName("receiver_name")
        var receiverName: String? = "",

        @SerializedName("receiver_phone")
        var receiverPhone: String? = ""
) {
    val buyerAddressId: String?
        get() {

            // Returns null if any of the three is null, empty or only whitespace. For example, a
            // buyerPhone of " " yields null even when buyerName and buyerAddress are set.
            if (buyerName.isNullOrBlank() || buyerPhone.isNullOrBlank()
                    || buyerAddress.isNullOrBlank()
            ) return null
            return "lastUseBuyerAddress"
        }

    val receiverAddressId: String?
        get() {

            // Applies the same rule as buyerAddressId to the receiver fields.
            if (receiverName.isNullOrBlank() || receiverPhone.isNullOrBlank()
                    || receiverAddress.isNullOrBlank()) return null
            return "lastUseReceiverAddress"
        }
}
