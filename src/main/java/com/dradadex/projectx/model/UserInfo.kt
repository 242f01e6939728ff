/*
 * Holds a user's account data parsed from JSON by Gson, with each @SerializedName tying a property
 * to its snake_case key. Every mapped property is nullable, so a missing or null key reaches
 * callers as null and must be checked.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("credit_term_wording")
    var creditTermWording: String?,
    @SerializedName("default_address")
    var defaultAddress: DefaultAddress?,
    @SerializedName("e_carrier_certificate")
    val eCarrierCertificate: String?,
    @SerializedName("e_carrier_phone")
    val eCarrierPhone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("fami_stores")
    var famiStores: List<CvsStore>?,
    @SerializedName("frequent_address")
    val frequentAddress: List<FrequentAddres>?,
    @SerializedName("has_phone_verify")
    var hasPhoneVerify: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("over_pending_orders")
    val overPendingOrders: Boolean?,
    @SerializedName("seven_stores")
    val sevenStores: List<CvsStore>?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("vat_number")
    val vatNumber: String?,
    @SerializedName("vat_title")
    val vatTitle: String?,
    @SerializedName("verified_creditcard")
    var verifiedCreditcard: List<VerifiedCreditcard>?,
    @SerializedName("alcohol_verification_info")
    val alcoholVerificationInfo: AlcoholVerificationInfo?,
    var isFirstVerifiedCreditCard: Boolean = true
)
