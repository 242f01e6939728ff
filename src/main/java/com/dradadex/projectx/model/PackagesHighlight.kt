/*
 * Maps a highlight block from JSON: a mobile background value, a call-to-action object and heading
 * text, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PackagesHighlight(@SerializedName("background_mobile") val background: String?,
                             @SerializedName("cta") val cta: Cta?,
                             @SerializedName("heading_text") val headingText: String?)
