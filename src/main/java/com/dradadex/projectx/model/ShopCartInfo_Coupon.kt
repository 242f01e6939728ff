/*
 * Coupon block mapped by Gson: applied, available, visible and invalid flags, a title and a list
 * of coupon groups, each null when its key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfo_Coupon(

    @SerializedName("applied")
    val applied: Boolean?,

    @SerializedName("available")
    val available: Boolean?,

    @SerializedName("groups")
    val groups: List<ShopCartInfo_Coupon_Group>?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("visible")
    val visible: Boolean?,

    @SerializedName("invalid")
    val invalid: Boolean?

)
