/*
 * Gson wrapper for the lightweight_themes array, which is null when the key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LightweightThemes(
    @SerializedName("lightweight_themes") val lightweightThemes: ArrayList<LightweightTheme>?
)
