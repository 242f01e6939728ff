/*
 * Callbacks the coupon list uses to report claim and see-more taps.
 */
package com.dradadex.projectx.widget

import com.dradadex.projectx.model.Cta

interface CouponOverlayClickListener {
    fun getCoupon(couponCta: Cta?, position: String)
    fun seeMore(link: String? = "", position: String)
}
