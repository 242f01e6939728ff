/*
 * Resumes the suspended must-buy products request with an empty list on any Volley error,
 * discarding the error.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MustBuyProductsErrorListener(private val cont: Continuation<List<ProductList>>) : Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {
        cont.resume(emptyList())
    }
}
