/*
 * Pairs a coupon title with a nullable discount amount that defaults to zero.
 */
package com.fensavel.pinecone.model

data class OrderCoupon (
    var title: String? = null,
    var discountAmount: Int? = 0
)
