/*
 * Callback with no arguments, called when loading coupon list data completes.
 */
package com.fensavel.pinecone.model

interface CouponListLoadDataCompletionHandler {

    fun completion()
}
