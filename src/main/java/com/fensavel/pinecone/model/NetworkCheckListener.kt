package com.fensavel.pinecone.model

import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine with true when the request fails.
internal class NetworkCheckListener(
    private val cont: Continuation<Boolean>
) :
    Response.ErrorListener {
    /**
     * Any error, even a null one, resumes the coroutine with true.
     */
    override fun onErrorResponse(error: VolleyError?) {
        cont.resume(true)
    }
}
