/*
 * Turns any Volley failure while loading daily-sale groups into an empty result for the waiting
 * coroutine.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 限時商品群組清單載入失敗時回傳空清單 */
class DailySaleGroupsErrorListener(private val cont: Continuation<List<DailySaleGroups>>) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        // Resumes normally rather than with an exception, and the error is dropped.
        cont.resume(emptyList())
    }
}
