/*
 * Cart validation request body: site, source site and a nullable list of actions.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartValidateRequestParameter(
    @SerializedName("site")
    var site: String,

    @SerializedName("actions")
    var actions: List<Action>?,

    @SerializedName("source_site")
    val source_site: String
)
