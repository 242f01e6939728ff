/*
 * Coupon callbacks for copying a serial or opening a product, each given the index, coupon type
 * and data.
 */
package com.fensavel.pinecone.listener

import com.fensavel.pinecone.page.coupons.KTCouponsActivity
import com.fensavel.pinecone.retrofitmodel.CouponData

interface KTCouponInteractionListener{
    fun onCopySerialV2(couponIndex: Int, couponType: KTCouponsActivity.CouponType, coupon: CouponData)
    fun onGoProductV2(couponIndex: Int, couponType: KTCouponsActivity.CouponType,coupon: CouponData)
}
