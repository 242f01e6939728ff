/*
 * Receipt type plus its love code, VAT number and title, and e-carrier phone and certificate,
 * mapped by Gson to snake_case JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so an instance can be filled in or changed after construction.
 */
data class ReceiptType(
    @SerializedName("type")
    var type: String?,

    @SerializedName("love_code")
    var loveCode: String?,

    @SerializedName("vat_number")
    var vatNumber: String?,

    @SerializedName("vat_title")
    var vatTitle: String?,

    @SerializedName("e_carrier_phone")
    var eCarrierPhone: String?,

    @SerializedName("e_carrier_certificate")
    var eCarrierCertificate: String?
)
