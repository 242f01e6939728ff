/*
 * Holds one breadcrumb's id and name, both nullable Strings that Gson fills.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityBreadcrumb(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
