/*
 * Gson-mapped installment info: bank count as a string, a notice and a nullable Banks list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CreditCardInstallment(
    @SerializedName("bank_count")
    val bank_count: String?,
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("banks")
    val banks: List<Banks>?
)
