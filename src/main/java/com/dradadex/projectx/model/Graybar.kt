/*
 * Carries display settings for a bar: heading text and icons, a countdown, and a call-to-action
 * with text, a Cta target and separate pc and mobile backgrounds.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * countDownTs arrives as a String, so callers must parse it. All nine fields may be null.
 */
data class Graybar(
        @SerializedName("heading_icon_mobile")
        val headingIconMobile: String?,
        @SerializedName("heading_icon_pc")
        val headingIconPc: String?,
        @SerializedName("count_down_text")
        val countDownText: String?,
        @SerializedName("count_down_ts")
        val countDownTs: String?,
        @SerializedName("cta_background_pc")
        val ctaBackgroundPc: String?,
        @SerializedName("cta_background_mobile")
        val ctaBackgroundMobile: String?,
        @SerializedName("cta_text")
        val ctaText: String?,
        @SerializedName("cta")
        val cta: Cta?,
        @SerializedName("heading_text")
        val headingText: String?
)
