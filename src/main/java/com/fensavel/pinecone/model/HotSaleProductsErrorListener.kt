/*
 * Resumes the suspended hot-sale products request with an empty list on any Volley error,
 * discarding the error.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 熱賣商品 */
class HotSaleProductsErrorListener(private val cont: Continuation<List<ProductList>>) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        cont.resume(emptyList())
    }
}
