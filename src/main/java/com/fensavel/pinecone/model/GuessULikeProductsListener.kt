/*
 * Resumes a suspended guess-you-like load with the parsed product list when the response is
 * successful, and with an empty list otherwise.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.fensavel.pinecone.util.JsonParserUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

/** 猜你喜歡的商品 */
class GuessULikeProductsListener(private val cont: Continuation<List<ProductList>>) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        // An unsuccessful response and an empty parse both give the caller an empty list.
        if (JsonParserUtil.isSuccess(response)) {
            val productList = JsonParserUtil.parseProductList(response)
            if (productList.isNotEmpty()) {
                cont.resume(productList)
            } else {
                cont.resume(emptyList())
            }
        } else {
            cont.resume(emptyList())
        }
    }
}
