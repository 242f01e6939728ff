/*
 * Gson model for a coupon list response that maps the JSON title, the coupon groups and a banner
 * into one record.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ItemCouponList(
        @SerializedName("title") val title: String?,
        @SerializedName("groups") val groups: List<ItemCouponListItem>?,
        @SerializedName("banner") val banner: CouponBanner)
