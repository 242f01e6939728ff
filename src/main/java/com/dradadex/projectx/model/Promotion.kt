/*
 * Bundles a promotion's countdown, primary and secondary styles, background image, flash image,
 * prefixes and highlight, each read from its own JSON key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key absent from the JSON is left as null.
 */
data class Promotion(
        @SerializedName("countdown") val countdown: PromotionCountDown?,
        @SerializedName("primary_style") val primary_style: PrimaryStyle?,
        @SerializedName("secondary_style") val secondary_style: SecondaryStyle?,
        @SerializedName("background_image") val background_image: PromotionBackgroundImage?,
        @SerializedName("flash_image") val flash_image: String?,
        @SerializedName("primary_prefix") val primary_prefix: String?,
        @SerializedName("secondary_prefix") val secondary_prefix: String?,
        @SerializedName("highlight") val highlight: PromotionHighlight?
)
