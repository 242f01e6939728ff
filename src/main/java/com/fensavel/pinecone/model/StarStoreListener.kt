/*
 * Resumes a suspended star-store load with the parsed stores on a successful response, or with an
 * empty list otherwise.
 */
package com.fensavel.pinecone.model

import com.android.volley.Response
import com.fensavel.pinecone.util.JsonParserUtil

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.json.JSONObject

/** 星店 */
class StarStoreListener(private val cont: Continuation<List<KTStarStore>>) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        if (JsonParserUtil.isSuccess(response)) {
            val rst = JsonParserUtil.parseStarStore(response)
            // Unlike the product listeners, this passes the parsed result on without any empty
            // check.
            cont.resume(rst)
        } else {
            cont.resume(emptyList())
        }
    }
}
