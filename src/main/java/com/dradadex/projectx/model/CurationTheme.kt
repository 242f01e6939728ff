/*
 * Gson-mapped curation theme: background color string, optional banner, commodity list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CurationTheme(
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("banner") val banner: CurationThemeBanner?,
    @SerializedName("commodities") val commodities: ArrayList<CurationThemeCommodity>?
)
