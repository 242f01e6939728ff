/*
 * Fetches coupons of one type through PconeRetrofitManager's shared Retrofit service.
 */
package com.fensavel.pinecone.api

import com.fensavel.pinecone.retrofitmodel.CouponV2

object PconeAPIRepository {
    suspend fun getCoupons(type: String): CouponV2 =
        PconeRetrofitManager.apiService.listCoupons(type)
}
