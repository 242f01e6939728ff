/*
 * Declares the callback through which coupon clicks report their CouponTypeAction.
 */
package com.dradadex.projectx.item

interface CouponActionListener {
    fun onCouponClickAction(couponTypeAction: CouponTypeAction)
}
