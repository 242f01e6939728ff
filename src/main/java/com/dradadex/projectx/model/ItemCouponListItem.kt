/*
 * Gson model for one entry of the "groups" array, holding its coupons, notice text, title and
 * type, each nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ItemCouponListItem(
        @SerializedName("coupons") val coupons: List<CouponForEachItem>?,
        @SerializedName("group_notice") val group_notice: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?)
