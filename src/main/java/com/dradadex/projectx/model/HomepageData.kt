/*
 * Holds homepage items, an additional link, and the object under JSON key default, which Gson
 * reads into pointPromoteDefault; all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageData(

    @SerializedName("items") val items: List<HomepageItem>?,

    @SerializedName("additional_link") val additionalLink: AdditionalLink?,

    @SerializedName("default") val pointPromoteDefault: PointPromoteDefault?
)
