/*
 * Gson-mapped voucher page whose list and next field may both be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Vouchers(
    @SerializedName("vouchers")
    val vouchers: List<Voucher>?,
    @SerializedName("next")
    val next: String?,
)
