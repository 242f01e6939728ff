/*
 * Declares Retrofit calls that send tracking and debug-log requests and return Call<Void>, so a
 * caller must execute or enqueue each one and only the status matters, as no body is read. Most
 * take the complete address through @Url, which replaces the base URL; the rest build a path
 * against it.
 */
package com.dradadex.projectx.api

import com.google.gson.JsonArray
import com.dradadex.projectx.utils.MarcoProduct
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiServiceGTM {

    /** ---- Ad   ---- **/
    @GET
    fun getAdDebugLog(@Url url: String): Call<Void>

    /**
     * Same /tags path as getRtbInfoTracking below, plus the Boolean cd, which is sent as true or
     * false.
     */
    @GET("/tags")
    fun getRtbInfoConfirmTracking(@Query("type") type: String,
                        @Query("ckt") ckt: String,
                        @Query("ck") ck: String,
                        @Query("id") id: String,
                        @Query("cd") cd: Boolean): Call<Void>

    @GET("/tags")
    fun getRtbInfoTracking(@Query("type") type: String,
                        @Query("ckt") ckt: String,
                        @Query("ck") ck: String,
                        @Query("id") id: String): Call<Void>

    @GET
    fun getYahooInfoTracking(@Url url: String): Call<Void>

    @GET
    fun getCriteoInfoTracking(@Url url: String): Call<Void>

    @GET
    fun getDejavuInfoTracking(@Url url: String): Call<Void>

    @POST
    fun postDejavuInfoTracking(@Body dejavuMap: Map<String, @JvmSuppressWildcards JsonArray>, @Url url: String): Call<Void>

    /**
     * No leading slash, so partnerId is percent-encoded as one segment appended to the base URL's
     * path; the product is serialized as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("{partnerId}")
    fun getMarcoInfoTracking(@Body marcoProduct: MarcoProduct,
                             @Path("partnerId") partnerId: String,
                             @Query("event") event: String,
                             @Query("app") app: String,
                             @Query("orderId") orderId: String,
                             @Query("npa") npa: Boolean): Call<Void>

    /** ---- Ad END ---- **/

}
