/*
 * Holds one rich home card that Gson parses from snake_case JSON keys; every field is nullable, so
 * any key missing from the JSON yields null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * containsFeatureLabel has no SerializedName, so Gson matches it by its own property name.
 */
data class HomeItemAdvanced(
        @SerializedName("merchant_logo") val merchantLogo: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("background_image_url") val backgroundImageUrl: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("images") val images: List<String>?,
        @SerializedName("keywords") val keywords: List<String>?,
        var containsFeatureLabel: Boolean? = false
)
