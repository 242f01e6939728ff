/*
 * Gson-mapped wrapper pairing an invoice string with a list of Payment entries, either of which
 * may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PaymentsInfo(
    @SerializedName("invoice")
    val invoice: String?,
    @SerializedName("payments")
    val payments: List<Payment>?
)
