/*
 * Retrofit endpoint: a suspending POST to /api/userCoupons/{type} whose reply is decoded into
 * CouponV2.
 */
package com.fensavel.pinecone.api

import com.fensavel.pinecone.retrofitmodel.CouponV2
import retrofit2.http.POST
import retrofit2.http.Path

interface PconeAPIService {
    @POST("/api/userCoupons/{type}")
    suspend fun listCoupons(@Path("type") couponType: String): CouponV2
}
