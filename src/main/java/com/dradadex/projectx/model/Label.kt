/*
 * Gson model for a display label: background colour, text colour and text, all kept as nullable
 * strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Label(
        @SerializedName("background_color") val backgroundColor: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("text") val text: String?)
