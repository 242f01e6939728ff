/*
 * Gson model for a saved card: bank name and image, the card_4_no value and a card id, all
 * nullable and mutable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class VerifiedCreditcard(
    @SerializedName("bank_card_img")
    var bankCardImg: String?,

    @SerializedName("bank_name")
    var bankName: String?,

    @SerializedName("card_4_no")
    var card4No: String?,

    @SerializedName("creditcard_id")
    var creditcardId: String?
)
