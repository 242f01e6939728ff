package com.dradadex.projectx.model

/**
 * A titled group of coupons as the coupon sheets list it: CouponGroup (item coupons) and
 * ShopCartInfo_Coupon_Group (cart coupons) fill these from their JSON, so the sheets can show
 * either kind as one title row followed by its coupons.
 */
abstract class AbstractCouponGroup {
    abstract var canUnselect: Boolean
    abstract var coupons: List<Coupon>
    abstract var title: String
    abstract var type: String
}
