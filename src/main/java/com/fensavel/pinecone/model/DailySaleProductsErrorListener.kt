/*
 * Resumes the suspended daily-sale products request with an empty map whenever Volley reports an
 * error.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DailySaleProductsErrorListener(private val cont: Continuation<Map<DailySaleGroups, List<DailySaleProductList>>>) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        // The error itself is dropped, so the caller cannot tell a failure from an empty result.
        cont.resume(emptyMap())
    }
}
