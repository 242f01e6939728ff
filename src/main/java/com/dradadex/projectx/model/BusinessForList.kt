package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The business logos list rows show, per host site: buy123Business when the app runs as Buy123,
 * pconeBusiness otherwise.
 */
data class BusinessForList(
    @SerializedName("buy123_business")
    val buy123Business: BusinessForListSite?,
    @SerializedName("pcone_business")
    val pconeBusiness: BusinessForListSite?
)
