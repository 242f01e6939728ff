/*
 * Coupon group mapped by Gson that fills the abstract members of AbstractCouponGroup: the
 * can_unselect flag, its coupons, title and type.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfo_Coupon_Group(

    @SerializedName("can_unselect")
    override var canUnselect: Boolean,

    @SerializedName("coupons")
    override var coupons: List<Coupon>,

    @SerializedName("title")
    override var title: String,

    @SerializedName("type")
    override var type: String,

): AbstractCouponGroup()
