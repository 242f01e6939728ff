/*
 * Sealed coupon actions: a login with a ref, or coupon and package clicks with optional params.
 */
package com.dradadex.projectx.item

sealed class CouponTypeAction {
    data class CouponLogin(val ref: String) : CouponTypeAction()
    data class CouponClick(val couponParams: String?) : CouponTypeAction()
    data class PackageClick(val packageParams: String?) : CouponTypeAction()
}
