/*
 * Maps a campaign JSON object onto camelCase properties through Gson's @SerializedName; every
 * property is nullable, so a missing key yields null rather than an error.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only countdownTs and type are var, so callers may reassign them after parsing; the countdown
 * timestamp stays an unparsed String.
 */
data class CommodityCampaign(

    @SerializedName("countdown")
    val countdown: Boolean?,

    @SerializedName("countdown_ts")
    var countdownTs: String?,

    @SerializedName("countdown_background_color")
    val countdownBackgroundColor: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("wording")
    val wording: String?,

    @SerializedName("wording_color")
    val wordingColor: String?,

    @SerializedName("background_image")
    val backgroundImage: String?,

    @SerializedName("label")
    val label: Label?,

    @SerializedName("primary_text")
    val primaryText: String?,

    @SerializedName("secondary_text")
    val secondaryText: String?,

    @SerializedName("strikethrough_text")
    val strikethroughText: String?
)
