/*
 * Holds a buyer's checkout choices as a Gson-mapped record, each property bound to the snake_case
 * JSON key in its @SerializedName, so changing an annotation string changes the wire format. Every
 * property is nullable, so a missing key leaves its value null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is var except source_site, which cannot be reassigned after construction; use
 * copy to change it.
 */
data class BuyerInfo(
    @SerializedName("hashkey")
    var hashkey: String?,

    @SerializedName("ship_type")
    var shipType: String?,

    @SerializedName("payment_method")
    var paymentMethod: String?,

    @SerializedName("cvsspot")
    var cvsspot: String?,

    @SerializedName("cvsspot_name")
    var cvsspotName: String?,

    @SerializedName("cvsspot_addr")
    var cvsspotAddr: String?,

    @SerializedName("cvsspot_partner")
    var cvsspotPartner: String?,

    @SerializedName("user_info")
    var userInfo: BuyerHomeInfo?,

    @SerializedName("receipt")
    var receipt: ReceiptType?,

    @SerializedName("fami_frozen")
    var famiFrozen: FamiFrozenType?,

    @SerializedName("creditcard_id")
    var creditcardId: String?,

    @SerializedName("is_first_verified_creditcard")
    var isFirstVerifiedCreditcard: Boolean?,

    @SerializedName("site")
    var site: String?,

    @SerializedName("source_site")
    val source_site: String?,

    @SerializedName("is_auto_checkin")
    var isAutoCheckin: Boolean?
)
