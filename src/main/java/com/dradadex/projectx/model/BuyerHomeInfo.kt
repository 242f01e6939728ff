/*
 * Gson-mapped record of buyer and receiver contact details, with each Kotlin property bound to a
 * snake_case JSON key through its annotation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so missing JSON keys or later edits can leave any field null;
 * only email has a default value, so Kotlin callers must pass every other argument.
 */
data class BuyerHomeInfo(
    @SerializedName("email")
    var email: String? = "",
    //買家
    @SerializedName("buyer_name")
    var buyerName: String?,
    @SerializedName("buyer_phone")
    var buyerPhone: String?,
    @SerializedName("buyer_address")
    var buyerAddress: String?,
    @SerializedName("buyer_area_city_id")
    var buyerAreaCityId: Int?,
    @SerializedName("buyer_area_code_id")
    var buyerAreaCodeId: Int?,
    //收件人
    @SerializedName("receiver_name")
    var receiverName: String?,
    @SerializedName("receiver_address")
    var receiverAddress: String?,
    @SerializedName("receiver_phone")
    var receiverPhone: String?,
    @SerializedName("receiver_area_city_id")
    var receiverAreaCityId: Int?,
    @SerializedName("receiver_area_code_id")
    var receiverAreaCodeId: Int?,
    @SerializedName("receiver_elevator")
    var receiverElevator: Int?,
    @SerializedName("id_number")
    var idNumber: String?,
    @SerializedName("auth_name")
    var authName: String?
)
