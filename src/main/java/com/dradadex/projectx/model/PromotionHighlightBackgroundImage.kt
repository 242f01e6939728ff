/*
 * Holds one nullable background image string per client kind, read from the JSON keys web, mweb
 * and app.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PromotionHighlightBackgroundImage(

        @SerializedName("web")
        val web: String?,

        @SerializedName("mweb")
        val mweb: String?,

        @SerializedName("app")
        val app: String?
)
