package com.fensavel.pinecone.retrofitmodel

import com.google.gson.annotations.SerializedName

data class CouponV2(
    @SerializedName("coupons") val couponData: List<CouponData>?,
    @SerializedName("hints") val hints: List<String>?
) {
    fun getCouponDataset(isShowMoreClicked: Boolean): List<CouponData>? {
        return if (isShowMoreClicked) {
            couponData
        } else {
            // Collapsed view shows at most the first three coupons, in list order. Null when
            // coupons is null.
            couponData?.take(3)
        }
    }

    // True when there are no coupons with status "new".
    fun shouldShowBanner(): Boolean {
        val newCouponsList = couponData?.filter { it?.status == "new" }
        val newCouponCount = newCouponsList?.count() ?: 0
        return newCouponCount <= 0
    }
}
