/*
 * Resumes a suspended hot-sale load with at most ten parsed products, or with an empty list when
 * the response fails or parses to nothing.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.fensavel.pinecone.util.JsonParserUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

/** 熱賣商品 */
class HotSaleProductsListener(private val cont: Continuation<List<ProductList>>) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        if (JsonParserUtil.isSuccess(response)) {
            val productList = JsonParserUtil.parseProductList(response)
            if (productList.isNotEmpty()) {
                // 最多只取前 10 筆
                if (productList.size > 10) {
                    // For example, 25 parsed products yield indices 0 to 9, and subList returns a
                    // view over the parsed list.
                    cont.resume(productList.subList(0, 10))
                } else {
                    cont.resume(productList)
                }
            } else {
                cont.resume(emptyList())
            }
        } else {
            cont.resume(emptyList())
        }
    }
}
