/*
 * Gson model for a theme section: a title and its LightweightThemeCommodity entries from the JSON
 * "commodities" array.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LightweightTheme(
        @SerializedName("title") val title: String?,
        @SerializedName("commodities") val commodities: ArrayList<LightweightThemeCommodity>?)
