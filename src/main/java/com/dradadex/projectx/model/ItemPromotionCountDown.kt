/*
 * Gson model for a promotion's countdown: its display text plus start and end timestamps, kept as
 * strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ItemPromotionCountDown(
        @SerializedName("text") val text: String?,
        @SerializedName("start_ts") val start_ts: String?,
        @SerializedName("end_ts") val end_ts: String?)
