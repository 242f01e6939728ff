/*
 * Holds one selectable commodity variant with its remaining stock and sold-out flag, each nullable
 * and read by Gson from its JSON key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityOption(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("remaining")
    val remaining: Int?,
    @SerializedName("soldout")
    val soldout: Boolean?
) {
}
