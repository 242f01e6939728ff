/*
 * Gson model of a titled, typed coupon list with a can_unselect flag, overriding four
 * AbstractCouponGroup properties.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponGroup(
    @SerializedName("can_unselect")
    override var canUnselect: Boolean,
    @SerializedName("coupons")
    override var coupons: List<Coupon>,
    @SerializedName("title")
    override var title: String,
    @SerializedName("type")
    override var type: String
) : AbstractCouponGroup()
