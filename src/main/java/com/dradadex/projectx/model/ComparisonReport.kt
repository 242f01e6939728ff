/*
 * Models a price comparison result that Gson parses from snake_case JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * stores and resultText are var, so code can replace them after parsing.
 */
data class ComparisonReport(
    @SerializedName("result_price")
    val resultPrice: String?,
    @SerializedName("report_link")
    val reportLink: ComparisonReportLink?,
    @SerializedName("stores")
    var stores: List<ComparisonStore>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("result_text")
    var resultText: String?
)
