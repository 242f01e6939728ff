/*
 * Wraps the report's app_link string, which is null when the JSON lacks the key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ComparisonReportLink(
    @SerializedName("app_link")
    val appLink: String?
)
