/*
 * Resumes a suspended must-buy load with the parsed product list on a successful response, and
 * with an empty list otherwise.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.util.JsonParserUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

class MustBuyProductsListener(private val cont: Continuation<List<ProductList>>) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        if (JsonParserUtil.isSuccess(response)) {
            val productList = JsonParserUtil.parseProductList(response)
            // The count is logged before the empty check, so a successful but empty response still
            // logs size 0.
            XLog.d("MustBuyMonitor", "loadMustBuyProductsSuspend: list.size=${productList.size}")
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
