/*
 * Resumes a suspended daily-sale products load with a one-entry map from the group to its parsed
 * products, or with an empty map when the response fails or has no products.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.util.JsonParserUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import org.json.JSONObject

/** 單一限時商品群組的商品清單 */
class DailySaleProductsListener(private val cont: Continuation<Map<DailySaleGroups, List<DailySaleProductList>>>, private val dsGroup: Ref.ObjectRef<DailySaleGroups>) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        XLog.d("MustBuyMonitor", "loadDailySaleProductsSuspend: response=$response")
        if (JsonParserUtil.isSuccess(response)) {
            val productList = JsonParserUtil.parseDailySaleProductList(response)
            if (productList.isNotEmpty()) {
                // The group key is read from the shared reference only at this point, so it is
                // whatever the reference holds when the response arrives.
                val rst = mapOf(dsGroup.element to productList)
                cont.resume(rst)
            } else {
                cont.resume(emptyMap())
            }
        } else {
            cont.resume(emptyMap())
        }
    }
}
