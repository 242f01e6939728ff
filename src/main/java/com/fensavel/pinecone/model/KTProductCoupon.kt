/*
 * Carries one product coupon as nullable text fields plus a daily sale count that starts at zero.
 */
package com.fensavel.pinecone.model

data class KTProductCoupon(
    var type: String? = null,
    var value: String? = null,
    var desc: String? = null,
    var code: String? = null,
    var device: String? = null,
    var expireDate: String? = null,
    var dailySale: Int = 0
)
