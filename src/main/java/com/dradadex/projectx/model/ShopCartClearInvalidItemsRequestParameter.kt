/*
 * Gson-mapped request body for clearing invalid cart items, carrying the site and source site.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartClearInvalidItemsRequestParameter (
    @SerializedName("site")
    val site: String,
    @SerializedName("source_site")
    val source_site: String
)
