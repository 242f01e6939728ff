/*
 * Gson reads the curation_themes JSON array into a mutable list, which may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CurationThemes(
    @SerializedName("curation_themes")
    val curationThemes: ArrayList<CurationTheme>?
)
