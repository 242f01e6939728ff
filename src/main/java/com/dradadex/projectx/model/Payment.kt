/*
 * Gson-mapped payment entry: each field is bound to its JSON key by @SerializedName and is
 * nullable, so any key missing from the response comes through as null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("creditcard_installment")
    val creditcard_installment: CreditCardInstallment?,
    @SerializedName("creditcard_red")
    val creditcard_red: CreditcardRed?,
    @SerializedName("fee_notice")
    val fee_notice: String?,
    @SerializedName("icons")
    val icons: List<String>?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("notice")
    val notice: String?
)
